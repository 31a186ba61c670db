/*
 * Gives typed access to the close button of a help screen layout and holds a bindable
 * HelpViewModel for subclasses. The constructor is handed an overlay view, a ConstraintLayout and
 * many ImageView and TextView pairs. It stores only the close button, so no field exists for any
 * other view.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.help.HelpViewModel;

public abstract class HelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton helpFeedbackTopBarCloseImageButton;

  @Bindable
  protected HelpViewModel mViewModel;

  protected HelpBinding(Object _bindingComponent, View _root, int _localFieldCount, View helpFeedbackOverlay,
      AppCompatImageButton helpFeedbackTopBarCloseImageButton,
      ImageView helpFeedbackTopBarDescriptionImageView,
      TextView helpFeedbackTopBarDescriptionTextView, ImageView helpFeedbackTopBarHelpImageView,
      TextView helpFeedbackTopBarHelpTextView, ImageView helpFeedbackTopBarOpenImageView,
      TextView helpFeedbackTopBarOpenTextView, ImageView helpFeedbackTopBarProvideImageView,
      TextView helpFeedbackTopBarProvideTextView, ImageView helpFeedbackTopBarVoteImageView,
      TextView helpFeedbackTopBarVoteTextView, ImageView helpFeedbackTopBarInfoImageView,
      TextView helpFeedbackTopBarInfoTextView, ConstraintLayout helpFeedbackTopBarWrapperView,
      ImageView profileHelp1ImageView, TextView profileHelp1TextView, ImageView profileHelp2ImageView,
      TextView profileHelp2TextView, TextView profileHelp3TextView, ImageView profileHelpCall2ImageView,
      TextView profileHelpCall2TextView, ImageView profileHelpCallImageView,
      TextView profileHelpCallTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpFeedbackTopBarCloseImageButton = helpFeedbackTopBarCloseImageButton;
  }
}
