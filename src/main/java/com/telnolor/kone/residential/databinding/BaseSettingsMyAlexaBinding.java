/*
 * Abstract binding base for a settings detail screen for a linked device. The screen shows a
 * banner, a device-name editor, a status text, and link, save and unlink buttons, and the class
 * holds a bindable SettingsMyAlexaViewModel. The constructor receives every view of the layout in
 * a fixed positional order but keeps only nine of them as public fields.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class BaseSettingsMyAlexaBinding extends ViewDataBinding {
    public final BannerView bannerView;
    public final AppCompatImageButton settingsMyAlexaBackBtn;
    /**
     * Despite its text-view name, this field is an AppCompatButton and receives the fourth
     * AppCompatButton argument; the similarly named field ending in 1 is the sixth TextView.
     */
    public final AppCompatButton settingsMyAlexaWarrantyTextView;
    public final AppCompatButton settingsMyAlexaEditLinkButton;
    public final AppCompatEditText settingsMyAlexaDeviceNameEditText;
    public final AppCompatButton settingsMyAlexaSaveButton;
    public final TextView settingsMyAlexaWarrantyTextView1;
    public final TextView settingsMyAlexaStatusTextView;
    public final AppCompatButton settingsMyAlexaUnlinkButton;

    @Bindable
    protected SettingsMyAlexaViewModel viewModel;

    /**
     * Arguments are positional. The kept views are the image button, the banner, the first to
     * fourth AppCompatButton, the edit text, and the fourth and sixth TextView. The plain Views,
     * ConstraintLayouts and other TextViews are accepted but not stored, so a change to the
     * layout's view order means updating this list and every subclass call.
     */
    protected BaseSettingsMyAlexaBinding(Object obj, View view, int localFieldCount, AppCompatImageButton appCompatImageButton, View view_2, BannerView bannerView, View view_3, TextView textView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout_2, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, TextView textView_2, ConstraintLayout constraintLayout_3, AppCompatButton appCompatButton_2, TextView textView_3, TextView textView_4, AppCompatButton appCompatButton_3, TextView textView_5, TextView textView_6, AppCompatButton appCompatButton_4, ConstraintLayout constraintLayout_4, TextView textView_7) {
        super(obj, view, localFieldCount);
        this.settingsMyAlexaBackBtn = appCompatImageButton;
        this.bannerView = bannerView;
        this.settingsMyAlexaEditLinkButton = appCompatButton;
        this.settingsMyAlexaDeviceNameEditText = appCompatEditText;
        this.settingsMyAlexaSaveButton = appCompatButton_2;
        this.settingsMyAlexaStatusTextView = textView_4;
        this.settingsMyAlexaUnlinkButton = appCompatButton_3;
        this.settingsMyAlexaWarrantyTextView1 = textView_6;
        this.settingsMyAlexaWarrantyTextView = appCompatButton_4;
    }
}
