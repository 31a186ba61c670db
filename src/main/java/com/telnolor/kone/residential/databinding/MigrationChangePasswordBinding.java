/*
 * Declares the typed binding for the migration change-password screen. It exposes the title, the
 * error banner, the current password edit, the new and confirm password edits with their input
 * layouts, and the confirm, cancel and help buttons as public fields, along with a bindable view
 * model. The constructor receives every view of the layout in a fixed order and stores those
 * exposed as fields.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnolor.kone.residential.ui.cognito.MigrationChangePasswordViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class MigrationChangePasswordBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;

    public final AppCompatButton cancelButton;

    public final TextView titleText;

    public final BannerView errorBanner;

    public final TextInputEditText currentPasswordEdit;

    public final TextInputEditText newPasswordEdit;

    public final TextInputLayout newPasswordLayout;

    public final TextInputEditText confirmPasswordEdit;

    public final TextInputLayout confirmPasswordLayout;

    public final AppCompatButton helpButton;

    /**
     * Protected and bindable; holds the view model that a concrete subclass binds the layout
     * against.
     */
    @Bindable
    protected MigrationChangePasswordViewModel viewModel;

    /**
     * The parameter order must match the order in which the subclass passes its views. Swapping
     * two views of the same type, such as the three password edits, would still compile but bind
     * the wrong views. Only the ten exposed views are stored.
     */
    protected MigrationChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton confirmButton
        , AppCompatButton cancelButton
        , TextView titleText
        , BannerView errorBanner
        , ImageView imageView4
        , ImageView imageView5
        , TextView textInputHelper
        , TextInputEditText currentPasswordEdit
        , TextView newPasswordLabel
        , TextInputLayout currentPasswordLayout
        , TextInputEditText newPasswordEdit
        , TextInputLayout newPasswordLayout
        , TextView confirmPasswordLabel
        , TextView errorHelper
        , TextInputEditText confirmPasswordEdit
        , TextInputLayout confirmPasswordLayout
        , AppCompatButton helpButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.errorBanner = errorBanner;
        this.currentPasswordEdit = currentPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.newPasswordLayout = newPasswordLayout;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.helpButton = helpButton;
    }

}
