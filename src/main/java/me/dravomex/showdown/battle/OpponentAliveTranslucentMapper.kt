/*
 * Turns the opponent's alive count into three per-slot translucency flags. Two alive gives false,
 * false, true, and a null state counts as zero.
 */
package me.dravomex.showdown.battle

import me.dravomex.showdown.model.PlayerState

internal object OpponentAliveTranslucentMapper : Function1<PlayerState?, List<Boolean>> {
    override fun invoke(playerState: PlayerState?): List<Boolean> {
        val count = playerState?.aliveCount ?: 0
        return listOf(
            count < 1,
            count < 2,
            count < 3
        )
    }
}
