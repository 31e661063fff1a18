/*
 * Maps each friendship tracker plan type to its title, subtitle and description strings through
 * StringResolver, and tells whether a plan is anything other than Lucky.
 */
package app.model3

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerPlanType
import ui.text.d_2

// Texts are picked by the plan type's declaration order.
val FriendshipTrackerPlanType.title: d_2
  get() =
    StringResolver.resource(
      when (ordinal) {
        // Only four constants are covered; a fifth enum entry makes this getter, and the two
        // below, throw NoWhenBranchMatchedException.
        0 -> StringIds.planTitle0
        1 -> StringIds.planTitle1
        2 -> StringIds.planTitle2
        3 -> StringIds.planTitle3
        else -> throw NoWhenBranchMatchedException()
      }
    )

val FriendshipTrackerPlanType.subtitle: d_2
  get() =
    StringResolver.resource(
      when (ordinal) {
        0 -> StringIds.planSubtitle0
        1 -> StringIds.planSubtitle1
        2 -> StringIds.planSubtitle2
        3 -> StringIds.planSubtitle3
        else -> throw NoWhenBranchMatchedException()
      }
    )

val FriendshipTrackerPlanType.description: d_2
  get() =
    StringResolver.resource(
      when (ordinal) {
        // Ordinals 0 to 2 take their description from the subtitle string of the next ordinal;
        // only ordinal 3 has a text of its own.
        0 -> StringIds.planSubtitle1
        1 -> StringIds.planSubtitle2
        2 -> StringIds.planSubtitle3
        3 -> StringIds.planDescription3
        else -> throw NoWhenBranchMatchedException()
      }
    )

inline val FriendshipTrackerPlan.isNotLucky: Boolean
  get() = type != FriendshipTrackerPlanType.Lucky
