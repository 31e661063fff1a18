/*
 * Captures a possibly null ClanJoinActionRequest and, on invoke, assigns it to the QueryBuilder's
 * value; the builder receives null unchanged if no request was given.
 */
package me.dravomex.network

import me.dravomex.network.model.ClanJoinActionRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.postClanJoinActionRequest.
internal class PriveZoServicePostClanJoinActionRequest1(
  private val `$request`: ClanJoinActionRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
