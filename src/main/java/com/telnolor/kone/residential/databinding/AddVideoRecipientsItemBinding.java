/*
 * Abstract binding for the add-recipient item layout. It exposes the add button to callers and
 * offers inflate helpers that build the concrete binding through the data binding library. The
 * icon view reaches the constructor but is stored in no field, so callers can only get the button.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class AddVideoRecipientsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addButton;

  protected AddVideoRecipientsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton addButton, ImageView addcallRecipientsIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
  }

  @NonNull
  public static AddVideoRecipientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddVideoRecipientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under the given parent and returns the binding object
    // generated for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_add_video_recipients_item, root, attachToRoot, component);
  }
}
