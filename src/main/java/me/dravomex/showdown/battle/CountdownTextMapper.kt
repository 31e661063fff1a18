/*
 * Turns a countdown value into display text. Null or any value above 3 gives null, zero or below
 * gives the finished text, and 1 to 3 give the formatted number.
 */
package me.dravomex.showdown.battle

import me.dravomex.extensions.format
import app.icons.StringIds
import text.DisplayText
import textutil.resourceText

object CountdownTextMapper : (Long?) -> DisplayText? {
    override fun invoke(countdown: Long?): DisplayText? {
        return when {
            countdown == null -> null
            countdown <= 0 -> resourceText(StringIds.countdownFinished)
            countdown <= 3 -> format(StringIds.numberFormat, countdown)
            else -> null
        }
    }
}
