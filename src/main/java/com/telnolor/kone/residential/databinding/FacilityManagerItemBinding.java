/*
 * Abstract binding for one facility manager entry in the help screen. It exposes the outer
 * LinearLayout and holds the bindable item model that the concrete subclass turns into text. The
 * inflate helpers create the binding from the layout through the data binding library, using the
 * default component unless one is given.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.help.FacilityManagerItemUiModel;

public abstract class FacilityManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected FacilityManagerItemUiModel item;

  protected FacilityManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setItem(@Nullable FacilityManagerItemUiModel item);

  @NonNull
  public static FacilityManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacilityManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under the given parent and returns the matching
    // generated binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.help_facility_manager_item, root, attachToRoot, component);
  }
}
