/*
 * Abstract binding for the screen that adds an Alexa device. It holds a bindable view model and
 * keeps six of the layout's views as public fields: the submit and clear buttons, the content and
 * input layouts, the banner and the entry field. The constructor receives every view in the layout
 * but stores only those six. Headers, dividers, the icon and the descriptive and warning texts are
 * reachable only through the view tree.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel;
import com.jalveria.ito.core.tochange.banner.BannerView;

public abstract class SettingsAddAlexaBinding extends ViewDataBinding {
    @Bindable
    protected SettingsAddAlexaViewModel viewModel;

    public final AppCompatButton submitButton;
    public final AppCompatImageButton clearButton;
    public final ConstraintLayout contentLayout;
    /**
     * Assigned from the settingsAddAlexaNameInput argument at the end of the constructor, not from
     * a parameter with the field's own name.
     */
    public final AppCompatEditText settingsAddAlexaStepDeviceCodeEditText;
    public final BannerView banner;
    public final ConstraintLayout inputLayout;

    protected SettingsAddAlexaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton settingsAddAlexaSubmitButton
        , AppCompatImageButton settingsAddAlexaClearButton
        , ConstraintLayout settingsAddAlexaHeaderLayout
        , View settingsAddAlexaHeaderDivider
        , TextView settingsAddAlexaHeaderTitleText
        , ConstraintLayout settingsAddAlexaContentLayout
        , ImageView settingsAddAlexaHeaderIconImage
        , ConstraintLayout settingsAddAlexaFooterLayout
        , BannerView settingsAddAlexaBanner
        , ConstraintLayout settingsAddAlexaInputLayout
        , TextView settingsAddAlexaBottomWarningText
        , TextView settingsAddAlexaBottomDescriptionText
        , TextView settingsAddAlexaTopDescriptionText
        , AppCompatEditText settingsAddAlexaNameInput
        , TextView settingsAddAlexaEnterNameText
        , TextView settingsAddAlexaFooterWarningText
        , View settingsAddAlexaFooterDivider
        , TextView settingsAddAlexaFooterDescriptionText
        , TextView settingsAddAlexaInputWarningText
        , TextView settingsAddAlexaContentDescriptionText
        , View settingsAddAlexaContentDivider
        , TextView settingsAddAlexaContentWarningText
        , TextView settingsAddAlexaHeaderWarningText
        , TextView settingsAddAlexaHeaderDescriptionText
        , View settingsAddAlexaInfoDivider
        , TextView settingsAddAlexaInfoTitleText
        , TextView settingsAddAlexaInfoDescriptionText
        ) {
        // _localFieldCount tells the data-binding runtime how many observable local fields to
        // track for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = settingsAddAlexaSubmitButton;
this.clearButton = settingsAddAlexaClearButton;
this.contentLayout = settingsAddAlexaContentLayout;
// The banner is a BannerView from an external library, handed over as is.
this.banner = settingsAddAlexaBanner;
this.inputLayout = settingsAddAlexaInputLayout;
        this.settingsAddAlexaStepDeviceCodeEditText = settingsAddAlexaNameInput;

    }

}
