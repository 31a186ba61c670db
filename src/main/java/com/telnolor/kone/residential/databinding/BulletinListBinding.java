/*
 * Abstract data-binding base for a bulletin list layout. It holds a bindable view model and
 * exposes only the item-container RecyclerView. The constructor also receives header and footer
 * dividers, the footer layout and the footer title text, but it does not keep them.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolor.kone.residential.ui.home.bulletin.ui.list.BulletinViewModel;

public abstract class BulletinListBinding extends ViewDataBinding {
    @Bindable
    protected BulletinViewModel viewModel;

    public final RecyclerView recyclerView;

    protected BulletinListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View losBulletinListHeaderDividerView
        , RecyclerView losBulletinListItemContainerRecyclerView
        , ConstraintLayout losBulletinListFooterLayout
        , View losBulletinListFooterDividerView
        , TextView losBulletinListFooterTitleRightTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only this argument is stored, so the other four views passed in can be reached only
        // through the view tree.
        this.recyclerView = losBulletinListItemContainerRecyclerView;

    }

}
