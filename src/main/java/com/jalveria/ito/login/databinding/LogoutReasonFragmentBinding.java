/*
 * Abstract base for the logout reason binding, exposing the confirm button, two text views and the
 * @Bindable LogoutViewModel.
 */
package com.jalveria.ito.login.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.login.ui.LogoutViewModel;

public abstract class LogoutReasonFragmentBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;

    public final TextView titleText;

    public final TextView messageText;

    @Bindable
    protected LogoutViewModel viewModel;

    protected LogoutReasonFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatImageView close,
            AppCompatButton confirmButton,
            TextView log,
            ImageView logo,
            TextView message,
            TextView subTitle) {
        // LogoutReasonFragmentBindingImpl passes a count of 0, because it observes no LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        // titleText is the view passed as log; close, logo and subTitle are accepted but not
        // stored.
        this.titleText = log;
        this.messageText = message;
    }
}
