package com.jalveria.ito.core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel;
import com.jalveria.ito.core.tochange.KoneSpinner;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class KeyTagScannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton keyTagScannerCameraPermissionButton;
    @NonNull
    public final TextView keyTagScannerCameraPermissionExplanationText;
    @NonNull
    public final FrameLayout keyTagScannerCameraViewFrameLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final View keyTagDivider;
    @NonNull
    public final BannerView banner;
    @NonNull
    public final TextView keyTagScannerTagScannedTextView;
    @NonNull
    public final KoneSpinner spinner;
    @NonNull
    public final ConstraintLayout keyTagContentLayout;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextView keyTagNameText;
    @NonNull
    public final AppCompatImageButton scanButton;
    @NonNull
    public final TextView keyTagCodeText;
    @NonNull
    public final TextView keyTagTitleText;

    @Bindable
    @Nullable
    protected KeyTagScannerViewModel viewModel;

    protected KeyTagScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton keyTagScannerCameraPermissionButton
            , TextView keyTagScannerCameraPermissionExplanationText
            , FrameLayout keyTagScannerCameraViewFrameLayout
            , AppCompatImageButton backButton
            , View keyTagDivider
            , BannerView banner
            , TextView keyTagScannerTagScannedTextView
            , KoneSpinner spinner
            , ConstraintLayout keyTagContentLayout
            , EditText firstInput
            , EditText secondInput
            , TextView keyTagNameText
            , AppCompatImageButton scanButton
            , TextView keyTagCodeText
            , TextView keyTagTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyTagScannerCameraPermissionButton = keyTagScannerCameraPermissionButton;
        this.keyTagScannerCameraPermissionExplanationText = keyTagScannerCameraPermissionExplanationText;
        this.keyTagScannerCameraViewFrameLayout = keyTagScannerCameraViewFrameLayout;
        this.backButton = backButton;
        this.keyTagDivider = keyTagDivider;
        this.banner = banner;
        this.keyTagScannerTagScannedTextView = keyTagScannerTagScannedTextView;
        this.spinner = spinner;
        this.keyTagContentLayout = keyTagContentLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.keyTagNameText = keyTagNameText;
        this.scanButton = scanButton;
        this.keyTagCodeText = keyTagCodeText;
        this.keyTagTitleText = keyTagTitleText;
    }

    public abstract void setViewModel(@Nullable KeyTagScannerViewModel viewModel);

    @Nullable
    public KeyTagScannerViewModel getViewModel() {
        return viewModel;
    }
}
