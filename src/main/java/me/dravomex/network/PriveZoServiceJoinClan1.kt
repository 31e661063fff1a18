/*
 * Holds a required ClanJoinRequest and, once invoked with a QueryBuilder, assigns that request as
 * the builder's value.
 */
package me.dravomex.network

import me.dravomex.network.model.ClanJoinRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.joinClan.
internal class PriveZoServiceJoinClan1(
  private val `$request`: ClanJoinRequest,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
