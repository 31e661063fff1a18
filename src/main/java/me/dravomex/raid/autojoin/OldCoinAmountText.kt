/*
 * Produces coin-amount text for the second number, or empty raw text when subscribed, when the
 * first number is zero, or when the second is not positive.
 */
package me.dravomex.raid.autojoin

import me.dravomex.extensions.format
import app.icons.StringIds
import app.observable.StringResolver

object OldCoinAmountText : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val old = (p1 as Number).toInt()
        val new = (p2 as Number).toInt()
        val isSubscribed = p3 as Boolean

        // For example old 5, new 3, unsubscribed gives the text for 3; new 0 gives empty text.
        if (isSubscribed || old == 0 || new <= 0) return StringResolver.raw("")

        return StringIds.coinAmount.format(new)
    }
}
