package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class BaseSettingsMyAlexaBinding extends ViewDataBinding {
    public final BannerView bannerView;
    public final AppCompatImageButton backButton;
    public final AppCompatButton alexaHelpButton;
    public final AppCompatButton alexaLinkButton;
    public final AppCompatEditText alexaEmailEditText;
    public final AppCompatButton alexaSaveButton;
    public final TextView alexaInfoTextView;
    public final TextView alexaStatusTextView;
    public final AppCompatButton alexaUnlinkButton;

    @Bindable
    protected SettingsMyAlexaViewModel viewModel;

    protected BaseSettingsMyAlexaBinding(Object obj, View view, int localFieldCount, AppCompatImageButton appCompatImageButton, View view_2, BannerView bannerView, View view_3, TextView textView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout_2, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, TextView textView_2, ConstraintLayout constraintLayout_3, AppCompatButton appCompatButton_2, TextView textView_3, TextView textView_4, AppCompatButton appCompatButton_3, TextView textView_5, TextView textView_6, AppCompatButton appCompatButton_4, ConstraintLayout constraintLayout_4, TextView textView_7) {
        super(obj, view, localFieldCount);
        this.backButton = appCompatImageButton;
        this.bannerView = bannerView;
        this.alexaLinkButton = appCompatButton;
        this.alexaEmailEditText = appCompatEditText;
        this.alexaSaveButton = appCompatButton_2;
        this.alexaStatusTextView = textView_4;
        this.alexaUnlinkButton = appCompatButton_3;
        this.alexaInfoTextView = textView_6;
        this.alexaHelpButton = appCompatButton_4;
    }
}
