package com.fentevia.mobile.ui

import android.content.Context
import android.text.format.DateUtils
import android.text.format.Time
import com.fentevia.mobile.R
import java.util.Formatter

object CsDateUtils {

    /**
     * Format event dates relative to today: 'Today', 'Tomorrow' and if neither then just the date
     * @param timeString should be ISO 8601 format string. local date is expected
     * @return A string representing the date label.
     */
    @JvmStatic
    fun formatDateLabel(
        context: Context,
        timeString: String
    ): String {
        // Only the first 19 characters, the date and time without any fraction or offset, are
        // parsed. A shorter string throws.
        val d: Time =
            com.fentevia.mobile.data.CsDateUtils.parseTime(
                timeString.substring(0, 19)
            )

        val today: Time = Time()
        today.setToNow()

        val tomorrow: Time = Time()
        tomorrow.setToNow()
        // normalize rolls an overflowing day into the next month or year, so Dec 31 + 1 becomes
        // Jan 1 of the following year.
        tomorrow.monthDay++
        tomorrow.normalize(true)
        return when {
            // Only year, month and day are compared, so any time of day counts as today.
            d.year == today.year && d.month == today.month && d.monthDay == today.monthDay -> {
                context.getString(R.string.today)
            }
            d.year == tomorrow.year && d.month == tomorrow.month && d.monthDay == tomorrow.monthDay -> {
                context.getString(R.string.tomorrow)
            }
            else -> {
                // Any date other than today or tomorrow, including past dates, falls through to a
                // plain formatted date.
                val thisMillis: Long = d.toMillis(true)
                DateUtils.formatDateRange(
                    context,
                    Formatter(),
                    thisMillis,
                    thisMillis,
                    DateUtils.FORMAT_SHOW_DATE,
                    "UTC"
                )
                    .toString()
            }
        }
    }

    /**
     * Format an event timestamp from its abbreviated date with weekday and its time
     * @param dateTimeString should be ISO 8601 format string. local date is expected
     * @return A string representing the date and time in the device's locale
     */
    @JvmStatic
    fun formatEventDateRange(
        context: Context,
        dateTimeString: String
    ): String {
        // The same 19-character cut as formatDateLabel. The date part and the time part are
        // formatted from the same instant.
        val instant: Long =
            com.fentevia.mobile.data.CsDateUtils.parseTime(
                dateTimeString.substring(0, 19)
            )
                .toMillis(false)
        return context.getString(
            R.string.event_timestamp,
            DateUtils.formatDateRange(
                context,
                Formatter(),
                instant,
                instant,
                DateUtils.FORMAT_SHOW_DATE xor
                        DateUtils.FORMAT_ABBREV_ALL xor
                        DateUtils.FORMAT_SHOW_WEEKDAY,
                "UTC"
            ).toString(),
            DateUtils.formatDateRange(
                context,
                Formatter(),
                instant,
                instant,
                DateUtils.FORMAT_SHOW_TIME,
                "UTC"
            ).toString()
        )
    }

    /**
     * Picks a coarse relative label from a day count. Anything at zero or below reads as today.
     */
    @JvmStatic
    fun formatTimeAgo(
        context: Context,
        daysAgo: Int
    ): String {
        if (daysAgo > 364) {
            return context.getString(R.string.years)
        } else if (daysAgo > 30) {
            // Integer division truncates, so 31 to 59 days give 1 month, and 45 days is also 1
            // month.
            return context.resources.getQuantityString(
                R.plurals.months_ago,
                daysAgo / 30,
                daysAgo / 30
            )
        } else if (daysAgo > 6) {
            // 7 to 30 days become weeks: 20 days gives 2 weeks and 30 days gives 4.
            return context.resources.getQuantityString(
                R.plurals.weeks_ago,
                daysAgo / 7,
                daysAgo / 7
            )
        } else if (daysAgo > 1) {
            return context.resources.getString(R.string.days_ago, daysAgo)
        } else if (daysAgo > 0) {
            return context.resources.getString(R.string.yesterday)
        } else {
            return context.resources.getString(R.string.today_lower)
        }
    }
}
