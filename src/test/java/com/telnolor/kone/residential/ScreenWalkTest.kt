package com.telnolor.kone.residential

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jalveria.ito.login.R as LoginR
import com.telnolor.kone.residential.AppLauncher.navController
import com.telnolor.kone.residential.AppLauncher.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A new resident's first walk through the app on a phone of 360 x 740 dp, each step a finger's touch at the middle of
 * what it names: every screen on the way shows its controls and texts with a size, on the screen and uncovered, and the
 * touch reaches the control that shows there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : StartedAppTest() {

    private fun window() = activity.window.decorView

    /** The view on top at ([x], [y]) under [view]: the last drawn one that paints there. */
    private fun top(view: View, x: Int, y: Int): View? {
        val at = IntArray(2).also(view::getLocationInWindow)
        if (view.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) top(view.getChildAt(i), x, y)?.let { return it }
        val paints = view.background != null || (view is TextView && view.text.isNotBlank()) || (view is ImageView && view.drawable != null)
            || (view !is ViewGroup && view !is TextView && view !is ImageView && view.javaClass != View::class.java)
        return view.takeIf { paints }
    }

    /**
     * Every shown control and text has a size and lies within the window, with nothing drawn over its middle; or it lies
     * within the list or scroll view that holds it.
     */
    private fun assertUsable(view: View = window(), bounds: Rect? = Rect(0, 0, window().width, window().height)) {
        if (!view.isShown) return
        val at = IntArray(2).also(view::getLocationInWindow)
        val place = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        if ((view.isClickable && view.isEnabled) || (view is TextView && view.text.isNotBlank())) {
            val name = "${view.javaClass.simpleName} '${(view as? TextView)?.text ?: view.contentDescription ?: ""}' at $place"
            assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
            assertTrue("$name is off the screen", bounds == null || bounds.contains(place))
            val over = if (bounds == null) null else top(window(), place.centerX(), place.centerY())
            assertTrue("$name is covered by ${over?.javaClass?.simpleName} '${(over as? TextView)?.text ?: ""}'",
                over == null || generateSequence<Any>(over) { (it as View).parent as? View }.any { it === view }
                    || generateSequence<Any>(view) { (it as View).parent as? View }.any { it === over })
        }
        val scrolls = view is RecyclerView || view is ScrollView || view is NestedScrollView || view is AdapterView<*>
        if (view is ViewGroup) for (i in 0 until view.childCount) assertUsable(view.getChildAt(i), if (scrolls) null else bounds)
    }

    /** What the screen shows: the texts of its shown views, with their places. */
    private fun shown(view: View = window()): List<String> = if (!view.isShown) emptyList() else
        listOf("${(view as? TextView)?.text} ${IntArray(2).also(view::getLocationInWindow).toList()} ${view.width}x${view.height}") +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /** Waits until the screen has loaded what it shows (nothing changed for a while), then checks it as [assertUsable] does. */
    private fun assertSettledScreenUsable() {
        var last = emptyList<String>()
        var same = 0
        AppLauncher.idleUntil { val now = shown(); same = if (now == last) same + 1 else 0; last = now; Thread.sleep(50); same == 5 }
        assertUsable()
    }

    /** The shown view that says [text], once it shows. */
    private fun find(text: String): View {
        val found = ArrayList<View>()
        waitFor({ "'$text' not shown" }) {
            found.clear()
            window().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            found.any { it.isShown }
        }
        return found.first { it.isShown }
    }

    /** Touches the middle of the view that says [text], as a finger does. */
    private fun tap(text: String) {
        val view = find(text)
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            window().dispatchTouchEvent(touch)
            touch.recycle()
        }
    }

    /** Touches [text] and waits for the screen [destination]: the touch reached its control. */
    private fun go(text: String, destination: Int) {
        tap(text)
        val nav = navController(activity)
        waitFor({ "'$text' led to ${nav.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }}" }) {
            nav.currentDestination?.id == destination && AppLauncher.screen<androidx.fragment.app.Fragment>(activity).view != null }
        assertSettledScreenUsable()
    }

    @Test
    fun aNewResidentWalksFromTheSignInThroughTheTabsSettingsHelpLiftsAndBulletins() {
        activity = AppLauncher.launch().also { AppLauncher.controller = it }.get()
        AppLauncher.moveToCognito(backend, user, "Secret-123")
        AppLauncher.grantAll()
        waitFor({ "no login" }) { navController(activity).currentDestination?.id == R.id.loginFragment }
        assertSettledScreenUsable()
        go(activity.getString(LoginR.string.login_forgot_password), R.id.resetPasswordFragment)
        go(activity.getString(LoginR.string.reset_password_back), R.id.loginFragment)
        activity.findViewById<TextInputLayout>(LoginR.id.emailLayout)!!.editText!!.setText(user)
        activity.findViewById<TextInputLayout>(LoginR.id.passwordLayout)!!.editText!!.setText("Secret-123")
        go(activity.getString(LoginR.string.login_button), R.id.mainFragment)

        find("Main entrance") // the home lists the doors and lifts
        assertSettledScreenUsable()
        for ((tab, shows) in listOf(R.string.mainFragment_navigation_users to "Alex Resident",
                R.string.mainFragment_navigation_intercom to activity.getString(R.string.doorbell_nameplates_title), R.string.mainFragment_navigation_home to "Lifts A")) {
            tap(activity.getString(tab))
            find(shows)
            assertSettledScreenUsable()
        }
        go(activity.getString(R.string.mainFragment_menu_settings), R.id.settingsFragment)
        go(activity.getString(R.string.settings_back), R.id.mainFragment)
        go(activity.getString(R.string.mainFragment_menu_help), R.id.helpFragment)
        go(activity.getString(R.string.button_close), R.id.mainFragment)
        tap("Lifts A")
        find(activity.getString(R.string.home_elevator_control_confirm_button_elevator_text)) // the lift's control
        assertSettledScreenUsable()
        go("Sauna", R.id.bulletinDetailFragment)
    }
}
