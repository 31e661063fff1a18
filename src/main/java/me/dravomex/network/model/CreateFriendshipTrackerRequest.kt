/*
 * Carries the fields sent to create a friendship tracker.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * trackedUserUsername and userId default to null; type, planId, interactDay and isPlanUpgrade have
 * no default and must be given.
 */
@Serializable
data class CreateFriendshipTrackerRequest(
    val type: String,
    @SerialName("tracked_user_username")
    val trackedUserUsername: String? = null,
    @SerialName("user_id")
    val userId: Int? = null,
    @SerialName("plan_id")
    val planId: Int,
    @SerialName("interact_day")
    val interactDay: Int,
    @SerialName("is_plan_upgrade")
    val isPlanUpgrade: Boolean,
)
