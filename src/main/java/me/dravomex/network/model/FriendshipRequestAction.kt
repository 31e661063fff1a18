/*
 * Lists the outcomes a friendship request can take, each serialized under its lowercase string,
 * such as accepted or withdrawn.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FriendshipRequestAction {
    @SerialName("accepted") Accepted,
    @SerialName("denied") Denied,
    @SerialName("blocked") Blocked,
    @SerialName("withdrawn") Withdrawn;
}
