/*
 * Formats a numeric cost as an Int through countFormat; for example, 2.9 becomes 2.
 */
package me.dravomex.raid.create

import me.dravomex.extensions.format
import app.icons.StringIds

object OnlyHighRatedGuestsOptionCost : (Any?) -> Any {
    override fun invoke(p1: Any?) = format(StringIds.countFormat, (p1 as Number).toInt())
}
