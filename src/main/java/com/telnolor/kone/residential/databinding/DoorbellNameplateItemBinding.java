/*
 * Declares the typed binding for the doorbell nameplate list item. It gives callers the item's
 * container layout and nameplate text view, and a bindable nameplate string that a concrete
 * subclass applies through setNameplate. Callers create it with inflate, which inflates the item
 * layout and casts the result to this type.
 */
package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class DoorbellNameplateItemBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;

    public final TextView nameplateView;

    /**
     * Protected and bindable, so the concrete subclass can keep the nameplate text here for the
     * layout to use.
     */
    @Bindable
    protected String mNameplate;

    protected DoorbellNameplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView doorbellButton
        , ConstraintLayout containerLayout
        , TextView nameplateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.nameplateView = nameplateView;
    }

    public static DoorbellNameplateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers do not have to pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DoorbellNameplateItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DoorbellNameplateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.doorbell_nameplate_item, root, attachToRoot, component);
    }

    public abstract void setNameplate(String nameplate);
}
