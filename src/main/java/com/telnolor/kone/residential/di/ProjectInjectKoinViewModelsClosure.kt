package com.telnolor.kone.residential.di

import com.telnolor.base.viewmodel.BaseEventHandler
import com.telnolor.kone.residential.ui.cognito.MigrationChangePasswordViewModel
import com.telnolor.kone.residential.ui.cognito.MigrationUserInfoViewModel
import com.telnolor.kone.residential.ui.doorbell.AudioCallRecipientSelectionViewModel
import com.telnolor.kone.residential.ui.doorbell.CallLogDetailViewModel
import com.telnolor.kone.residential.ui.doorbell.DoorbellViewModel
import com.telnolor.kone.residential.ui.doorbell.NameplateDetailViewModel
import com.telnolor.kone.residential.ui.doorbell.VideoCallRecipientSelectionViewModel
import com.telnolor.kone.residential.ui.feedback.FeedbackViewModel
import com.telnolor.kone.residential.ui.help.HelpFacilityManagerViewModel
import com.telnolor.kone.residential.ui.help.HelpViewModel
import com.telnolor.kone.residential.ui.home.HomeElementListViewModel
import com.telnolor.kone.residential.ui.home.HomeElevatorControlViewModel
import com.telnolor.kone.residential.ui.home.HomeViewModel
import com.telnolor.kone.residential.ui.home.LiftStatusPanelViewModel
import com.telnolor.kone.residential.ui.home.bulletin.ui.detail.BulletinDetailViewModel
import com.telnolor.kone.residential.ui.home.bulletin.ui.list.BulletinViewModel
import com.telnolor.kone.residential.ui.loading.LoadingViewModel
import com.telnolor.kone.residential.ui.main.MainViewModel
import com.telnolor.kone.residential.ui.settings.SettingsViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAddAlexaViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsAlexaDevicesViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsFavouriteElevatorsViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsHomeFloorViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsLocationViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaElevatorSelectionViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaLandingFloorViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsMyAlexaViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsNotificationsViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsPhoneNumberViewModel
import com.telnolor.kone.residential.ui.settings.settingsDetail.SettingsWalkingSpeedViewModel
import com.telnolor.kone.residential.ui.users.UsersAddViewModel
import com.telnolor.kone.residential.ui.users.UsersDetailsViewModel
import com.telnolor.kone.residential.ui.users.UsersKeysViewModel
import com.telnolor.kone.residential.ui.users.UsersListViewModel
import com.telnolor.kone.residential.ui.users.doors.UsersDoorSelectorViewModel
import com.telnolor.kone.residential.ui.users.keycode.KeyCodeSectionViewModel
import com.telnolor.kone.residential.ui.users.keytag.KeyTagSectionViewModel
import com.telnolor.kone.residential.ui.users.koneflow.KoneFlowSectionViewModel
import com.telnolor.kone.residential.ui.webView.WebViewViewModel
import com.jalveria.ito.core.access.keyTag.ui.KeyTagActivatedViewModel
import com.jalveria.ito.core.access.keyTag.ui.KeyTagActivationViewModel
import com.jalveria.ito.core.access.keyTag.ui.KeyTagScannerViewModel
import com.jalveria.ito.login.ui.LoginViewModel
import com.jalveria.ito.login.ui.LogoutViewModel
import com.jalveria.ito.login.ui.ResetPasswordViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.e.a_2

/**
 * Registers every screen's view model as a factory definition in the module's root scope
 * and flags each definition as a view model.
 */
internal object ProjectInjectKoinViewModelsClosure : Function1<a_2, Unit> {
  public override operator fun invoke(module: a_2): Unit {
    val definition = ProjectInjectKoinViewModelsClosure1x1
    val rootScope = module.b()
    val options = module.e(false)
    val def = BeanDefinition(rootScope, BaseEventHandler::class, null, definition, Kind.Factory, emptyList(), options)
    rootScope.g(def)
    org.koin.androidx.viewmodel.c.a_2.a(def)
    val definition_1 = ProjectInjectKoinViewModelsClosure1x2
    val rootScope_1 = module.b()
    val options_1 = module.e(false)
    val def_1 = BeanDefinition(rootScope_1, MainViewModel::class, null, definition_1, Kind.Factory, emptyList(), options_1)
    rootScope_1.g(def_1)
    org.koin.androidx.viewmodel.c.a_2.a(def_1)
    val definition_2 = ProjectInjectKoinViewModelsClosure1x3
    val rootScope_2 = module.b()
    val options_2 = module.e(false)
    val def_2 = BeanDefinition(rootScope_2, HomeViewModel::class, null, definition_2, Kind.Factory, emptyList(), options_2)
    rootScope_2.g(def_2)
    org.koin.androidx.viewmodel.c.a_2.a(def_2)
    val definition_3 = ProjectInjectKoinViewModelsClosure1x4
    val rootScope_3 = module.b()
    val options_3 = module.e(false)
    val def_3 = BeanDefinition(rootScope_3, HomeElementListViewModel::class, null, definition_3, Kind.Factory, emptyList(), options_3)
    rootScope_3.g(def_3)
    org.koin.androidx.viewmodel.c.a_2.a(def_3)
    val definition_4 = ProjectInjectKoinViewModelsClosure1x5
    val rootScope_4 = module.b()
    val options_4 = module.e(false)
    val def_4 = BeanDefinition(rootScope_4, HomeElevatorControlViewModel::class, null, definition_4, Kind.Factory, emptyList(), options_4)
    rootScope_4.g(def_4)
    org.koin.androidx.viewmodel.c.a_2.a(def_4)
    val definition_5 = ProjectInjectKoinViewModelsClosure1x6
    val rootScope_5 = module.b()
    val options_5 = module.e(false)
    val def_5 = BeanDefinition(rootScope_5, LiftStatusPanelViewModel::class, null, definition_5, Kind.Factory, emptyList(), options_5)
    rootScope_5.g(def_5)
    org.koin.androidx.viewmodel.c.a_2.a(def_5)
    val definition_6 = ProjectInjectKoinViewModelsClosure1x7
    val rootScope_6 = module.b()
    val options_6 = module.e(false)
    val def_6 = BeanDefinition(rootScope_6, UsersListViewModel::class, null, definition_6, Kind.Factory, emptyList(), options_6)
    rootScope_6.g(def_6)
    org.koin.androidx.viewmodel.c.a_2.a(def_6)
    val definition_7 = ProjectInjectKoinViewModelsClosure1x8
    val rootScope_7 = module.b()
    val options_7 = module.e(false)
    val def_7 = BeanDefinition(rootScope_7, UsersKeysViewModel::class, null, definition_7, Kind.Factory, emptyList(), options_7)
    rootScope_7.g(def_7)
    org.koin.androidx.viewmodel.c.a_2.a(def_7)
    val definition_8 = ProjectInjectKoinViewModelsClosure1x9
    val rootScope_8 = module.b()
    val options_8 = module.e(false)
    val def_8 = BeanDefinition(rootScope_8, UsersDetailsViewModel::class, null, definition_8, Kind.Factory, emptyList(), options_8)
    rootScope_8.g(def_8)
    org.koin.androidx.viewmodel.c.a_2.a(def_8)
    val definition_9 = ProjectInjectKoinViewModelsClosure1x10
    val rootScope_9 = module.b()
    val options_9 = module.e(false)
    val def_9 = BeanDefinition(rootScope_9, UsersAddViewModel::class, null, definition_9, Kind.Factory, emptyList(), options_9)
    rootScope_9.g(def_9)
    org.koin.androidx.viewmodel.c.a_2.a(def_9)
    val definition_10 = ProjectInjectKoinViewModelsClosure1x11
    val rootScope_10 = module.b()
    val options_10 = module.e(false)
    val def_10 = BeanDefinition(rootScope_10, HelpViewModel::class, null, definition_10, Kind.Factory, emptyList(), options_10)
    rootScope_10.g(def_10)
    org.koin.androidx.viewmodel.c.a_2.a(def_10)
    val definition_11 = ProjectInjectKoinViewModelsClosure1x12
    val rootScope_11 = module.b()
    val options_11 = module.e(false)
    val def_11 = BeanDefinition(rootScope_11, KeyTagActivationViewModel::class, null, definition_11, Kind.Factory, emptyList(), options_11)
    rootScope_11.g(def_11)
    org.koin.androidx.viewmodel.c.a_2.a(def_11)
    val definition_12 = ProjectInjectKoinViewModelsClosure1x13
    val rootScope_12 = module.b()
    val options_12 = module.e(false)
    val def_12 = BeanDefinition(rootScope_12, KeyTagActivatedViewModel::class, null, definition_12, Kind.Factory, emptyList(), options_12)
    rootScope_12.g(def_12)
    org.koin.androidx.viewmodel.c.a_2.a(def_12)
    val definition_13 = ProjectInjectKoinViewModelsClosure1x14
    val rootScope_13 = module.b()
    val options_13 = module.e(false)
    val def_13 = BeanDefinition(rootScope_13, KeyTagSectionViewModel::class, null, definition_13, Kind.Factory, emptyList(), options_13)
    rootScope_13.g(def_13)
    org.koin.androidx.viewmodel.c.a_2.a(def_13)
    val definition_14 = ProjectInjectKoinViewModelsClosure1x15
    val rootScope_14 = module.b()
    val options_14 = module.e(false)
    val def_14 = BeanDefinition(rootScope_14, UsersDoorSelectorViewModel::class, null, definition_14, Kind.Factory, emptyList(), options_14)
    rootScope_14.g(def_14)
    org.koin.androidx.viewmodel.c.a_2.a(def_14)
    val definition_15 = ProjectInjectKoinViewModelsClosure1x16
    val rootScope_15 = module.b()
    val options_15 = module.e(false)
    val def_15 = BeanDefinition(rootScope_15, KeyCodeSectionViewModel::class, null, definition_15, Kind.Factory, emptyList(), options_15)
    rootScope_15.g(def_15)
    org.koin.androidx.viewmodel.c.a_2.a(def_15)
    val definition_16 = ProjectInjectKoinViewModelsClosure1x17
    val rootScope_16 = module.b()
    val options_16 = module.e(false)
    val def_16 = BeanDefinition(rootScope_16, KoneFlowSectionViewModel::class, null, definition_16, Kind.Factory, emptyList(), options_16)
    rootScope_16.g(def_16)
    org.koin.androidx.viewmodel.c.a_2.a(def_16)
    val definition_17 = ProjectInjectKoinViewModelsClosure1x18
    val rootScope_17 = module.b()
    val options_17 = module.e(false)
    val def_17 = BeanDefinition(rootScope_17, DoorbellViewModel::class, null, definition_17, Kind.Factory, emptyList(), options_17)
    rootScope_17.g(def_17)
    org.koin.androidx.viewmodel.c.a_2.a(def_17)
    val definition_18 = ProjectInjectKoinViewModelsClosure1x19
    val rootScope_18 = module.b()
    val options_18 = module.e(false)
    val def_18 = BeanDefinition(rootScope_18, CallLogDetailViewModel::class, null, definition_18, Kind.Factory, emptyList(), options_18)
    rootScope_18.g(def_18)
    org.koin.androidx.viewmodel.c.a_2.a(def_18)
    val definition_19 = ProjectInjectKoinViewModelsClosure1x20
    val rootScope_19 = module.b()
    val options_19 = module.e(false)
    val def_19 = BeanDefinition(rootScope_19, NameplateDetailViewModel::class, null, definition_19, Kind.Factory, emptyList(), options_19)
    rootScope_19.g(def_19)
    org.koin.androidx.viewmodel.c.a_2.a(def_19)
    val definition_20 = ProjectInjectKoinViewModelsClosure1x21
    val rootScope_20 = module.b()
    val options_20 = module.e(false)
    val def_20 = BeanDefinition(rootScope_20, VideoCallRecipientSelectionViewModel::class, null, definition_20, Kind.Factory, emptyList(), options_20)
    rootScope_20.g(def_20)
    org.koin.androidx.viewmodel.c.a_2.a(def_20)
    val definition_21 = ProjectInjectKoinViewModelsClosure1x22
    val rootScope_21 = module.b()
    val options_21 = module.e(false)
    val def_21 = BeanDefinition(rootScope_21, AudioCallRecipientSelectionViewModel::class, null, definition_21, Kind.Factory, emptyList(), options_21)
    rootScope_21.g(def_21)
    org.koin.androidx.viewmodel.c.a_2.a(def_21)
    val definition_22 = ProjectInjectKoinViewModelsClosure1x23
    val rootScope_22 = module.b()
    val options_22 = module.e(false)
    val def_22 = BeanDefinition(rootScope_22, BulletinViewModel::class, null, definition_22, Kind.Factory, emptyList(), options_22)
    rootScope_22.g(def_22)
    org.koin.androidx.viewmodel.c.a_2.a(def_22)
    val definition_23 = ProjectInjectKoinViewModelsClosure1x24
    val rootScope_23 = module.b()
    val options_23 = module.e(false)
    val def_23 = BeanDefinition(rootScope_23, BulletinDetailViewModel::class, null, definition_23, Kind.Factory, emptyList(), options_23)
    rootScope_23.g(def_23)
    org.koin.androidx.viewmodel.c.a_2.a(def_23)
    val definition_24 = ProjectInjectKoinViewModelsClosure1x25
    val rootScope_24 = module.b()
    val options_24 = module.e(false)
    val def_24 = BeanDefinition(rootScope_24, SettingsViewModel::class, null, definition_24, Kind.Factory, emptyList(), options_24)
    rootScope_24.g(def_24)
    org.koin.androidx.viewmodel.c.a_2.a(def_24)
    val definition_25 = ProjectInjectKoinViewModelsClosure1x26
    val rootScope_25 = module.b()
    val options_25 = module.e(false)
    val def_25 = BeanDefinition(rootScope_25, SettingsPhoneNumberViewModel::class, null, definition_25, Kind.Factory, emptyList(), options_25)
    rootScope_25.g(def_25)
    org.koin.androidx.viewmodel.c.a_2.a(def_25)
    val definition_26 = ProjectInjectKoinViewModelsClosure1x27
    val rootScope_26 = module.b()
    val options_26 = module.e(false)
    val def_26 = BeanDefinition(rootScope_26, SettingsWalkingSpeedViewModel::class, null, definition_26, Kind.Factory, emptyList(), options_26)
    rootScope_26.g(def_26)
    org.koin.androidx.viewmodel.c.a_2.a(def_26)
    val definition_27 = ProjectInjectKoinViewModelsClosure1x28
    val rootScope_27 = module.b()
    val options_27 = module.e(false)
    val def_27 = BeanDefinition(rootScope_27, SettingsNotificationsViewModel::class, null, definition_27, Kind.Factory, emptyList(), options_27)
    rootScope_27.g(def_27)
    org.koin.androidx.viewmodel.c.a_2.a(def_27)
    val definition_28 = ProjectInjectKoinViewModelsClosure1x29
    val rootScope_28 = module.b()
    val options_28 = module.e(false)
    val def_28 = BeanDefinition(rootScope_28, SettingsLocationViewModel::class, null, definition_28, Kind.Factory, emptyList(), options_28)
    rootScope_28.g(def_28)
    org.koin.androidx.viewmodel.c.a_2.a(def_28)
    val definition_29 = ProjectInjectKoinViewModelsClosure1x30
    val rootScope_29 = module.b()
    val options_29 = module.e(false)
    val def_29 = BeanDefinition(rootScope_29, SettingsFavouriteElevatorsViewModel::class, null, definition_29, Kind.Factory, emptyList(), options_29)
    rootScope_29.g(def_29)
    org.koin.androidx.viewmodel.c.a_2.a(def_29)
    val definition_30 = ProjectInjectKoinViewModelsClosure1x31
    val rootScope_30 = module.b()
    val options_30 = module.e(false)
    val def_30 = BeanDefinition(rootScope_30, SettingsAddAlexaViewModel::class, null, definition_30, Kind.Factory, emptyList(), options_30)
    rootScope_30.g(def_30)
    org.koin.androidx.viewmodel.c.a_2.a(def_30)
    val definition_31 = ProjectInjectKoinViewModelsClosure1x32
    val rootScope_31 = module.b()
    val options_31 = module.e(false)
    val def_31 = BeanDefinition(rootScope_31, SettingsMyAlexaViewModel::class, null, definition_31, Kind.Factory, emptyList(), options_31)
    rootScope_31.g(def_31)
    org.koin.androidx.viewmodel.c.a_2.a(def_31)
    val definition_32 = ProjectInjectKoinViewModelsClosure1x33
    val rootScope_32 = module.b()
    val options_32 = module.e(false)
    val def_32 = BeanDefinition(rootScope_32, SettingsMyAlexaElevatorSelectionViewModel::class, null, definition_32, Kind.Factory, emptyList(), options_32)
    rootScope_32.g(def_32)
    org.koin.androidx.viewmodel.c.a_2.a(def_32)
    val definition_33 = ProjectInjectKoinViewModelsClosure1x34
    val rootScope_33 = module.b()
    val options_33 = module.e(false)
    val def_33 = BeanDefinition(rootScope_33, SettingsMyAlexaLandingFloorViewModel::class, null, definition_33, Kind.Factory, emptyList(), options_33)
    rootScope_33.g(def_33)
    org.koin.androidx.viewmodel.c.a_2.a(def_33)
    val definition_34 = ProjectInjectKoinViewModelsClosure1x35
    val rootScope_34 = module.b()
    val options_34 = module.e(false)
    val def_34 = BeanDefinition(rootScope_34, SettingsAlexaDevicesViewModel::class, null, definition_34, Kind.Factory, emptyList(), options_34)
    rootScope_34.g(def_34)
    org.koin.androidx.viewmodel.c.a_2.a(def_34)
    val definition_35 = ProjectInjectKoinViewModelsClosure1x36
    val rootScope_35 = module.b()
    val options_35 = module.e(false)
    val def_35 = BeanDefinition(rootScope_35, SettingsHomeFloorViewModel::class, null, definition_35, Kind.Factory, emptyList(), options_35)
    rootScope_35.g(def_35)
    org.koin.androidx.viewmodel.c.a_2.a(def_35)
    val definition_36 = ProjectInjectKoinViewModelsClosure1x37
    val rootScope_36 = module.b()
    val options_36 = module.e(false)
    val def_36 = BeanDefinition(rootScope_36, FeedbackViewModel::class, null, definition_36, Kind.Factory, emptyList(), options_36)
    rootScope_36.g(def_36)
    org.koin.androidx.viewmodel.c.a_2.a(def_36)
    val definition_37 = ProjectInjectKoinViewModelsClosure1x38
    val rootScope_37 = module.b()
    val options_37 = module.e(false)
    val def_37 = BeanDefinition(rootScope_37, HelpFacilityManagerViewModel::class, null, definition_37, Kind.Factory, emptyList(), options_37)
    rootScope_37.g(def_37)
    org.koin.androidx.viewmodel.c.a_2.a(def_37)
    val definition_38 = ProjectInjectKoinViewModelsClosure1x39
    val rootScope_38 = module.b()
    val options_38 = module.e(false)
    val def_38 = BeanDefinition(rootScope_38, LoadingViewModel::class, null, definition_38, Kind.Factory, emptyList(), options_38)
    rootScope_38.g(def_38)
    org.koin.androidx.viewmodel.c.a_2.a(def_38)
    val definition_39 = ProjectInjectKoinViewModelsClosure1x40
    val rootScope_39 = module.b()
    val options_39 = module.e(false)
    val def_39 = BeanDefinition(rootScope_39, LoginViewModel::class, null, definition_39, Kind.Factory, emptyList(), options_39)
    rootScope_39.g(def_39)
    org.koin.androidx.viewmodel.c.a_2.a(def_39)
    val definition_40 = ProjectInjectKoinViewModelsClosure1x41
    val rootScope_40 = module.b()
    val options_40 = module.e(false)
    val def_40 = BeanDefinition(rootScope_40, ResetPasswordViewModel::class, null, definition_40, Kind.Factory, emptyList(), options_40)
    rootScope_40.g(def_40)
    org.koin.androidx.viewmodel.c.a_2.a(def_40)
    val definition_41 = ProjectInjectKoinViewModelsClosure1x42
    val rootScope_41 = module.b()
    val options_41 = module.e(false)
    val def_41 = BeanDefinition(rootScope_41, KeyTagScannerViewModel::class, null, definition_41, Kind.Factory, emptyList(), options_41)
    rootScope_41.g(def_41)
    org.koin.androidx.viewmodel.c.a_2.a(def_41)
    val definition_42 = ProjectInjectKoinViewModelsClosure1x43
    val rootScope_42 = module.b()
    val options_42 = module.e(false)
    val def_42 = BeanDefinition(rootScope_42, LogoutViewModel::class, null, definition_42, Kind.Factory, emptyList(), options_42)
    rootScope_42.g(def_42)
    org.koin.androidx.viewmodel.c.a_2.a(def_42)
    val definition_43 = ProjectInjectKoinViewModelsClosure1x44
    val rootScope_43 = module.b()
    val options_43 = module.e(false)
    val def_43 = BeanDefinition(rootScope_43, WebViewViewModel::class, null, definition_43, Kind.Factory, emptyList(), options_43)
    rootScope_43.g(def_43)
    org.koin.androidx.viewmodel.c.a_2.a(def_43)
    val definition_44 = ProjectInjectKoinViewModelsClosure1x45
    val rootScope_44 = module.b()
    val options_44 = module.e(false)
    val def_44 = BeanDefinition(rootScope_44, MigrationUserInfoViewModel::class, null, definition_44, Kind.Factory, emptyList(), options_44)
    rootScope_44.g(def_44)
    org.koin.androidx.viewmodel.c.a_2.a(def_44)
    val definition_45 = ProjectInjectKoinViewModelsClosure1x46
    val rootScope_45 = module.b()
    val options_45 = module.e(false)
    val def_45 = BeanDefinition(rootScope_45, MigrationChangePasswordViewModel::class, null, definition_45, Kind.Factory, emptyList(), options_45)
    rootScope_45.g(def_45)
    org.koin.androidx.viewmodel.c.a_2.a(def_45)
  }
}
