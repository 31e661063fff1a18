/*
 * Truncates any Number to an Int and formats it with countFormat to produce the option label.
 */
package me.dravomex.raid.create

import me.dravomex.extensions.format
import app.icons.StringIds

object OnlyVerifiedGuestsOptionCost : (Any?) -> Any {
    override fun invoke(p1: Any?) = format(StringIds.countFormat, (p1 as Number).toInt())
}
