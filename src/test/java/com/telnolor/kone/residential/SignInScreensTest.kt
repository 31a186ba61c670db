package com.telnolor.kone.residential

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.jalveria.ito.login.ui.ResetPasswordFragment
import com.telnolor.kone.residential.AppLauncher.click
import com.telnolor.kone.residential.AppLauncher.waitFor
import com.telnolor.kone.residential.ui.cognito.MigrationChangePasswordFragment
import com.telnolor.kone.residential.ui.main.MainFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.jalveria.ito.login.R as LoginR

/** The sign-in screens of the started app: password reset, the move from App ID to Cognito, a new phone and its setup wizard. */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest : StartedAppTest() {

    private fun shows(root: View, text: String) = waitFor({ "'$text' not shown" }) {
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }

    private fun tap(button: View) { AppLauncher.idleUntil { button.isEnabled }; button.performClick() }

    /** Waits for the main screen with the account's home (its permission p1). */
    private fun mainScreenWithHome() {
        val nav = AppLauncher.navController(activity)
        waitFor({ "at ${nav.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }}" }) {
            nav.currentDestination?.id == R.id.mainFragment &&
                AppLauncher.screen<Fragment>(activity).let { it is MainFragment && it.viewModel?.selectedFacilityPermission?.value?.id == "p1" } }
    }

    @Test
    fun forgotPasswordOpensTheResetScreenWhichSendsTheLinkToAKnownAddressOnly() {
        activity = AppLauncher.launch().get()
        val nav = AppLauncher.navController(activity)
        AppLauncher.idleUntil { nav.currentDestination?.id == R.id.loginFragment }
        val reset = AppLauncher.open<ResetPasswordFragment>(activity, R.id.resetPasswordFragment) {
            click(activity.findViewById<View>(LoginR.id.loginLayout)!!, activity.getString(LoginR.string.login_forgot_password)) }
        fun send(address: String) { reset.binding.emailInput.setText(address); tap(reset.binding.submitButton) }

        send("nobody@example.com")
        shows(reset.binding.banner, activity.getString(LoginR.string.reset_password_email_not_found))
        send(user)
        shows(reset.requireView(), activity.getString(LoginR.string.reset_password_reset_email_sent_text))
        assertEquals(View.GONE, reset.binding.submitButton.visibility)
    }

    @Test
    fun anAppIdAccountInMigrationChangesItsPasswordAndReachesItsHomeWithCognito() {
        backend.setMigrationPhase(user, 1)
        activity = AppLauncher.launch().get()
        AppLauncher.grantAll()
        AppLauncher.signIn(activity, user, "Secret-123", until = R.id.migrationUserInfoFragment)
        val change = AppLauncher.open<MigrationChangePasswordFragment>(activity, R.id.migrationChangePasswordFragment) {
            click(AppLauncher.screen<Fragment>(activity).requireView(), activity.getString(R.string.migration_update_password)) }
        fun save(current: String) {
            change.binding.currentPasswordEdit.setText(current)
            change.binding.newPasswordEdit.setText("Harbour-456")
            change.binding.confirmPasswordEdit.setText("Harbour-456")
            tap(change.binding.confirmButton)
        }

        save("Wrong-123")
        shows(change.binding.errorBanner, activity.getString(R.string.migration_old_password_invalid_error))
        save("Secret-123")
        mainScreenWithHome()
    }

    @Test
    fun anAccountOnANewPhoneMovesHereInTheReplacementDialogAndIsLedThroughTheWizardToItsHome() {
        AppLauncher.moveToCognito(backend, user, "Secret-123")
        OkHttpClient().newCall(Request.Builder().url(backend.server.url("/api/v2.2/app/user/smartphone")).put("".toRequestBody())
            .header("Authorization", "Bearer ${backend.signIn(user, "Secret-123")!!["accessToken"].asString}")
            .header("smartphoneId", "the-old-phone").build()).execute().close() // activated on another phone
        activity = AppLauncher.launch().get() // nothing granted yet on this phone, and its battery saving on for the app
        shadowOf(activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(activity.packageName, false)
        AppLauncher.signIn(activity, user, "Secret-123", until = R.id.loginFragment)

        waitFor({ "no dialog" }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(LoginR.string.replacement_dialog_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // this phone is registered now: the setup wizard leads through each permission, the battery, the key tag and the summary
        for (button in listOf(R.string.microphonePermissionButton, R.string.cameraPermissionButton, R.string.locationPermissionButton)) {
            tapButton(activity.getString(button))
            val request = shadowOf(activity).nextStartedActivityForResult.intent // the system's dialog: the user allows
            val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            shadowOf(activity.application).grantPermissions(*names)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        }
        tapButton(activity.getString(R.string.permission_not_now), on = activity.getString(R.string.batteryOptimizationButton))
        tapButton(activity.getString(R.string.keyTagActivationLater))
        tapButton(activity.getString(R.string.wizard_summary_lets_go))
        mainScreenWithHome()
    }

    /** Taps the button that shows [text] once it shows on the screen that shows [on]. */
    private fun tapButton(text: String, on: String = text) {
        val nav = AppLauncher.navController(activity)
        fun buttons(text: String) = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .filter { it is Button && it.isShown }
        waitFor({ "no $text at ${nav.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }}" }) {
            buttons(on).isNotEmpty() && buttons(text).size == 1 }
        buttons(text).single().performClick()
    }
}
