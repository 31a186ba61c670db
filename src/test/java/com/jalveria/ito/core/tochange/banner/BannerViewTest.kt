package com.jalveria.ito.core.tochange.banner

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalveria.ito.core.R
import com.jalveria.ito.core.di.CoreInjectKoin
import com.jalveria.ito.core.notification.NotificationController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/** The banner every screen shows its messages in, with its view model as CoreInjectKoin registers it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerViewTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eventsStayAboveErrorsAndEachGoesAfterItsDuration() {
        // notifications are not shown on this path
        val notifications = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationController::class.java)) { _, m, _ ->
            error("${m.name} is not called here")
        } as NotificationController
        startKoin { modules(CoreInjectKoin().viewModels, module { single { notifications } }) }
        val banner = BannerView(RuntimeEnvironment.getApplication())

        banner.showEntry(BannerEntry.Error("No connection"))
        banner.showEntry(BannerEntry.Event("Lift called"))
        banner.showEntry(BannerEntry.Error(resId = R.string.loading))
        assertEquals(listOf("Lift called", "Loading…", "No connection"), texts(banner))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerEntry.Duration.DURATION_SHORT))
        assertEquals(listOf("Lift called"), texts(banner))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerEntry.Duration.MEDIUM))
        assertEquals(emptyList<String>(), texts(banner))
    }

    private fun texts(banner: BannerView): List<String> {
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        banner.layout(0, 0, 1080, banner.measuredHeight)
        val list = banner.findViewById<RecyclerView>(R.id.bannerEntriesRecyclerView)!!
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.bannerItemMessageTextView)!!.text.toString()
        }
    }
}
