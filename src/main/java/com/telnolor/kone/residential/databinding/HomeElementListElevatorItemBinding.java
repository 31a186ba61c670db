/*
 * Abstract binding for an elevator entry in the home element list. It holds a bindable elevator UI
 * model and exposes the name text view. The container layout passed to the constructor is not
 * stored. inflate builds it from the elevator item layout through the data-binding runtime, and
 * setElevator is where the model is supplied.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;
import com.telnolor.kone.residential.ui.home.ElevatorUiModel;

public abstract class HomeElementListElevatorItemBinding extends ViewDataBinding {
    @Bindable
    protected ElevatorUiModel elevator;

    public final TextView nameText;

    protected HomeElementListElevatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout elementContainer
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public static HomeElementListElevatorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeElementListElevatorItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to parent. The result is cast to this
        // type.
        return (HomeElementListElevatorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_element_list_elevator_item, parent, attachToRoot, component);
    }

    public abstract void setElevator(ElevatorUiModel Elevator);

}
