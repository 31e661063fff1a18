/*
 * Formats and parses dates with java.text and the device's 12/24-hour setting. Each method builds
 * a new formatter on every call, so no formatter is shared between calls or threads. The parsers
 * use fixed US-locale patterns and throw on input they cannot read. The localize methods catch
 * that failure and return the input unchanged. localizeHttpDate reuses parseHttpDate and then
 * formatShortDateTime.
 */
package alert.support

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class AndroidDateFormatter(private val context: Context) : DateFormatting {
    override fun formatWithPattern(time: Long, pattern: String): String {
        val date = Date(time)
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(date)
    }

    override fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Parses in the default time zone, so the result is local midnight of that day, in epoch
     * milliseconds.
     */
    override fun parseIsoDate(date: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val parsed = format.parse(date)
        return parsed.time
    }

    override fun parseHttpDate(date: String): Long {
        val format = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.US)
        val parsed = format.parse(date)
        return parsed.time
    }

    /**
     * The month is zero-based, as in Calendar, and the current time of day is kept. Calendar is
     * lenient, so month 12 rolls into January of the next year.
     */
    override fun formatDate(year: Int, month: Int, day: Int): String {
        val format = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        return format.format(calendar.time)
    }

    override fun formatIsoDate(year: Int, month: Int, day: Int): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        return format.format(calendar.time)
    }

    override fun localizeIsoDate(isoDate: String): String =
        try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = format.parse(isoDate)
            java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(date)
        }
        catch (ignored: Exception)  {
            isoDate
        }

    override fun localizeHttpDate(isoDate: String): String =
        try {
            val localizedTime = parseHttpDate(isoDate)
            formatShortDateTime(localizedTime)
        }
        catch (ignored: Exception)  {
            isoDate
        }

    /**
     * Gives the offset from UTC at the current instant, with daylight saving included, in seconds.
     * UTC+2 gives 7200000 ms, which is returned as 7200. Zones west of UTC give negative values.
     */
    override fun getTimeZoneOffset(): Int {
        val timeZone = TimeZone.getDefault().getOffset(Date().time)
        return timeZone / 1000
    }

    override fun formatTime(time: Long): String {
        val date = Date(time)
        // Follows the device's 12/24-hour setting, for example 13:05 versus 01:05 PM.
        val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(date)
    }

    override fun formatDateTime(time: Long): String {
        val date = Date(time)
        val format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT)
        return format.format(date)
    }

    override fun formatShortDateTime(time: Long): String {
        val date = Date(time)
        val format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT)
        return format.format(date)
    }

}
