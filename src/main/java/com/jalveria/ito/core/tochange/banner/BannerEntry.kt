/*
 * Describes the entries a banner list can show: timed Event and Error entries with a click action,
 * and Notification entries with a title. Each entry carries its text directly or as a string
 * resource ID.
 */
package com.jalveria.ito.core.tochange.banner

sealed class BannerEntry(
    open var message: String? = null,
    open var resId: Int? = null,
    open val durationInMilliseconds: Long = 0L,
    open val onClick: () -> Unit = {}
) {

    data class Event(
        override var message: String? = null,
        override var resId: Int? = null,
        override val durationInMilliseconds: Long = Duration.MEDIUM,
        override val onClick: () -> Unit = {}

    ) : BannerEntry(message, durationInMilliseconds = durationInMilliseconds, onClick = onClick)

    // Errors stay for 5000 ms by default, shorter than the 8000 ms used by Events.
    data class Error(
        override var message: String? = null,
        override var resId: Int? = null,
        override val durationInMilliseconds: Long = Duration.DURATION_SHORT,
        override val onClick: () -> Unit = {}

    ) : BannerEntry(message, durationInMilliseconds = durationInMilliseconds, onClick = onClick)

    // Notifications keep the base defaults of zero duration and a no-op click.
    data class Notification(
        override var message: String? = null,
        override var resId: Int? = null,
        var title: String = ""

    ) : BannerEntry(message, resId)

    object Duration {
        const val DURATION_SHORT = 5000L
        const val MEDIUM = 8000L
    }
}
