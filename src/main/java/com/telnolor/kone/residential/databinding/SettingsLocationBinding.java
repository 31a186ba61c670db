/*
 * Abstract binding base for a location settings screen that keeps references to its back button,
 * banner, header, content, section, detail and footer layouts, their dividers, three switches and
 * several text views, plus the binding of an included facility-manager item. Its one bindable
 * input is a nullable location-settings view model that a subclass sets and binds. Subclasses must
 * supply the views in the constructor's exact parameter order.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsLocationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final com.jalveria.ito.core.tochange.banner.BannerView banner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enableSwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sectionLayout;
    @NonNull
    public final android.view.View sectionDivider;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat sectionSwitch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    @NonNull
    public final android.widget.TextView detailTitleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView footerTextView;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat footerSwitch;
    @NonNull
    public final android.widget.TextView footerLabelView;
    @Nullable
    @Bindable
    protected com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel mViewModel;
    /**
     * Holds the binding of the included layout, so that layout's views are reached through this
     * object rather than through fields here.
     */
    @NonNull
    public final FacilityManagerItemBinding facilityManagerItem;

    /**
     * Views arrive positionally; the first argument is the included layout's binding, named
     * toolbar here, and is stored as facilityManagerItem.
     */
    protected SettingsLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FacilityManagerItemBinding toolbar
        , android.view.View toolbarDivider
        , android.widget.LinearLayout liftCallView
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , com.jalveria.ito.core.tochange.banner.BannerView banner
        , android.view.View separator
        , android.widget.ImageView callIconImage
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.view.View headerDivider
        , android.widget.TextView headerTitleView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.view.View divider
        , androidx.appcompat.widget.SwitchCompat enableSwitch
        , android.widget.TextView sectionTitleView
        , androidx.constraintlayout.widget.ConstraintLayout sectionLayout
        , android.view.View sectionDivider
        , androidx.appcompat.widget.SwitchCompat sectionSwitch
        , android.widget.TextView detailIconView
        , android.widget.ImageView detailArrowView
        , androidx.constraintlayout.widget.ConstraintLayout detailLayout
        , android.view.View detailDivider
        , android.widget.TextView detailTextView
        , android.widget.TextView detailTitleView
        , android.widget.ImageView detailIconImage
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.view.View footerDivider
        , android.widget.TextView footerTitleView
        , android.widget.TextView footerTextView
        , android.view.View footerDivider2
        , androidx.constraintlayout.widget.ConstraintLayout settingsLocationFooterSwitchLayout
        , androidx.appcompat.widget.SwitchCompat footerSwitch
        , android.widget.TextView footerDetailTitleView
        , androidx.constraintlayout.widget.ConstraintLayout footerDetailLayout
        , android.widget.TextView footerLabelView
    ) {
        // ViewDataBinding receives only the component, root and local field count; the views are
        // kept by the assignments that follow.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.banner = banner;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.enableSwitch = enableSwitch;
        this.sectionLayout = sectionLayout;
        this.sectionDivider = sectionDivider;
        this.sectionSwitch = sectionSwitch;
        this.detailLayout = detailLayout;
        this.detailTitleView = detailTitleView;
        this.footerLayout = footerLayout;
        this.footerTextView = footerTextView;
        this.footerSwitch = footerSwitch;
        this.footerLabelView = footerLabelView;
        // The parameter and field names differ, so a search for toolbar alone will not show where
        // this binding is kept.
        this.facilityManagerItem = toolbar;
    }
}
