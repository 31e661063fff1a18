/*
 * Event that formats StringIds.kickTrainerClanError with the username first and the clan name
 * second, then passes the result to the view's showError.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import me.dravomex.extensions.format
import app.icons.StringIds

class KickFailedEvent(
    val username: String?,
    val clanName: String?
) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val viewEvents = o as ClanInfoViewModel.ViewEvents
        viewEvents.showError(format(StringIds.kickTrainerClanError, username, clanName))
        return Unit
    }
}
