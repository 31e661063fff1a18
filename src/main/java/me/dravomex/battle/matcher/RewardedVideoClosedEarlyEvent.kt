/*
 * A singleton view event that shows the rewarded-video-closed-early error message through the
 * view's events interface.
 */
package me.dravomex.battle.matcher

import messages.ErrorMessage

object RewardedVideoClosedEarlyEvent : (CreatePvpRoomViewModel.ViewEvents) -> Unit
{
    override fun invoke(viewEvents: CreatePvpRoomViewModel.ViewEvents): Unit
    {
        viewEvents.showErrorMessage(errorMessagePair = ErrorMessage.RewardedVideoClosedEarly)

        return Unit
    }
}
