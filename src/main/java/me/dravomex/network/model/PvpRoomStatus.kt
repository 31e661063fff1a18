/*
 * Lists the PvP room states as they appear in JSON, each bound to its own snake_case name.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PvpRoomStatus {
    @SerialName("waiting_for_opponent")
    WaitingForOpponent,

    @SerialName("battle_in_progress")
    BattleInProgress,

    @SerialName("canceled")
    Canceled,
}
