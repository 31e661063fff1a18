package app.model3

import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.model.FriendshipTrackerPlanType

/** Receiver forms of the plan texts, as the tracker dialogs call them. */
fun FriendshipTrackerPlanType.planTypeSubtitle(): StringDesc = subtitle

fun FriendshipTrackerPlanType.planTypeDescription(): StringDesc = description
