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
    protected AudioCallRecipientSelectionViewModel mViewModel;
    @NonNull
    public final View audioCallRecipientSelection;
    @NonNull
    public final AppCompatImageButton audioCallRecipientSelectionCloseImageButton;
    @NonNull
    public final RadioGroup audioCallRecipientSelectionDialog;
    @NonNull
    public final TextView audioCallRecipientSelectionDialogAudioRadioButtonDesc;
    @NonNull
    public final TextInputEditText audioCallRecipientSelectionEmailEditText;
    @NonNull
    public final AppCompatImageButton audioCallRecipientSelectionHeadingBackImageButton;
    @NonNull
    public final BannerView audioCallRecipientSelectionHeadingBackImageButton2;
    @NonNull
    public final TextInputEditText audioCallRecipientSelectionPhoneNumberEditText;
    @NonNull
    public final AppCompatButton audioCallRecipientSelectionSubmitButton;
    @NonNull
    public final TextView audioCallRecipientSelection_error__messageText;
    @NonNull
    public final CountryCodePicker ccp;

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
        super(_bindingComponent, _root, _localFieldCount);
        this.audioCallRecipientSelection = audioCallRecipientSelection;
        this.audioCallRecipientSelectionCloseImageButton = audioCallRecipientSelectionCloseImageButton;
        this.audioCallRecipientSelectionDialog = audioCallRecipientSelectionDialog;
        this.audioCallRecipientSelectionDialogAudioRadioButtonDesc = audioCallRecipientSelectionDialogAudioRadioButtonDesc;
        this.audioCallRecipientSelectionEmailEditText = audioCallRecipientSelectionEmailEditText;
        this.audioCallRecipientSelectionHeadingBackImageButton = audioCallRecipientSelectionHeadingBackImageButton;
        this.audioCallRecipientSelectionHeadingBackImageButton2 = audioCallRecipientSelectionHeadingBackImageButton2;
        this.audioCallRecipientSelectionPhoneNumberEditText = audioCallRecipientSelectionPhoneNumberEditText;
        this.audioCallRecipientSelectionSubmitButton = audioCallRecipientSelectionSubmitButton;
        this.audioCallRecipientSelection_error__messageText = audioCallRecipientSelection_error__messageText;
        this.ccp = ccp;
    }
}
