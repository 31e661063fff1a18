/*
 * Stateless event that shows the unformatted kickTrainerError resource through showError. Because
 * it holds no data, the single shared INSTANCE can serve every dispatch.
 */
package me.dravomex.clan.info

import app.functional.UnaryFunction
import kotlin.jvm.internal.Lambda
import app.icons.StringIds
import app.observable.StringResolver

class KickTrainerDenied : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val viewEvents = o as ClanInfoViewModel.ViewEvents
        viewEvents.showError(StringResolver.resource(StringIds.kickTrainerError))
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = KickTrainerDenied()
    }
}
