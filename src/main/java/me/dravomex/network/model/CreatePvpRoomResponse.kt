/*
 * Serializable reply to room creation that fulfils Result through isSuccess, read from the success
 * key; every field has a default, so absent keys decode to false or null.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatePvpRoomResponse(
    @SerialName("success")
    override val isSuccess: Boolean = false,
    @SerialName("msg")
    val message: String? = null,
    @SerialName("room_id")
    val roomId: String? = null,
    @SerialName("result_code")
    val resultCode: Int? = null,
) : Result
