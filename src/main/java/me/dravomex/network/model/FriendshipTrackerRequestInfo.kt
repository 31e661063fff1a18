/*
 * Holds the tracker requests for both sides, requester and recipient; each list stays null when
 * its JSON field is missing.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FriendshipTrackerRequestInfo(
    val requester: List<FriendshipTrackerRequestItem>? = null,
    val recipient: List<FriendshipTrackerRequestItem>? = null
)
