/*
 * Abstract binding base for one door selection row that exposes its root layout and carries two
 * nullable inputs, a selected flag and a door name, with getters and abstract setters for a
 * subclass to implement. Static inflate methods build it from the row layout.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UsersDoorSelectionItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    @Bindable
    protected Boolean mSelected;
    @Nullable
    @Bindable
    protected String mDoorName;

    protected UsersDoorSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setSelected(@Nullable Boolean Selected);
    /**
     * Returns the stored value as is, which may be null until the setter runs.
     */
    public @Nullable Boolean getSelected() { return mSelected; }
    public abstract void setDoorName(@Nullable String DoorName);
    public @Nullable String getDoorName() { return mDoorName; }

    //static methods
    public static UsersDoorSelectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UsersDoorSelectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the inflated layout's binding is not this
        // type.
        return (UsersDoorSelectionItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.telnolor.kone.residential.R.layout.users_door_selection_item, root, attachToRoot, bindingComponent);
    }
}
