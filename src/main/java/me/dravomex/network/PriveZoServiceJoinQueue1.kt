/*
 * Captures an optional JoinQueueRequest and sets it as the QueryBuilder's value on invoke; a null
 * request is assigned as null.
 */
package me.dravomex.network

import me.dravomex.network.model.JoinQueueRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.joinQueue.
internal class PriveZoServiceJoinQueue1(
  private val `$joinQueueRequest`: JoinQueueRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$joinQueueRequest`
  }
}
