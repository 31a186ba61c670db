/*
 * Abstract base for the login screen binding. The constructor receives every view of the layout
 * but keeps only seven as public fields: both text inputs and their layouts, the banner and two
 * buttons. The remaining views are accepted and dropped. viewModel is held here as the @Bindable
 * variable, while subclasses supply setVariable and all binding logic.
 */
package com.jalveria.ito.login.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalveria.ito.core.tochange.banner.BannerView;
import com.jalveria.ito.login.ui.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
    public final TextInputEditText email;

    public final TextInputLayout emailLayout;

    public final BannerView banner;

    public final TextInputEditText password;

    public final TextInputLayout passwordLayout;

    public final AppCompatButton submitButton;

    public final AppCompatButton loginButton;

    /**
     * Stays null until a subclass's setViewModel stores it; LoginFragmentBindingImpl checks it for
     * null before every use.
     */
    @Bindable
    protected LoginViewModel viewModel;

    protected LoginFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Guideline logo,
            AppCompatImageView langIcon,
            ConstraintLayout loginLayout,
            TextView manual,
            TextInputEditText email,
            TextInputLayout emailLayout,
            TextView howItWorks,
            TextView help,
            BannerView banner,
            ImageView logoIcon,
            TextInputEditText password,
            TextInputLayout passwordLayout,
            AppCompatButton submitButton,
            AppCompatButton loginButton,
            TextView acceptedTerms) {
        // The local field count is the number of observable slots the subclass registers;
        // LoginFragmentBindingImpl passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.emailLayout = emailLayout;
        this.banner = banner;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.loginButton = loginButton;
    }
}
