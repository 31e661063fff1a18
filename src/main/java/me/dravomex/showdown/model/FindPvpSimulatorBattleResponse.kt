/*
 * Decodes the server's reply to a PVP simulator battle search, mapping snake_case JSON keys onto
 * Kotlin properties and reporting success through the shared result interface.
 */
package me.dravomex.showdown.model

import app.model3.Result as BaseResultResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to false or null; session uses its own name
 * as key.
 */
@Serializable
data class FindPvpSimulatorBattleResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,

    @SerialName("msg")
    val message: String? = null,

    @SerialName("result_code")
    val resultCode: Int? = null,

    @SerialName("game_server_data")
    val webSocketInfo: WebSocketInfo? = null,

    val session: String? = null,

    @SerialName("battle_id")
    val battleId: String? = null,
) : BaseResultResponse
