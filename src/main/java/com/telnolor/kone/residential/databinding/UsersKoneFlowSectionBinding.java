/*
 * Abstract binding for a users flow section with a bindable view model. It exposes action and
 * remove buttons, an enable switch, two checkable texts and a text input as public fields. The
 * constructor also receives the input's TextInputLayout, an icon image and a subtitle text, which
 * it does not keep.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnolor.kone.residential.ui.users.koneflow.KoneFlowSectionViewModel;

public abstract class UsersKoneFlowSectionBinding extends ViewDataBinding {
    @Bindable
    protected KoneFlowSectionViewModel mViewModel;

    public final AppCompatButton actionButton;
    public final Switch enableSwitch;
    public final CheckedTextView firstCheck;
    public final AppCompatButton removeButton;
    /**
     * Assigned from the usersKoneFlowSectionSerialInput argument, not from a parameter with the
     * field's own name.
     */
    public final TextInputEditText usersKoneFlowSectionEMailEditText;
    public final CheckedTextView secondCheck;

    protected UsersKoneFlowSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton usersKoneFlowSectionActionButton
        , Switch settingsExpansionSectionMainTitleSwitch
        , CheckedTextView usersKoneFlowSectionFirstCheck
        , AppCompatButton usersKoneFlowSectionRemoveButton
        , TextInputEditText usersKoneFlowSectionSerialInput
        , TextInputLayout usersKoneFlowSectionInputTextLayoutLayout
        , CheckedTextView usersKoneFlowSectionSecondCheck
        , ImageView usersKoneFlowSectionIconImage
        , TextView usersKoneFlowSectionSubTitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = usersKoneFlowSectionActionButton;
// The switch field is filled from the settingsExpansionSectionMainTitleSwitch argument, so the
// field name differs from the argument it comes from.
this.enableSwitch = settingsExpansionSectionMainTitleSwitch;
this.firstCheck = usersKoneFlowSectionFirstCheck;
this.removeButton = usersKoneFlowSectionRemoveButton;
this.usersKoneFlowSectionEMailEditText = usersKoneFlowSectionSerialInput;
        this.secondCheck = usersKoneFlowSectionSecondCheck;

    }

}
