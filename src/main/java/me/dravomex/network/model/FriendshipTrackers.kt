/*
 * Groups a list of active trackers with one pending request; absent keys decode to null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class FriendshipTrackers(
	public val active: List<FriendshipTrackerInfo>? = null,
	@SerialName("waiting_for_response")
	public val waitingForResponse: FriendshipTrackerRequestInfo? = null
)
