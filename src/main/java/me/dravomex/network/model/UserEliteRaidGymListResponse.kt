/*
 * Decoded reply for an elite raid gym list; success is exposed through Result.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing success field decodes as false and so reads as failure.
 */
@Serializable
data class UserEliteRaidGymListResponse(
    @SerialName("success") override val isSuccess: Boolean = false, // (bool): 请求是否成功。默认值为：false。
    @SerialName("msg") val message: String? = null, // (str, optional): 返回消息。默认值为：null。
    @SerialName("gyms") val eliteRaidGymList: List<UserEliteRaidGymItem>? = null, // (list[dict], optional): 道馆列表。默认值为：null。
) : Result
