/*
 * Names the four friendship states, each mapped to the snake_case string used in serialized form.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FriendshipStatus {
    @SerialName("not_friends")
    NotFriends,

    @SerialName("request_sent")
    RequestSent,

    @SerialName("pending_response")
    PendingResponse,

    @SerialName("friends")
    Friends
}
