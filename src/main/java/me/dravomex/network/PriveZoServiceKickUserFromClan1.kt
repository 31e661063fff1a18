/*
 * Captures a nullable ClanKickRequest and, when invoked, assigns it to the QueryBuilder's value
 * without any null check.
 */
package me.dravomex.network

import me.dravomex.network.model.ClanKickRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.kickUserFromClan.
internal class PriveZoServiceKickUserFromClan1(
  private val `$request`: ClanKickRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
