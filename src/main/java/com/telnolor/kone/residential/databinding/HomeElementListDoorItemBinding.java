/*
 * Abstract binding for a door row in the home element list. It exposes the row's CoordinatorLayout
 * root and title text, and holds one bindable DoorUiModel that setDoor supplies for a generated
 * subclass to render. inflate builds the row from the door item layout and casts it to this type.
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
import com.telnolor.kone.residential.ui.home.DoorUiModel;

public abstract class HomeElementListDoorItemBinding extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;
    public final TextView titleText;
    @Bindable
    protected DoorUiModel door;

    protected HomeElementListDoorItemBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }


    /**
     * Delegates with the default binding component; root supplies layout params, and the row is
     * added to root only when attachToRoot is true.
     */
    public static HomeElementListDoorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeElementListDoorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeElementListDoorItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_element_list_door_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setDoor(DoorUiModel door);
}
