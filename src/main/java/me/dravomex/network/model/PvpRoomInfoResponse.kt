/*
 * Holds a PvP room status reply decoded from JSON, mapping snake_case keys to camelCase properties
 * and meeting Result through isSuccess.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing success key decodes as failure, while a missing is_polling_screen key decodes as true;
 * every other field is nullable and defaults to null.
 */
@Serializable
data class PvpRoomInfoResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,

    @SerialName("msg")
    val message: String? = null,

    @SerialName("is_polling_screen")
    val isPollingScreen: Boolean = true,

    @SerialName("room_id")
    val roomId: String? = null,

    val users: List<PvpUser>? = null,
    val league: Int? = null,

    @SerialName("rank_interval")
    val rankInterval: RankInterval? = null,

    @SerialName("level_interval")
    val levelInterval: LevelInterval? = null,

    val status: PvpRoomStatus? = null,

    @SerialName("conversation_id")
    val conversationId: Int? = null,

    @SerialName("polling_interval_ms")
    val pollingIntervalMs: Long? = null,
) : Result
