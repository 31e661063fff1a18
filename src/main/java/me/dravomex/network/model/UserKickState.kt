/*
 * Holds a user's vote-kick status as decoded from JSON; every field defaults to null when its key
 * is absent, so readers must handle missing values.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserKickState internal constructor(
    @SerialName("is_voted") val isVoted: Boolean? = null,
    @SerialName("vote_count") val voteCount: Int? = null,
    @SerialName("required_vote") val requiredVote: Int? = null,
    @SerialName("remove_vote_count") val removeVoteCount: Int? = null,
    @SerialName("is_kicked") val isKicked: Boolean? = null,
)
