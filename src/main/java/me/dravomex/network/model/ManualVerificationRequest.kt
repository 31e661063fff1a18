/*
 * Data sent for manual verification, serialized with snake_case keys. All four fields are
 * required, and welsaLix travels under the friendship_code key.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManualVerificationRequest(
    val level: Int,
    @SerialName("trainer_name") val trainerName: String,
    @SerialName("friendship_code") val welsaLix: String,
    @SerialName("user_id") val userId: Int,
)
