/*
 * Abstract binding for the Alexa landing-floor picker screen. It exposes a back button and a
 * CustomNumberPicker, and holds a bindable SettingsMyAlexaLandingFloorViewModel for a generated
 * subclass to read. It has no inflate helper and no setter, so creating the binding and assigning
 * the view model happen in code that extends it.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.home.view.CustomNumberPicker;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaLandingFloorViewModel;

public abstract class SettingsMyAlexaLandingFloorBinding
        extends ViewDataBinding {


    public final AppCompatImageButton backButton;
    public final CustomNumberPicker floorPicker;

    @Bindable
    protected SettingsMyAlexaLandingFloorViewModel mViewModel;

    protected SettingsMyAlexaLandingFloorBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, TextView landingFloorTitle, View landingFloorDescription, CustomNumberPicker floorPicker, ConstraintLayout pickerContainer, TextView floorPickerEmptyMessage) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.floorPicker = floorPicker;
    }


}
