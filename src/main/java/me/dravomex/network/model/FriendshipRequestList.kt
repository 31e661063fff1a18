/*
 * Wraps the optional requester and recipient request lists and exposes them as non-null views.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FriendshipRequestList(
    private val requester: List<FriendshipRequestItem>? = null,
    private val recipient: List<FriendshipRequestItem>? = null
) {

    /**
     * A missing or null requester field reads as an empty list.
     */
    val sent: List<FriendshipRequestItem>
        get() = requester ?: listOf()

    val received: List<FriendshipRequestItem>
        get() = recipient ?: listOf()
}
