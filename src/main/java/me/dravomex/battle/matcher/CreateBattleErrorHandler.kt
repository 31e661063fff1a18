/*
 * Reports a failed battle-creation attempt to the error reporter, then has the screen show the
 * generic error message.
 */
package me.dravomex.battle.matcher

import app.icons.StringIds
import app.observable.StringResolver

internal class CreateBattleErrorHandler(
    private val model: PvpMatcherTabViewModel,
) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        model.firebaseCrashlytics.recordError(exception)
        model.eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.genericErrorMessage)) }
    }
}
