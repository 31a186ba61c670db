package com.telnolor.base.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun anEventIsDeliveredOnceAndNotAgainToALaterObserver() {
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String?>()
        val later = mutableListOf<String?>()
        event.observe(Owner()) { first.add(it) }

        event.value = "navigate"
        event.observe(Owner()) { later.add(it) }

        assertEquals(listOf("navigate"), first)
        assertEquals(emptyList<String?>(), later)
    }
}
