/*
 * Holds an optional LogoutRequest and, on invoke, sets it as the given QueryBuilder's value, null
 * included.
 */
package me.dravomex.network

import me.dravomex.network.model.LogoutRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.logout.
internal class PriveZoServiceLogout1(
  private val `$logoutRequest`: LogoutRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$logoutRequest`
  }
}
