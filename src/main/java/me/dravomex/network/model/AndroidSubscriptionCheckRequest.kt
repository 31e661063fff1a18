/*
 * Wraps a list of AndroidPurchase entries under the single JSON key purchases.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AndroidSubscriptionCheckRequest(val purchases: List<AndroidPurchase>)
