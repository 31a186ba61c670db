/*
 * Abstract base for the reset password binding. It stores eight of the layout's views as public
 * fields: two buttons, the email input and its layout, the banner and three text views. It also
 * holds the @Bindable ResetPasswordViewModel. The Guideline and langIcon parameters are accepted
 * but not kept.
 */
package com.jalveria.ito.login.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalveria.ito.core.tochange.banner.BannerView;
import com.jalveria.ito.login.ui.ResetPasswordViewModel;

public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {
    public final AppCompatButton backButton;

    public final AppCompatButton submitButton;

    public final TextView titleText;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextView messageText;

    public final BannerView banner;

    public final TextView footerText;

    /**
     * Declared for subclasses to set; nothing in this class reads it.
     */
    @Bindable
    protected ResetPasswordViewModel viewModel;

    protected ResetPasswordFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Guideline logo,
            AppCompatButton backButton,
            ImageView langIcon,
            AppCompatButton submitButton,
            TextView log,
            TextInputEditText emailInput,
            TextInputLayout emailLayout,
            TextView message,
            BannerView banner,
            TextView subTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        // Field names differ from parameter names here: titleText comes from log, messageText from
        // message and footerText from subTitle, so follow this mapping when matching fields to the
        // layout.
        this.titleText = log;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.messageText = message;
        this.banner = banner;
        this.footerText = subTitle;
    }
}
