/*
 * Pairs a packet's meta item with its billing subscription details.
 */
package subscription

import app.billing.SubscriptionDetails
import me.dravomex.subscription.model.SubscriptionPacketMetaItem

data class SubscriptionPacket(
    val meta: SubscriptionPacketMetaItem,
    val details: SubscriptionDetails
)
