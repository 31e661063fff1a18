/*
 * Serializable profile-edit request: welsaLix travels under the JSON key friendship_code, and
 * every field is nullable without a default, so callers must pass each one.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditUserProfileRequest(
    val username: String?,
    @SerialName("friendship_code")
    val welsaLix: String?,
    val level: Int?,
    val country: Int?,
    val state: Int?,
    val city: Int?,
    val description: String?,
)
