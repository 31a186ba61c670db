/*
 * Abstract binding base for a password-migration info screen. It exposes the screen's two action
 * buttons and holds a bindable MigrationUserInfoViewModel, which MigrationUserInfoBinding assigns
 * before wiring the buttons.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.cognito.MigrationUserInfoViewModel;

public abstract class BaseMigrationUserInfoBinding extends ViewDataBinding {
    public final AppCompatButton laterButton;
    public final AppCompatButton updatePasswordButton;

    @Bindable
    protected MigrationUserInfoViewModel viewModel;

    /**
     * Of the six views passed in, only the first and second AppCompatButton are kept, as the
     * update-password and later buttons; the image and text views are not stored.
     */
    protected BaseMigrationUserInfoBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton, TextView textView, AppCompatButton appCompatButton_2, TextView textView_2, ImageView imageView) {
        super(obj, view, localFieldCount);
        this.updatePasswordButton = appCompatButton;
        this.laterButton = appCompatButton_2;
    }
}
