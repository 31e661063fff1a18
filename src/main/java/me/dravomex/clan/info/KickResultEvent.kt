/*
 * Event that formats a kick outcome message with the username and clan name and hands it to the
 * view's showError.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import me.dravomex.extensions.format
import app.icons.StringIds

class KickResultEvent(
    val permanentKick: Boolean,
    val username: String?,
    val clanName: String?
) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val viewEvents = o as ClanInfoViewModel.ViewEvents
        // permanentKick selects the string: true uses kickTrainerPermanentSuccess and false uses
        // kickTrainerSuccess. Both are formatted with username first and clanName second.
        viewEvents.showError(
            format(
                if (permanentKick) StringIds.kickTrainerPermanentSuccess else StringIds.kickTrainerSuccess,
                username,
                clanName
            )
        )
        return Unit
    }
}
