/*
 * Captures a tracker type and an optional interaction day, then writes both into a QueryBuilder
 * under two fixed keys each time it is invoked.
 */
package me.dravomex.network

import me.dravomex.network.model.FriendshipTrackerType
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Query parameters for PriveZoService.getFriendshipTrackerPlans.
internal class PriveZoServiceGetFriendshipTrackerPlans1(
  private val `$trackerType`: FriendshipTrackerType,
  private val `$interactionDay`: Int?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    // Sends the type's key property, not the type object itself.
    value["plan_type"] = `$trackerType`.key
    // A null day is handed to the builder as is.
    value["interaction_day"] = `$interactionDay`
  }
}
