/*
 * Body carrying a single action, encoded under the JSON key "response" rather than the property
 * name.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendshipTrackerRequestActionRequest(
    @SerialName("response") val action: FriendshipTrackerRequestAction
)
