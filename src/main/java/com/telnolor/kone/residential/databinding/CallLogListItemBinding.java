/*
 * Binds the call log list item layout to code: a concrete subclass passes the inflated views into
 * the constructor, which keeps them as final fields, and supplies the CallLogUiModel through
 * setViewModel. The two static inflate methods are the entry points. The short one fills in the
 * default binding component, and the long one hands R.layout.call_log_list_item to
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the matching binding
 * object.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.R;
import com.jalveria.ito.core.tochange.doorbell.model.CallLogUiModel;

public abstract class CallLogListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView intercomLogReasonTextView;

  @NonNull
  public final RecyclerView intercomLogImagesRecyclerView;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected CallLogUiModel viewModel;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView timeText;

  /**
   * Stores the view arguments as final fields, matching each by parameter name; _bindingComponent,
   * _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected CallLogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView intercomLogReasonTextView, LinearLayout separator3, TextView statusText, ImageView callIcon,
      RecyclerView intercomLogImagesRecyclerView, View separator2, TextView numberText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIcon = callIcon;
    this.intercomLogReasonTextView = intercomLogReasonTextView;
    this.intercomLogImagesRecyclerView = intercomLogImagesRecyclerView;
    this.statusText = statusText;
    this.numberText = numberText;
    this.separator2 = separator2;
    this.timeText = timeText;
  }

  /**
   * A concrete subclass implements this; a null model is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable CallLogUiModel viewModel);

  @NonNull
  public static CallLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() so callers need not pass a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CallLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type, so no cast is
    // needed.
    return ViewDataBinding.<CallLogListItemBinding>inflateInternal(inflater, R.layout.call_log_list_item, root, attachToRoot, component);
  }
}
