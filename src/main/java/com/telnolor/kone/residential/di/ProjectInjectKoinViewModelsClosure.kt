/*
 * Fills a Koin module with view model definitions for the app's screens: main, home, users and key
 * tags, doorbell, bulletins, settings, help, loading, login, logout, web view and migration. The
 * object is itself a function of Module, so passing it to a module builder runs invoke once
 * against that module. Each call pairs a view model type with a definition object. Koin keeps the
 * definition and runs it only when that type is requested, so no view model is built while the
 * module is being filled. Lookups are keyed by the type argument given to viewModel, not by the
 * definition's own class.
 */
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers every screen's view model as a factory definition in the module's root scope
 * and flags each definition as a view model.
 */
internal object ProjectInjectKoinViewModelsClosure : Function1<Module, Unit> {
  /**
   * Because the object implements Function1<Module, Unit>, it has the same type as a Module.() ->
   * Unit block and can be given wherever one is expected. The order of the calls below does not
   * change what a request returns, since each definition runs only at lookup time and its
   * dependencies are resolved then. Each view model type appears once in this list, so within this
   * module every type maps to a single definition with no qualifier.
   */
  public override operator fun invoke(module: Module): Unit {
    // Keyed by BaseEventHandler itself. A caller must ask for exactly BaseEventHandler; asking for
    // a subclass of it does not reach this definition.
    module.viewModel<BaseEventHandler>(definition = ProjectInjectKoinViewModelsClosure1x1)
    module.viewModel<MainViewModel>(definition = ProjectInjectKoinViewModelsClosure1x2)
    module.viewModel<HomeViewModel>(definition = ProjectInjectKoinViewModelsClosure1x3)
    module.viewModel<HomeElementListViewModel>(definition = ProjectInjectKoinViewModelsClosure1x4)
    module.viewModel<HomeElevatorControlViewModel>(definition = ProjectInjectKoinViewModelsClosure1x5)
    module.viewModel<LiftStatusPanelViewModel>(definition = ProjectInjectKoinViewModelsClosure1x6)
    // The users group holds the list, keys, details and add screens, followed by the per-key-type
    // sections. Each pairing is a separate entry, so removing one screen's line does not affect
    // the others.
    module.viewModel<UsersListViewModel>(definition = ProjectInjectKoinViewModelsClosure1x7)
    module.viewModel<UsersKeysViewModel>(definition = ProjectInjectKoinViewModelsClosure1x8)
    module.viewModel<UsersDetailsViewModel>(definition = ProjectInjectKoinViewModelsClosure1x9)
    module.viewModel<UsersAddViewModel>(definition = ProjectInjectKoinViewModelsClosure1x10)
    module.viewModel<HelpViewModel>(definition = ProjectInjectKoinViewModelsClosure1x11)
    // KeyTagActivation and KeyTagActivated come from the core access package rather than the
    // residential UI packages. They are still registered in this same module, so they resolve from
    // it once it is loaded.
    module.viewModel<KeyTagActivationViewModel>(definition = ProjectInjectKoinViewModelsClosure1x12)
    module.viewModel<KeyTagActivatedViewModel>(definition = ProjectInjectKoinViewModelsClosure1x13)
    module.viewModel<KeyTagSectionViewModel>(definition = ProjectInjectKoinViewModelsClosure1x14)
    module.viewModel<UsersDoorSelectorViewModel>(definition = ProjectInjectKoinViewModelsClosure1x15)
    module.viewModel<KeyCodeSectionViewModel>(definition = ProjectInjectKoinViewModelsClosure1x16)
    module.viewModel<KoneFlowSectionViewModel>(definition = ProjectInjectKoinViewModelsClosure1x17)
    // The doorbell entries cover the doorbell, call log detail, nameplate detail and the video and
    // audio recipient selection screens. Each type gets a fresh instance per view model owner,
    // following Koin's view model handling.
    module.viewModel<DoorbellViewModel>(definition = ProjectInjectKoinViewModelsClosure1x18)
    module.viewModel<CallLogDetailViewModel>(definition = ProjectInjectKoinViewModelsClosure1x19)
    module.viewModel<NameplateDetailViewModel>(definition = ProjectInjectKoinViewModelsClosure1x20)
    module.viewModel<VideoCallRecipientSelectionViewModel>(definition = ProjectInjectKoinViewModelsClosure1x21)
    module.viewModel<AudioCallRecipientSelectionViewModel>(definition = ProjectInjectKoinViewModelsClosure1x22)
    module.viewModel<BulletinViewModel>(definition = ProjectInjectKoinViewModelsClosure1x23)
    module.viewModel<BulletinDetailViewModel>(definition = ProjectInjectKoinViewModelsClosure1x24)
    // The settings entries run from the main settings screen through phone number, walking speed,
    // notifications, location, favourite elevators, the voice assistant screens and home floor.
    // Every one is keyed by its own concrete class.
    module.viewModel<SettingsViewModel>(definition = ProjectInjectKoinViewModelsClosure1x25)
    module.viewModel<SettingsPhoneNumberViewModel>(definition = ProjectInjectKoinViewModelsClosure1x26)
    module.viewModel<SettingsWalkingSpeedViewModel>(definition = ProjectInjectKoinViewModelsClosure1x27)
    module.viewModel<SettingsNotificationsViewModel>(definition = ProjectInjectKoinViewModelsClosure1x28)
    module.viewModel<SettingsLocationViewModel>(definition = ProjectInjectKoinViewModelsClosure1x29)
    module.viewModel<SettingsFavouriteElevatorsViewModel>(definition = ProjectInjectKoinViewModelsClosure1x30)
    module.viewModel<SettingsAddAlexaViewModel>(definition = ProjectInjectKoinViewModelsClosure1x31)
    module.viewModel<SettingsMyAlexaViewModel>(definition = ProjectInjectKoinViewModelsClosure1x32)
    module.viewModel<SettingsMyAlexaElevatorSelectionViewModel>(definition = ProjectInjectKoinViewModelsClosure1x33)
    module.viewModel<SettingsMyAlexaLandingFloorViewModel>(definition = ProjectInjectKoinViewModelsClosure1x34)
    module.viewModel<SettingsAlexaDevicesViewModel>(definition = ProjectInjectKoinViewModelsClosure1x35)
    module.viewModel<SettingsHomeFloorViewModel>(definition = ProjectInjectKoinViewModelsClosure1x36)
    module.viewModel<FeedbackViewModel>(definition = ProjectInjectKoinViewModelsClosure1x37)
    module.viewModel<HelpFacilityManagerViewModel>(definition = ProjectInjectKoinViewModelsClosure1x38)
    module.viewModel<LoadingViewModel>(definition = ProjectInjectKoinViewModelsClosure1x39)
    // Login and reset password come from the login package. KeyTagScanner sits between them and
    // logout, so this list is not grouped by package, and a new entry can go anywhere without
    // changing behaviour.
    module.viewModel<LoginViewModel>(definition = ProjectInjectKoinViewModelsClosure1x40)
    module.viewModel<ResetPasswordViewModel>(definition = ProjectInjectKoinViewModelsClosure1x41)
    module.viewModel<KeyTagScannerViewModel>(definition = ProjectInjectKoinViewModelsClosure1x42)
    module.viewModel<LogoutViewModel>(definition = ProjectInjectKoinViewModelsClosure1x43)
    module.viewModel<WebViewViewModel>(definition = ProjectInjectKoinViewModelsClosure1x44)
    module.viewModel<MigrationUserInfoViewModel>(definition = ProjectInjectKoinViewModelsClosure1x45)
    // This is the last registration. To add a screen, import its class and add one line here with
    // its own definition. If a line is missing, any request for that type fails at lookup time
    // with Koin's no-definition error, not when the module is loaded.
    module.viewModel<MigrationChangePasswordViewModel>(definition = ProjectInjectKoinViewModelsClosure1x46)
  }
}
