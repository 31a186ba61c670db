/*
 * Abstract binding for the notification settings screen. It holds a bindable view model and keeps
 * the root, the push section layout, the info button and info layout, and three switches as public
 * fields. The constructor receives more views than it stores: header and info dividers, title
 * texts and the footer layout are not kept. Each switch field is filled from a differently named
 * constructor argument, so the constructor body is the reference for which view each field holds.
 */
package com.telnolor.kone.residential.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel;

public abstract class SettingsNotificationsBinding extends ViewDataBinding {
    @Bindable
    protected SettingsNotificationsViewModel viewModel;

    public final ConstraintLayout rootLayout;
    public final SwitchCompat settingsBulletinsNotificationsValueSwitch;
    public final ConstraintLayout pushLayout;
    public final SwitchCompat settingsElevatorCallNotificationsValueSwitch;
    public final SwitchCompat settingsIntercomNotificationsValueSwitch;
    public final AppCompatImageButton infoButton;
    public final ConstraintLayout infoLayout;

    protected SettingsNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        , View settingsNotificationsHeaderDivider
        , TextView settingsNotificationsHeaderTitleText
        , SwitchCompat settingsNotificationsPushSwitch
        , ConstraintLayout settingsNotificationsPushLayout
        , View settingsNotificationsPushPushBottomDivider
        , TextView settingsNotificationsPushTitleText
        , SwitchCompat settingsNotificationsEmailSwitch
        , View settingsNotificationsSMSEmailBottomDivider
        , TextView settingsNotificationsEmailTitleText
        , SwitchCompat settingsNotificationsSMSSwitch
        , AppCompatImageButton settingsNotificationsInfoButton
        , ConstraintLayout settingsNotificationsInfoLayout
        , View settingsNotificationsInfoHeaderDivider
        , ConstraintLayout settingsNotificationsFooterLayout
        , TextView settingsNotificationsInfoTitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = constraintLayout;
        // By argument: the push switch fills settingsBulletinsNotificationsValueSwitch, the email
        // switch fills settingsElevatorCallNotificationsValueSwitch, and the SMS switch fills
        // settingsIntercomNotificationsValueSwitch.
        this.settingsBulletinsNotificationsValueSwitch = settingsNotificationsPushSwitch;
        this.pushLayout = settingsNotificationsPushLayout;
        this.settingsElevatorCallNotificationsValueSwitch = settingsNotificationsEmailSwitch;
        this.settingsIntercomNotificationsValueSwitch = settingsNotificationsSMSSwitch;
        this.infoButton = settingsNotificationsInfoButton;
        this.infoLayout = settingsNotificationsInfoLayout;

    }

}
