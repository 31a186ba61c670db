/*
 * Abstract data-binding base for a settings location row. It exposes the row's container and name
 * text view, declares the bindable location name, and offers factory methods that inflate
 * R.layout.settings_location_item.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class AbstractSettingsLocationItemBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;
    public final TextView locationNameTextView;
    @Bindable
    protected String locationName;

    protected AbstractSettingsLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView chevronImageView, ConstraintLayout containerLayout, TextView locationNameTextView
        , View settingsLocationsDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.locationNameTextView = locationNameTextView;
    }

    /**
     * Left abstract so the concrete binding can both store the name and mark its text binding
     * dirty; writing the field directly would not refresh the view.
     */
    public abstract void setLocationName(String locationName);

    /**
     * Returns the last value passed to setLocationName, or null if none has been set yet.
     */
    public String getLocationName() {
        return locationName;
    }

    /**
     * Inflates the layout through ViewDataBinding.inflateInternal with an explicit binding
     * component; root and attachToRoot follow the usual LayoutInflater rules, and the overload
     * below supplies DataBindingUtil's default component.
     */
    @Deprecated
    public static AbstractSettingsLocationItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AbstractSettingsLocationItemBinding>inflateInternal(inflater, R.layout.settings_location_item,
            root, attachToRoot, component);
    }

    public static AbstractSettingsLocationItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
