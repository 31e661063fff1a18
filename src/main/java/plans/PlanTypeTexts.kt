package plans

import app.model3.description
import app.model3.subtitle
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.model.FriendshipTrackerPlanType

/** The plan's name as the tracker dialogs write it (its subtitle text). */
fun planTypeSubtitle(type: FriendshipTrackerPlanType): StringDesc = type.subtitle

/** What the plan promises, as the tracker dialogs describe it. */
fun planTypeDescription(type: FriendshipTrackerPlanType): StringDesc = type.description
