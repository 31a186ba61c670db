/*
 * Holds the view model and the phone number settings views used by the concrete binding and its
 * callers. The constructor passes the component, the root and the local field count to
 * ViewDataBinding, and stores the views in final fields.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsPhoneNumberViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

/**
 * Base binding for the phone number settings layout.
 */
public abstract class PhoneNumberSettingsBindingBase extends ViewDataBinding {
    @Bindable
    protected SettingsPhoneNumberViewModel viewModel;
    /**
     * Receives slot 10, the field found by its placeholder id; the subclass binds no data to it.
     */
    public final EditText placeholderNumberEditText;
    /**
     * The field that the subclass keeps in two-way sync with the view model's number.
     */
    public final EditText numberEditText;
    public final CountryCodePicker ccp;
    public final AppCompatImageButton actionButton;
    public final BannerView errorBanner;

    protected PhoneNumberSettingsBindingBase(Object component, View rootView, int localFieldCount, EditText placeholderNumberEditText,
                                             EditText numberEditText, CountryCodePicker countryCodePicker,
                                             AppCompatImageButton actionButton, TextView dividerTextView, BannerView errorBanner,
                                             TextView headingTextView, View headlineDividerView,
                                             ConstraintLayout phoneNumberSectionLayout, TextView titleTextView) {
        super(component, rootView, localFieldCount);
        this.placeholderNumberEditText = placeholderNumberEditText;
        this.numberEditText = numberEditText;
        this.ccp = countryCodePicker;
        this.actionButton = actionButton;
        this.errorBanner = errorBanner;
    }
}
