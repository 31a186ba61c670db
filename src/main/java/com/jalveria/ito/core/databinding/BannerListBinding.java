package com.jalveria.ito.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalveria.ito.core.tochange.banner.BannerViewModel;

public abstract class BannerListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bannerEntriesRecyclerView;

    @Bindable
    protected BannerViewModel mViewModel;

    protected BannerListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView bannerEntriesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerEntriesRecyclerView = bannerEntriesRecyclerView;
    }

    public abstract void setViewModel(@Nullable BannerViewModel viewModel);

    @Nullable
    public BannerViewModel getViewModel() {
        return mViewModel;
    }
}
