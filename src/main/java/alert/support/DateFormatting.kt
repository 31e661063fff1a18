/*
 * Groups clock reads, date parsing and locale-aware formatting behind one type, so callers need
 * not touch java.text. AndroidDateFormatter implements it with zero-based months.
 */
package alert.support

interface DateFormatting {

    fun getCurrentTime(): Long

    fun parseIsoDate(date: String): Long

    fun parseHttpDate(date: String): Long

    fun formatTime(time: Long): String

    fun formatDateTime(time: Long): String

    fun formatShortDateTime(time: Long): String

    fun formatWithPattern(time: Long, pattern: String): String

    fun formatDate(year: Int, month: Int, day: Int): String

    fun localizeIsoDate(isoDate: String): String

    fun localizeHttpDate(isoDate: String): String

    fun formatIsoDate(year: Int, month: Int, day: Int): String

    fun getTimeZoneOffset(): Int
}
