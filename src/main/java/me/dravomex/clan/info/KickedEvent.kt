/*
 * Event that passes kickTrainerError, formatted with the username, to showError. For the same
 * username it shows the same text as KickErrorEvent and KickNotifiedEvent.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import me.dravomex.extensions.format
import app.icons.StringIds

class KickedEvent(val username: String?) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val viewEvents = o as ClanInfoViewModel.ViewEvents
        viewEvents.showError(format(StringIds.kickTrainerError, username))
        return Unit
    }
}
