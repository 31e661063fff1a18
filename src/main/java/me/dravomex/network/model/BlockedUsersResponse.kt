/*
 * Decodes a blocked-users list; success has no default, so a reply without it fails to decode.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockedUsersResponse(
    @SerialName("success") override val isSuccess: Boolean,
    val message: String? = null,
    @SerialName("blocked_users") val blockedUsers: List<ProfileItem>? = null
) : Result
