/*
 * Wraps a friend-list reply and exposes its status flag as the Result success flag.
 */
package me.dravomex.network.model

import app.model3.Result
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes as a failed reply with no list.
 */
@Serializable
data class FriendListResponse(
    @SerialName("status") override val isSuccess: Boolean = false,
    @SerialName("message") val message: String? = null,
    @SerialName("friend_list") val friendList: List<FriendInfo>? = null,
    @SerialName("friendship_trackers") val friendshipTrackers: FriendshipTrackers? = null,
) : Result
