package com.telnolor.kone.residential.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.R;

public abstract class UsersKeytagSectionItemBinding extends ViewDataBinding {


    public final TextView headerText;
    public final AppCompatButton activateButton;
    public final TextView titleText;

    protected UsersKeytagSectionItemBinding(Object bindingComponent, View root, int localFieldCount, TextView headerText, AppCompatButton activateButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.activateButton = activateButton;
        this.titleText = titleText;
    }


    public static UsersKeytagSectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UsersKeytagSectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (UsersKeytagSectionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.users_keytag_section_item, root, attachToRoot, bindingComponent);
    }

}
