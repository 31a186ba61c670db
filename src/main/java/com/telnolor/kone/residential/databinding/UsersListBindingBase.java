/*
 * Holds the users list view model and the recycler view for subclasses and callers. The
 * constructor forwards the component, the root and the local field count to ViewDataBinding, and
 * keeps the recycler view in a final field.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.ui.users.UsersListViewModel;

/**
 * Base binding for the users list layout.
 */
public abstract class UsersListBindingBase extends ViewDataBinding {
    @Bindable
    protected UsersListViewModel viewModel;
    public final RecyclerView usersRecyclerView;

    protected UsersListBindingBase(Object component, View rootView, int localFieldCount,
                                   ImageView addImageView, TextView addTextView, RecyclerView usersRecyclerView) {
        super(component, rootView, localFieldCount);
        this.usersRecyclerView = usersRecyclerView;
    }
}
