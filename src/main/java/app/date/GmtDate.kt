/*
 * Immutable set of GMT calendar fields plus the millisecond timestamp they describe. Ordering
 * looks only at timestamp, while equals and hashCode compare every field. When the fields are
 * derived from the timestamp, as the GmtDate factory function derives them, the two agree.
 */
package app.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

/**
 * Date and time fields in the GMT time zone, together with the [timestamp] in milliseconds they describe.
 */
public class GmtDate(
    public val seconds: Int,
    public val minutes: Int,
    public val hours: Int,
    public val dayOfWeek: WeekDay,
    public val dayOfMonth: Int,
    public val dayOfYear: Int,
    public val month: Month,
    public val year: Int,
    public val timestamp: Long
) : Comparable<GmtDate> {

    /**
     * Compares by timestamp alone, so a timestamp of 1000 sorts before 2000 whatever the other
     * fields hold.
     */
    public override fun compareTo(other: GmtDate): Int = timestamp.compareTo(other.timestamp)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmtDate) return false

        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (dayOfYear != other.dayOfYear) return false
        if (month != other.month) return false
        if (year != other.year) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    public override fun hashCode(): Int {
        // Folds every field compared in equals with the 31 multiplier, so equal dates always share
        // a hash.
        var result = seconds
        result = 31 * result + minutes
        result = 31 * result + hours
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dayOfMonth
        result = 31 * result + dayOfYear
        result = 31 * result + month.hashCode()
        result = 31 * result + year
        result = 31 * result + timestamp.hashCode()
        return result
    }

    public override fun toString(): String =
        "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, " +
            "dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, " +
            "month=$month, year=$year, timestamp=$timestamp)"

    companion object {
        init {
            // Builds the epoch date once when the class is loaded.
            GmtDate(0L)
        }
    }
}
