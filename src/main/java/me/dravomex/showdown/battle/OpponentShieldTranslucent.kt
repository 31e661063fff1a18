/*
 * Turns the opponent's shield count into two translucency flags. One shield gives false, true, and
 * a null state counts as zero.
 */
package me.dravomex.showdown.battle

import me.dravomex.showdown.model.PlayerState

internal object OpponentShieldTranslucent : Function1<PlayerState?, List<Boolean>> {
    override fun invoke(playerState: PlayerState?): List<Boolean> {
        val count = playerState?.shieldCount ?: 0
        return listOf(
            count < 1,
            count < 2
        )
    }
}
