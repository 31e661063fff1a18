/*
 * Captures a nullable LoginRequest and assigns it to the QueryBuilder's value when invoked; null
 * is passed through unchecked.
 */
package me.dravomex.network

import me.dravomex.network.model.LoginRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.loginUser.
internal class PriveZoServiceLoginUser1(
  private val `$loginRequest`: LoginRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$loginRequest`
  }
}
