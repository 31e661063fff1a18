/*
 * Captures a possibly null SubscriptionPacketsRequest and assigns it to the QueryBuilder's value
 * when invoked, passing null through without a check.
 */
package me.dravomex.network

import me.dravomex.subscription.model.SubscriptionPacketsRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.getSubscriptionPackets.
internal class PriveZoServiceGetSubscriptionPackets1(
  private val `$request`: SubscriptionPacketsRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
