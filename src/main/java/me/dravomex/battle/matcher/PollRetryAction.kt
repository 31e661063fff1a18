/*
 * Restarts opponent polling on the view model, passing along the stored delay.
 */
package me.dravomex.battle.matcher

class PollRetryAction constructor(
    private val model: CreatePvpRoomViewModel,
    private val delay: Long,
) : () -> Unit
{
    override operator fun invoke()
    {
        model.pollIfOpponentJoined(delay = delay)
    }
}
