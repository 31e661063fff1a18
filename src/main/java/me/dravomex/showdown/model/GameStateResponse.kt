/*
 * Models the "game_state" server response as a ShowdownServerResponse subtype with an optional
 * token, time trace and game state payload, each null when absent from the JSON.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("game_state")
data class GameStateResponse(
    val token: Long? = null,
    @SerialName("time_trace")
    val timeTraceInfo: GameStateTimeTrace? = null,
    val payload: GameState? = null,
) : ShowdownServerResponse()
