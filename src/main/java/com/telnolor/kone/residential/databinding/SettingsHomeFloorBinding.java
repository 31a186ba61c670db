/*
 * Exposes the back button and a CustomNumberPicker, plus a bindable SettingsHomeFloorViewModel
 * that subclasses fill in. The constructor also accepts three TextViews, a View and a
 * ConstraintLayout but keeps none of them.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.home.view.CustomNumberPicker;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsHomeFloorViewModel;

public abstract class SettingsHomeFloorBinding extends ViewDataBinding {

    @Bindable
    protected SettingsHomeFloorViewModel mViewModel;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final CustomNumberPicker floorPicker;

    protected SettingsHomeFloorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton backButton, TextView titleTextView, TextView descriptionTextView,
        View dividerView, CustomNumberPicker floorPicker,
        ConstraintLayout layoutId, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.floorPicker = floorPicker;
    }
}
