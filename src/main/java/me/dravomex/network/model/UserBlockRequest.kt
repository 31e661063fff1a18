package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 차단 기능 Request Model
 *
 * @property userId 차단/차단해제할 유저 id
 * @property unblock 차단/차단해제 여부
 */
@Serializable
data class UserBlockRequest(
    @SerialName("user_id") val userId: Int,
    @SerialName("unblock") val unblock: Boolean
)
