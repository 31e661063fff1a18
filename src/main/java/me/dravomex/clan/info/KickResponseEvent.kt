/*
 * Event that shows the server response's message as a raw string through showError. A null message
 * is replaced with an empty string by orEmpty before it is passed to StringResolver.raw.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import me.dravomex.network.model.BaseResultCodeResponse
import app.observable.StringResolver

class KickResponseEvent(val response: BaseResultCodeResponse) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val viewEvents = o as ClanInfoViewModel.ViewEvents
        viewEvents.showError(StringResolver.raw(response.message.orEmpty()))
        return Unit
    }
}
