package com.jalveria.ito.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalveria.ito.core.R;
import com.jalveria.ito.core.tochange.banner.BannerEntry;

public abstract class BannerErrorItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton bannerItemCloseImageButton;
    @NonNull
    public final ConstraintLayout bannerItemLayout;
    @NonNull
    public final TextView bannerItemMessageTextView;

    @Bindable
    protected BannerEntry mEntry;

    protected BannerErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton bannerItemCloseImageButton
            , ConstraintLayout bannerItemLayout
            , TextView bannerItemMessageTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerItemCloseImageButton = bannerItemCloseImageButton;
        this.bannerItemLayout = bannerItemLayout;
        this.bannerItemMessageTextView = bannerItemMessageTextView;
    }

    public abstract void setEntry(@Nullable BannerEntry entry);

    @Nullable
    public BannerEntry getEntry() {
        return mEntry;
    }

    @NonNull
    public static BannerErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.banner_error_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
