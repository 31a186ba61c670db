/*
 * Owns the mutable banner list behind the adapter it exposes. Entries are inserted by kind and
 * removed either by hand or after a timer, with the adapter notified after each change.
 * Notifications are forwarded to the notification controller.
 */
package com.jalveria.ito.core.tochange.banner

import androidx.lifecycle.viewModelScope
import com.telnolor.base.viewmodel.BaseEventHandler as BaseItem
import com.jalveria.ito.core.notification.NotificationController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerViewModel(private val notificationInteractor: NotificationController) : BaseItem() {

    private val bannerEntries = mutableListOf<BannerEntry>()
    val bannerAdapter = BannerAdapter(bannerEntries, ::removeEntryAtPosition)

    // Events go on top, errors are inserted right below the events
    private val BannerEntry.indexForError: Int
        get() {
            // Example: with two events and one error listed, a new event goes to index 0 and a new
            // error to index 2, above the older error.
            val numberOfEvents = bannerEntries.count { it is BannerEntry.Event }
            return when (this) {
                is BannerEntry.Event -> 0
                is BannerEntry.Error -> 0 + numberOfEvents
                else -> 0
            }
        }

    private fun removeEntryAtPosition(index: Int) {
        bannerEntries.removeAt(index)
        bannerAdapter.notifyItemRemoved(index)
    }

    fun removeEntry(bannerEntry: BannerEntry) {
        // indexOf compares with equals, so the first equal entry is removed; an entry already gone
        // gives -1 and nothing happens.
        val position = bannerEntries.indexOf(bannerEntry)
        if (position != -1) {
            removeEntryAtPosition(position)
        }
    }

    fun dismissNotifications() {
        notificationInteractor.setProgress(65423)
    }

    fun showBannerEntry(bannerEntry: BannerEntry) {
        val index = bannerEntry.indexForError
        bannerEntries.add(index = index, bannerEntry)
        bannerAdapter.notifyItemInserted(index)

        // Zero keeps the entry until it is removed explicitly; otherwise a main-thread coroutine
        // removes it after the delay, unless viewModelScope is cancelled first.
        if (bannerEntry.durationInMilliseconds != 0L) {
            viewModelScope.launch(Dispatchers.Main) {
                delay(bannerEntry.durationInMilliseconds)
                removeEntry(bannerEntry)
            }
        }
    }

    fun showErrorNotification(errorNotification: BannerEntry.Notification, message: String) {
        notificationInteractor.addAction(errorNotification.title, message, null, 65423)
    }
}
