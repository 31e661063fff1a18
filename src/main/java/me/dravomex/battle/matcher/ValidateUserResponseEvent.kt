/*
 * A view event for a successful validation that carries no room config; it shows the rank picker
 * with the validation error, then finishes the view.
 */
package me.dravomex.battle.matcher

import app.observable.StringResolver
import app.icons.StringIds

object ValidateUserResponseEvent : (CreatePvpRoomViewModel.ViewEvents) -> Unit
{
    override fun invoke(viewEvents: CreatePvpRoomViewModel.ViewEvents): Unit
    {
        viewEvents.showRankPicker(message = StringResolver.resource(StringIds.pvpRoomValidationError))
        viewEvents.finish()

        return Unit
    }
}
