/*
 * Player states decoded from snake_case JSON strings; with default Json settings, an unlisted
 * string fails decoding instead of mapping to any state.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PlayerGameState {
    @SerialName("fighting")
    Fighting,
    @SerialName("finished")
    Finished,
    @SerialName("charging_attack")
    ChargingAttack,
    @SerialName("incoming_attack")
    IncomingAttack,
    @SerialName("switching_pokemon")
    SwitchingPokemon,
    /**
     * The Kotlin name differs from the wire name, so JSON must carry opponent_switching to produce
     * this value.
     */
    @SerialName("opponent_switching")
    OpponentSwitchingPokemon,
}
