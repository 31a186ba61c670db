/*
 * Abstract binding base for a bulletin detail screen that holds its back button, banner, title,
 * body, action button, date and author views as public fields and declares two bindable inputs, a
 * bulletin model and a detail view model. A concrete subclass supplies setBulletin and the binding
 * logic; this class only stores what its constructor is given.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BulletinDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final com.jalveria.ito.core.tochange.banner.BannerView banner;
    @NonNull
    public final android.widget.TextView titleView;
    @Nullable
    @Bindable
    protected com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel mBulletin;
    @Nullable
    @Bindable
    protected com.telnolor.kone.residential.ui.home.bulletin.ui.detail.BulletinDetailViewModel mViewModel;
    @NonNull
    public final android.widget.TextView bodyView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.TextView authorView;

    /**
     * Views arrive positionally, so a subclass must pass them in exactly this parameter order; the
     * local field count goes straight to ViewDataBinding.
     */
    protected BulletinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , com.jalveria.ito.core.tochange.banner.BannerView banner
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout textLayout
        , android.view.View textDivider
        , android.widget.TextView bodyView
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.TextView dateView
        , android.widget.TextView authorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.banner = banner;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.actionButton = actionButton;
        this.dateView = dateView;
        this.authorView = authorView;
    }
    public abstract void setBulletin(@Nullable com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel Bulletin);

}
