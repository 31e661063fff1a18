/*
 * Decodes the server alert tagged "invite_pokemate" as a ServerAlertResponse subtype. Every field
 * has a default, so absent keys give false or null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("invite_pokemate")
data class FriendshipRequestAlert(
    @SerialName("success")
    val isSuccess: Boolean? = false,
    @SerialName("user_id")
    val userId: Int? = null,
    val username: String? = null
) : ServerAlertResponse()
