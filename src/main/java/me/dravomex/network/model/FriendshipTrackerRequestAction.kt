/*
 * Actions on a request, each serialized by its lowercase SerialName such as "approve" rather than
 * its constant name.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FriendshipTrackerRequestAction {
    @SerialName("approve")
    Approve,

    @SerialName("reject")
    Reject,

    @SerialName("withdraw")
    Withdraw
}
