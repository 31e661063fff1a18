/*
 * Decodes a user record from JSON; every field has a default, so an empty object yields id 0, null
 * texts and isSubscribed false.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConversationUser(
    @SerialName("id")
    val id: Int = 0,
    @SerialName("username")
    val username: String? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("is_subscribed")
    val isSubscribed: Boolean = false,
)
