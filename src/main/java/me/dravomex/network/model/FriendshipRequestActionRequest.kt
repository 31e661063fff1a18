/*
 * Wraps one FriendshipRequestAction as a serializable body whose serial name is the fully
 * qualified class name.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.dravomex.network.model.FriendshipRequestActionRequest")
data class FriendshipRequestActionRequest(
    val action: FriendshipRequestAction
)
