/*
 * Declares the binding for one photo tile in the call-log list. It holds the card and image views
 * and a bindable photo path whose setter is left to a concrete subclass, and it inflates the
 * photo-item layout into an instance of this type.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class CallLogListPhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView photoImage;

  @Bindable
  protected String photoPath;

  protected CallLogListPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.photoImage = photoImage;
  }

  public abstract void setPhotoPath(@Nullable String photoPath);

  @NonNull
  public static CallLogListPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallLogListPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the photo-item layout, attaching it to root when attachToRoot is true, and casts
    // the resulting binding to this type.
    return (CallLogListPhotoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.call_log_list_photo_item, root, attachToRoot, component);
  }
}
