/*
 * Turns a Number into its countFormat string after truncating any fraction, so 5.7 displays as 5.
 */
package me.dravomex.raid.create

import me.dravomex.extensions.format
import app.icons.StringIds

object SelectedGuestCountText : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val intValue = p1 as Number
        return format(StringIds.countFormat, intValue.toInt())
    }
}
