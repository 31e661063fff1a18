/*
 * Server status messages as a sealed hierarchy; kotlinx.serialization picks the subclass from each
 * @SerialName value.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** サーバー状態 */
@Serializable
sealed class ServerState {
    @Serializable
    @SerialName("connected")
    object Connected : ServerState()

    @Serializable
    @SerialName("server_full")
    object ServerFull : ServerState()

    /**
     * GameStart's fields both default to null, so a game_start message missing either field still
     * decodes.
     */
    @Serializable
    @SerialName("waiting_for_opponent")
    object WaitingForOpponent : ServerState()

    /** 対戦開始 */
    @Serializable
    @SerialName("game_start")
    data class GameStart(
        /** ゲーム開始時刻（ミリ秒） */
        @SerialName("timestamp")
        val gameStartTimestampMs: Long? = null,
        @SerialName("initial_state")
        val initialState: GameState.Fighting? = null
    ) : ServerState()
}
