/*
 * Static date helpers built on Android DateUtils. Strings are parsed either by SimpleDateFormat
 * with the US locale or by Time from RFC 3339 text in UTC, and the results are formatted with
 * DateUtils or String.format.
 */
package com.fentevia.mobile.data;

import android.content.Context;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class CsDateUtils extends DateUtils {
    public static final int zero = 0;

    // format 2013-09-14
    public static String formatDateRangeFromStrings(Context context, String strOne,
                                                    String strTwo) {
        Date dateOne = parseDate(strOne, "yyyy-MM-dd");
        Date dateTwo = parseDate(strTwo, "yyyy-MM-dd");
        long millis = dateTwo.getTime();
        // Add a millisecond so the range is inclusive
        millis++;
        return formatDateRange(context, dateOne.getTime(), millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_WEEKDAY);
    }

    public static Date parseDate(final String DateString, final String dateFormat) {
        // A new formatter is made per call, since one SimpleDateFormat instance cannot be shared
        // across threads; a parse failure is logged and the method returns null.
        final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        Date date = null;
        try {
            date = sdf.parse(DateString);
        } catch (final ParseException e) {
            Timber.e(e, "Date Formatting error");
        }
        return date;
    }

    public static String formatDate(final String format, final Date date) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        return dateFormat.format(date);
    }

    public static String formatIsoDate(final String date) {
        final Time t = parseTime(date);
        // Time.month counts from 0, hence the +1; an input in September has month 8 and prints as
        // "09", with day and month padded to two digits.
        return String.format(Locale.US, "%d-%02d-%02d", t.year, t.month + 1, t.monthDay);
    }

    public static String formatMessageTime(final Context context, final long milis) {
        final StringBuilder sb = new StringBuilder();
        // date &#8226; time, the date is left out for today
        if (!DateUtils.isToday(milis)) {
            sb.append(DateUtils.formatDateTime(context, milis,
                    DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE));
            sb.append(" ").append(Html.fromHtml("&#8226;")).append(" ");
        }
        sb.append(DateUtils.formatDateTime(context, milis, DateUtils.FORMAT_SHOW_TIME));
        return sb.toString().trim();
    }

    public static String formatDateTimeFromIso(final Context context, final int format,
                                               final String date) {
        // Unlike parseTime, this Time starts in the default time zone before parsing.
        final Time time = new Time();
        time.parse3339(date);
        return DateUtils.formatDateTime(context, time.toMillis(false), format);
    }

    public static int daysBetween(final String start, final String end) {
        final Time startTime = CsDateUtils.parseTime(start);
        final long from = startTime.toMillis(true);
        final Time endTime = CsDateUtils.parseTime(end);
        final long to = endTime.toMillis(true);
        // Integer division drops partial days: a start at midnight and an end 60 hours later gives
        // 2, and an end before the start gives a negative count.
        return (int) ((to - from) / 86400000L);
    }

    /**
     * Whole days from now (UTC) until the given date.
     */
    public static int daysUntil(final String to) {
        final Time time1 = CsDateUtils.parseTime(to);
        final long t2 = time1.toMillis(true);
        // The current time is taken in UTC, the same zone parseTime uses, so a target 36 hours
        // ahead gives 1.
        final Time time2 = new Time(Time.TIMEZONE_UTC);
        time2.setToNow();
        time2.normalize(true);
        final long t1 = time2.toMillis(true);
        return (int) ((t2 - t1) / 86400000L);
    }

    public static Time parseTime(final String date) {
        final Time time = new Time(Time.TIMEZONE_UTC);
        time.parse3339(date);
        // normalize(true) ignores the daylight-saving flag when filling in the fields.
        time.normalize(true);
        return time;
    }

    // input strDate format must be yyyy-MM-dd
    public static boolean isOfAge(final String strDate) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        calendar.add(Calendar.YEAR, -18);
        final Date birthDate = parseDate(strDate, "yyyy-MM-dd");
        // True only when the birth date lies strictly before the current moment minus 18 years.
        // Someone turning 18 today counts once the time of day is past midnight.
        return calendar.getTime().compareTo(birthDate) > 0;
    }

}
