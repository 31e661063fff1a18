package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One friendship tracker as the friend list and tracker requests return it. type holds the
 * FriendshipTrackerType key; interactionDay is the last day interacted on.
 */
@Serializable
@Parcelize
data class FriendshipTrackerInfo(
    @SerialName("friendship_tracker_id")
    val trackerId: String,
    val type: String? = null,
    val status: String? = null,
    val user: FriendshipTrackerUserInfo? = null,
    val plan: FriendshipTrackerPlanInfo? = null,
    @SerialName("interact_day")
    val interactionDay: Int? = null,
    val interactive: Boolean? = null,
    val note: String? = null,
    @SerialName("is_collaboration_disabled")
    val isCollaborationDisabled: Boolean = false,
    /** The plan this tracker can be upgraded to; null when no upgrade is offered. */
    @SerialName("upgrade_info")
    val upgradeInfo: FriendshipTrackerPlanInfo? = null,
) : Parcelable {
    val isCollaborative: Boolean get() = type == FriendshipTrackerType.Collaborative.key

    /** The trainer, plan and type under the names the tracker screens read (not serialized: no backing fields). */
    val userInfo: FriendshipTrackerUserInfo? get() = user
    val planInfo: FriendshipTrackerPlanInfo? get() = plan
    val trackerType: String? get() = type
}
