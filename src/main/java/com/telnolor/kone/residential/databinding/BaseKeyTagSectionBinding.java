/*
 * Abstract binding base for a key-tag section. It exposes the section's add button, tag list and
 * on/off switch, and holds a bindable KeyTagSectionViewModel for a concrete binding to assign.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.ui.users.keytag.KeyTagSectionViewModel;

public abstract class BaseKeyTagSectionBinding extends ViewDataBinding {
    public final AppCompatButton addKeyTagButton;
    public final RecyclerView keyTagsRecyclerView;
    public final Switch keyTagSwitch;

    @Bindable
    protected KeyTagSectionViewModel viewModel;

    /**
     * Only the button, switch and RecyclerView are kept in fields; the ImageView and TextView
     * arguments are part of the signature but are not stored.
     */
    protected BaseKeyTagSectionBinding(Object obj, View view, int localFieldCount, AppCompatButton appCompatButton, Switch switchView, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(obj, view, localFieldCount);
        this.addKeyTagButton = appCompatButton;
        this.keyTagSwitch = switchView;
        this.keyTagsRecyclerView = recyclerView;
    }
}
