/*
 * Builds GmtDate values from a GMT Calendar in Locale.ROOT, either for given epoch milliseconds or
 * for the current time. The JvmName exposes these top-level members to Java as statics of
 * GmtDateFactory.
 */
@file:JvmName("GmtDateFactory")

package app.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

// Without epochMillis the calendar keeps the current time.
fun GmtDate(epochMillis: Long? = null): GmtDate {
    val calendar = Calendar.getInstance(gmtZone, Locale.ROOT)

    epochMillis?.let {
        calendar.timeInMillis = it
    }

    // Calendar numbers Sunday as 1 through Saturday as 7, and (day + 5) % 7 puts Monday (2) at
    // index 0 and Sunday (1) at index 6. Calendar months start at zero, so they index
    // Month.values() directly.
    return GmtDate(
        seconds = calendar[Calendar.SECOND],
        minutes = calendar[Calendar.MINUTE],
        hours = calendar[Calendar.HOUR_OF_DAY],
        dayOfWeek = WeekDay.values()[(calendar[Calendar.DAY_OF_WEEK] + 7 - 2) % 7],
        dayOfMonth = calendar[Calendar.DAY_OF_MONTH],
        dayOfYear = calendar[Calendar.DAY_OF_YEAR],
        month = Month.values()[calendar[Calendar.MONTH]],
        year = calendar[Calendar.YEAR],
        timestamp = calendar.timeInMillis
    )
}
