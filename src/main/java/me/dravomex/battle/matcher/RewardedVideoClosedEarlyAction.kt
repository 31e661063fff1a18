/*
 * Dispatches the closed-early event so the view shows its error message.
 */
package me.dravomex.battle.matcher

class RewardedVideoClosedEarlyAction constructor(
    private val model: CreatePvpRoomViewModel
) : () -> Unit
{
    override operator fun invoke()
    {
        model.eventsDispatcher.dispatchEvent(RewardedVideoClosedEarlyEvent)
    }
}
