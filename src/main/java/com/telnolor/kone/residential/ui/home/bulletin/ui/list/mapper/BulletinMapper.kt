/*
 * Turns a Bulletin into a BulletinUiModel, filling null text with empty strings and read with
 * false. The display date and remaining days come from the optional validity window via TimeUtil.
 * isNotInPast checks the same window end separately.
 */
package com.telnolor.kone.residential.ui.home.bulletin.ui.list.mapper

import com.jalveria.ito.core.data.entities.data.Bulletin
import com.jalveria.ito.core.tochange.TimeUtil
import com.jalveria.ito.core.tochange.bulletin.model.BulletinUiModel
import java.util.Calendar

object BulletinMapper {

    private const val DEFAULT_EXPIRE_DAYS = 15
    private const val VALUE_FOR_ONGOING_DAY = 1

    /**
     * Uses the current time unless validity, its start and its timezone are all present; in that
     * case the start is shifted into that timezone before becoming a Calendar.
     */
    private fun determineDate(timeUtil: TimeUtil, validFrom: Bulletin.Validity?): Calendar {
        val fromMillis = validFrom?.from
        val timezone = validFrom?.timezone
        return if (validFrom == null || fromMillis == null || timezone == null) {
            Calendar.getInstance()
        } else {
            timeUtil.toCalendar(timeUtil.toTimeZoneMillis(fromMillis, timezone))
        }
    }

    /**
     * Returns null without a positive end and 15 without a timezone; otherwise it returns
     * daysBetween plus one, so a daysBetween of 3 gives 4.
     */
    private fun Bulletin.Validity.getExpireDays(timeUtil: TimeUtil): Int? {
        if (to?.let { it > 0 } != true) {
            return null
        }
        return to?.let { to ->
            timezone?.let { timezone ->
                timeUtil.daysBetween(timeUtil.toTimeZoneMillis(to, timezone).toLong()) + VALUE_FOR_ONGOING_DAY
            } ?: DEFAULT_EXPIRE_DAYS
        }
    }

    /**
     * True unless a positive end and a timezone both exist and hasNotPassed returns false; to!!
     * relies on the positive check just above.
     */
    fun Bulletin.Validity.isNotInPast(timeUtil: TimeUtil): Boolean {
        return if (to?.let { it > 0 } == true) {
            timezone?.let {
                timeUtil.hasNotPassed(timeUtil.toTimeZoneMillis(to!!, it).toLong())
            } ?: true
        } else {
            true
        }
    }

    fun Bulletin.toUiModel(timeUtil: TimeUtil): BulletinUiModel {
        return BulletinUiModel(
            body ?: "",
            id ?: "",
            read ?: false,
            sender ?: "",
            title ?: "",
            determineDate(timeUtil, validity),
            validity?.getExpireDays(timeUtil),
        )
    }
}
