package com.jalveria.ito.core.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.permission.BatteryOptimizationViewModel;

public abstract class BatteryOptimizationBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    @Bindable
    protected BatteryOptimizationViewModel mViewModel;

    protected BatteryOptimizationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button primaryButton
            , Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(@Nullable BatteryOptimizationViewModel viewModel);

    @Nullable
    public BatteryOptimizationViewModel getViewModel() {
        return mViewModel;
    }
}
