/*
 * Holds typed references to views of an audio-call recipient selection layout, plus a bindable
 * AudioCallRecipientSelectionViewModel for concrete subclasses to fill in. The protected
 * constructor receives many views and copies eleven of them into public final fields. The other
 * views are passed in but not stored. Nothing here binds data or reacts to changes, so callers
 * simply read the fields once construction has finished.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.telnolor.kone.residential.ui.doorbell.AudioCallRecipientSelectionViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class AudioCallRecipientSelectionBinding extends ViewDataBinding {

    @Bindable
    protected AudioCallRecipientSelectionViewModel viewModel;
    @NonNull
    public final View overlayView;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final RadioGroup audioOptionsGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputEditText audioCallRecipientSelectionDisplayedNameEditText;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final BannerView bannerView;
    @NonNull
    public final TextInputEditText audioCallRecipientSelectionPhoneNumberEditText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CountryCodePicker countryCodePicker;

    /**
     * Several field names differ from the names of the parameters they are filled from. When
     * tracing which view a field holds, go by the assignments below.
     */
    protected AudioCallRecipientSelectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton radioButton, View audioCallRecipientSelection,
        AppCompatImageButton audioCallRecipientSelectionCloseImageButton,
        TextView descriptionTextView,
        RadioGroup audioCallRecipientSelectionDialog,
        TextView dialogTextView,
        TextView audioCallRecipientSelectionDialogAudioRadioButtonDesc,
        TextView emailLabelTextView,
        TextView emailHintTextView,
        TextInputEditText audioCallRecipientSelectionEmailEditText,
        TextInputLayout audioCallRecipientSelectionEmailTextInputLayout,
        AppCompatImageButton audioCallRecipientSelectionHeadingBackImageButton,
        BannerView audioCallRecipientSelectionHeadingBackImageButton2,
        ConstraintLayout audioCallRecipientSelectionHeadingSectionConstraintLayout,
        ConstraintLayout contentLayout,
        AppCompatImageView iconImageView,
        TextView messageTextView,
        View dividerView,
        TextView phoneNumberLabelTextView,
        TextInputEditText audioCallRecipientSelectionPhoneNumberEditText,
        TextInputLayout audioCallRecipientSelectionPhoneNumberTextInputLayout,
        TextView audioCallRecipientSelectionRecipientTextView,
        AppCompatButton audioCallRecipientSelectionSubmitButton,
        ScrollView scrollView,
        TextView audioCallRecipientSelection_error__messageText,
        RadioButton secondRadioButton, CountryCodePicker ccp) {
        // The superclass records the binding component, the root view and the count of local
        // observable fields that the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = audioCallRecipientSelection;
        this.closeButton = audioCallRecipientSelectionCloseImageButton;
        this.audioOptionsGroup = audioCallRecipientSelectionDialog;
        // titleText takes the TextView passed as the radio-button description argument, not the
        // dialogTextView or descriptionTextView arguments.
        this.titleText = audioCallRecipientSelectionDialogAudioRadioButtonDesc;
        // The displayed-name field holds the edit text passed in the email argument position.
        this.audioCallRecipientSelectionDisplayedNameEditText = audioCallRecipientSelectionEmailEditText;
        this.backButton = audioCallRecipientSelectionHeadingBackImageButton;
        // bannerView stores the single BannerView argument, whatever that parameter is called.
        this.bannerView = audioCallRecipientSelectionHeadingBackImageButton2;
        this.audioCallRecipientSelectionPhoneNumberEditText = audioCallRecipientSelectionPhoneNumberEditText;
        this.submitButton = audioCallRecipientSelectionSubmitButton;
        // statusText holds the TextView passed as the error message argument.
        this.statusText = audioCallRecipientSelection_error__messageText;
        this.countryCodePicker = ccp;
    }
}
