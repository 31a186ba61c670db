/*
 * Abstract binding base for a loading screen that exposes the progress indicator and its enclosing
 * layout as public fields and declares a nullable loading view model as its one bindable input,
 * for a subclass to set and bind.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.tochange.KoneProgress;

public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final KoneProgress progress;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    @Nullable
    @Bindable
    protected com.telnolor.kone.residential.ui.loading.LoadingViewModel mViewModel;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , KoneProgress progress
        , androidx.constraintlayout.widget.ConstraintLayout loadingLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.loadingLayout = loadingLayout;
    }
}
