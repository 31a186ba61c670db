/*
 * Abstract binding for one key tag row on the users screen. It exposes the description and serial
 * text views and the remove button so callers can fill and wire them directly. It declares no
 * bindable variables, so data reaches the row only through these view fields, and inflate builds
 * the row from the key tag item layout.
 */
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


    public final TextView usersKeytagSectionItemDescriptionTextView;
    public final AppCompatButton usersKeytagSectionItemRemoveButton;
    public final TextView usersKeytagSectionItemSerialTextView;

    protected UsersKeytagSectionItemBinding(Object bindingComponent, View root, int localFieldCount, TextView usersKeytagSectionItemDescriptionTextView, AppCompatButton usersKeytagSectionItemRemoveButton, TextView usersKeytagSectionItemSerialTextView) {
        super(bindingComponent, root, localFieldCount);
        this.usersKeytagSectionItemDescriptionTextView = usersKeytagSectionItemDescriptionTextView;
        this.usersKeytagSectionItemRemoveButton = usersKeytagSectionItemRemoveButton;
        this.usersKeytagSectionItemSerialTextView = usersKeytagSectionItemSerialTextView;
    }


    /**
     * Delegates to the four-argument overload with the default binding component; the cast there
     * requires the layout to produce a binding of this type.
     */
    public static UsersKeytagSectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UsersKeytagSectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (UsersKeytagSectionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.users_keytag_section_item, root, attachToRoot, bindingComponent);
    }

}
