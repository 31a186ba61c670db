/*
 * Formats epoch-millisecond times as dates or day-month-time strings, rebuilds a wall-clock time
 * in another time zone, and compares times against the current clock in whole days or as
 * deadlines. The methods keep no state of their own, though isOlderThanDays moves the Calendar it
 * is given.
 */
package com.jalveria.ito.core.tochange

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TimeUtil {

    companion object Formatter {

        fun formatDate(calendar: Calendar, style: Int): String =
            DateFormat.getDateInstance(style).format(calendar.time)

        /**
         * Rounds up for non-negative minutes: 125 gives 2 + 1 = 3, while 120 gives exactly 2.
         */
        fun ceilingHours(minutes: Int) = (minutes / 60 + (if (minutes % 60 != 0) 1 else 0))
    }

    fun ceilingHours(minutes: Int) = (minutes / 60 + (if (minutes % 60 != 0) 1 else 0))

    @JvmOverloads
    fun formatDateTime(date: Long, formatter: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)): String {
        val formattedDate = formatDayMonth(date)
        val formattedHour = formatter.format(Date(date))

        // The day-month and the time are separated by three spaces.
        return String.format("%s   %s", formattedDate, formattedHour)
    }

    fun toTimeZoneMillis(dateTimeMillis: Long, toTZ: String): Long {
        return toTimeZoneDate(Date(dateTimeMillis), toTZ).time
    }

    fun toTimeZoneDate(dateTime: Date, toTZ: String): Date {
        val toTimezoneDateTime = convertTimeZone(dateTime, toTZ)
        return toTimezoneDateTime
    }

    fun toCalendar(date: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        return calendar
    }

    fun now(): Long {
        return System.currentTimeMillis()
    }

    fun formatInTimeZone(
        date: Long,
        style: Int = DateFormat.MEDIUM,
        timeZoneString: String = TimeZone.getDefault().id
    ): String {
        val calendar = Calendar.getInstance()
        // An unknown zone ID makes TimeZone fall back to GMT.
        calendar.timeZone = TimeZone.getTimeZone(timeZoneString)
        calendar.time = Date(date)
        val formatter = DateFormat.getDateInstance(style)
        formatter.timeZone = calendar.timeZone
        return formatter.format(calendar.time)
    }

    fun currentTimeInMillis(): Long = Calendar.getInstance().timeInMillis

    /**
     * Truncates to whole days: a 36-hour gap gives 1, and a dateUntil at or before dateFrom gives
     * 0.
     */
    fun daysBetween(dateUntil: Long, dateFrom: Long = now()): Int {
        val diffInMillis = dateUntil - dateFrom

        return if (diffInMillis > 0) {
            TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS).toInt()
        } else {
            0
        }
    }

    fun isOlderThanDays(
        dateToCheck: Date,
        days: Int,
        calendar: Calendar = Calendar.getInstance()
    ): Boolean {
        // This changes the caller's calendar. The test below is strict, so a date exactly at the
        // threshold does not count as older.
        calendar.add(Calendar.DAY_OF_YEAR, -days)

        val thresholdDate = calendar.time

        return dateToCheck < thresholdDate
    }

    fun hasNotPassed(end: Long, start: Long = now()): Boolean {
        // Reaching end exactly still counts as not passed.
        return start - end <= 0
    }

    /**
     * Utils functions
     */

    private fun formatDayMonth(date: Long): String {
        // Uses the default locale and time zone.
        val format = SimpleDateFormat("dd/MM")
        return format.format(Date(date))
    }

    /**
     * Keeps the wall-clock reading, not the instant: 10:00 read in a UTC+1 default zone becomes
     * 10:00 in UTC, an instant one hour later. Milliseconds are dropped.
     */
    private fun convertTimeZone(date: Date, toTZ: String): Date {

        val fromCalendar = GregorianCalendar.getInstance()
        fromCalendar.timeInMillis = date.time

        val year = fromCalendar.get(Calendar.YEAR)
        val month = fromCalendar.get(Calendar.MONTH)
        val day = fromCalendar.get(Calendar.DAY_OF_MONTH)
        val hour = fromCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = fromCalendar.get(Calendar.MINUTE)
        val seconds = fromCalendar.get(Calendar.SECOND)

        val toCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone(toTZ))
        // set() leaves MILLISECOND alone, so clear() keeps the current time's milliseconds out of
        // the result.
        toCalendar.clear() // Important!
        toCalendar.set(
            year,
            month,
            day,
            hour,
            minute,
            seconds
        )

        return toCalendar.time
    }
}
