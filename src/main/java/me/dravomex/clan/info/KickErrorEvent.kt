/*
 * Event that formats kickTrainerError with the username and passes the result to the view's
 * showError; a null username is passed to format unchanged.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import me.dravomex.extensions.format
import app.icons.StringIds

class KickErrorEvent(val username: String?) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val viewEvents = o as ClanInfoViewModel.ViewEvents
        viewEvents.showError(format(StringIds.kickTrainerError, username))
        return Unit
    }
}
