/*
 * Models a battle's state as a sealed hierarchy that kotlinx.serialization decodes
 * polymorphically, choosing Fighting or Finished by the discriminator values "fighting" and
 * "finished".
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.dravomex.showdown.model.BattleLog as BattleLogInfo

@Serializable
sealed class GameState {
    /**
     * Every field defaults to null, so a fighting payload missing any key still decodes.
     */
    @Serializable
    @SerialName("fighting")
    data class Fighting(
        @SerialName("battle_log")
        val battleLogs: List<BattleLogInfo>? = null,
        @SerialName("current_turn")
        val currentTurn: Int? = null,
        @SerialName("player_1")
        val player1State: PlayerState? = null,
        @SerialName("player_2")
        val player2State: PlayerState? = null,
    ) : GameState()

    /**
     * Only winnerId may be left out of a finished payload.
     */
    @Serializable
    @SerialName("finished")
    data class Finished(
        @SerialName("winner_id")
        val winnerId: Int? = null,
        // Required in the payload, but may be null
        val reason: String?,
    ) : GameState()
}
