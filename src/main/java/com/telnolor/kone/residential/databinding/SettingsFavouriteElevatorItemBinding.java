/*
 * Declares the binding for one favourite-elevator row in the settings. It exposes the row's layout
 * and holds two bindable values, a favourite flag and a name, whose setters are left to a concrete
 * subclass. It also inflates the favourite-elevator layout into an instance of this type.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class SettingsFavouriteElevatorItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and getFavourite returns it as
   * stored.
   */
  @Bindable
  protected Boolean favourite;

  /**
   * The name shown for the favourite, which may be null; getFavouriteName returns it unchanged.
   */
  @Bindable
  protected String favouriteName;

  protected SettingsFavouriteElevatorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemLayout, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
  }

  public abstract void setFavourite(@Nullable Boolean favourite);

  @Nullable
  public Boolean getFavourite() {
    return favourite;
  }

  public abstract void setFavouriteName(@Nullable String favouriteName);

  @Nullable
  public String getFavouriteName() {
    return favouriteName;
  }

  @NonNull
  public static SettingsFavouriteElevatorItemBinding inflateFavouriteElevator(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflateFavouriteElevator(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFavouriteElevatorItemBinding inflateFavouriteElevator(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the favourite-elevator item layout, attaching it to root when attachToRoot is true,
    // and casts the resulting binding to this type.
    return (SettingsFavouriteElevatorItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_favourite_elevator_item, root, attachToRoot, component);
  }
}
