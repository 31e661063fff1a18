/*
 * Captures three optional filters, a league number and two interval strings, and on invoke writes
 * each into the QueryBuilder under its snake_case key, passing nulls through unchanged.
 */
package me.dravomex.network

import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Query parameters for PriveZoService.loadPvpRooms.
internal class PriveZoServiceLoadPvpRooms1(
  private val `$league`: Int?,
  private val `$levelInterval`: String?,
  private val `$rankInterval`: String?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value["league"] = `$league`
    value["level_interval"] = `$levelInterval`
    value["rank_interval"] = `$rankInterval`
  }
}
