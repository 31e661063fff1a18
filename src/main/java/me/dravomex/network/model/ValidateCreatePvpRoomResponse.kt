/*
 * Holds the server's answer to a PvP room creation check, decoded by kotlinx.serialization from
 * snake_case keys mapped with @SerialName.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON with missing keys still decodes, giving false or null.
 */
@Serializable
data class ValidateCreatePvpRoomResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("result_code")
    val resultCode: Int? = null,
    @SerialName("room_id")
    val roomId: String? = null,
    @SerialName("is_verified")
    val isVerified: Boolean = false,
    @SerialName("pvp_room_config")
    val config: PvpRoomConfig? = null,
    @SerialName("users")
    val userIds: List<Int>? = null
): Result
