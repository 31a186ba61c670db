package com.telnolor.kone.residential.ui

import android.view.View
import android.widget.TextView
import com.jalveria.ito.backend.BackendStandIn
import com.jalveria.ito.core.network.auth.Session
import com.jalveria.ito.core.network.auth.SessionStorage
import com.telnolor.kone.residential.AppLauncher
import com.telnolor.kone.residential.R
import com.telnolor.kone.residential.ui.feedback.FeedbackActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home screens' jobs (issue 9) from the running app: the real ProjectApplication against the backend stand-in.
 * The application builds its backend clients while it starts (before a test's fields), so the stand-in runs for the
 * whole class and each test signs in a resident of its own.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensUserJobsTest {

    companion object {
        private lateinit var backend: BackendStandIn
        private var residents = 0

        @JvmStatic @BeforeClass
        fun startBackend() { backend = BackendStandIn().apply { start() } }

        @JvmStatic @AfterClass
        fun stopBackend() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /** Seeds a resident with a home of their own on the stand-in and stores their session as a sign-in would. */
    private fun signedIn(): String {
        val user = "resident${++residents}@example.com"
        backend.seed(user, "Secret-123")
        val tokens = backend.signIn(user, "Secret-123")!!
        SessionStorage(RuntimeEnvironment.getApplication()).saveSession(Session(user, tokens["accessToken"].asString,
            tokens["expiresAt"].asLong, tokens["identityToken"].asString, user, tokens["refreshToken"].asString))
        return user
    }

    @Test
    fun feedbackIsSentFromTheFeedbackScreen() {
        signedIn()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The form shows once the form definition and the user's data are loaded.
        AppLauncher.idleUntil { activity.findViewById<View>(R.id.feedback_form_scrollView)?.visibility == View.VISIBLE }
        assertEquals("Feedback", activity.findViewById<TextView>(R.id.feedback_title_textView)!!.text.toString())
        activity.findViewById<View>(R.id.feedback_smiley_happy_button)!!.performClick()
        activity.findViewById<TextView>(R.id.feedback_comment_editText)!!.text = "Doors open fast"
        activity.findViewById<View>(R.id.feedback_send_button)!!.performClick()
        AppLauncher.idleUntil { backend.feedback.isNotEmpty() }
        val sent = backend.feedback.single()["feedbackData"].asJsonObject
        assertEquals("1", sent["sentiment"].asString)
        assertEquals("Doors open fast", sent["comment"].asString)
        AppLauncher.idleUntil { activity.findViewById<View>(R.id.feedback_thanks_constraintLayout)!!.visibility == View.VISIBLE }
    }
}
