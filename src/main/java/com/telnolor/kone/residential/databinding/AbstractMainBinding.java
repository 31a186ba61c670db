/*
 * Abstract data-binding base for the main screen. It exposes the progress view as a public final
 * field and holds the @Bindable MainViewModel. MainBinding.setViewModel stores that model, and
 * executeBindings reads it to drive the progress view's visibility, text and top offset.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.telnolor.kone.residential.ui.main.MainViewModel;
import com.jalveria.ito.core.tochange.KoneProgress;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public final KoneProgress progressView;
    @Bindable
    protected MainViewModel mainViewModel;

    protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , KoneProgress progressView, FragmentContainerView navMainFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
    }

}
