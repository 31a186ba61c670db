package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnolor.kone.residential.ui.feedback.FeedbackViewModel;
import com.jalveria.ito.core.tochange.KoneProgress;

public abstract class FeedbackBinding extends ViewDataBinding {
  @Bindable
  protected FeedbackViewModel viewmodel;

  @NonNull
  public final ConstraintLayout attachmentArea;

  @NonNull
  public final ConstraintLayout bottomBarArea;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextInputEditText leavesInput;

  @NonNull
  public final KoneProgress leavesLoading;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final TextView leavesCounter;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ImageButton btnAttachImage;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageButton btnPickFile;

  @NonNull
  public final ConstraintLayout inputArea;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView msgCounter;

  @NonNull
  public final TextView voiceHint;

  @NonNull
  public final TextView voiceTimer;

  protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout attachmentArea, ConstraintLayout bottomBarArea, ConstraintLayout contentArea,
      View divider1, View divider2, View divider3, View divider4, View divider5,
      TextInputEditText leavesInput, ConstraintLayout formArea, KoneProgress leavesLoading,
      ImageView headerIcon, TextView historyHeader, TextInputLayout leavesLayout,
      AppCompatImageButton btnBack, TextView leavesCounter, View divider6,
      AppCompatImageButton btnClose, ImageButton btnAttachImage, ImageButton btnMic,
      ImageButton btnPickFile, ConstraintLayout inputArea, LinearLayout buttonRow,
      RecyclerView attachmentList, RecyclerView historyList, TextView msgCounter,
      TextView voiceHint, TextView voiceTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentArea = attachmentArea;
    this.bottomBarArea = bottomBarArea;
    this.contentArea = contentArea;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.leavesInput = leavesInput;
    this.leavesLoading = leavesLoading;
    this.btnBack = btnBack;
    this.leavesCounter = leavesCounter;
    this.btnClose = btnClose;
    this.btnAttachImage = btnAttachImage;
    this.btnMic = btnMic;
    this.btnPickFile = btnPickFile;
    this.inputArea = inputArea;
    this.attachmentList = attachmentList;
    this.historyList = historyList;
    this.msgCounter = msgCounter;
    this.voiceHint = voiceHint;
    this.voiceTimer = voiceTimer;
  }
}
