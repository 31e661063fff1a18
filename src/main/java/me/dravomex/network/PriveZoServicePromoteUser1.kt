/*
 * Captures a nullable UserPromotionRequest and sets it as the QueryBuilder's value on invoke,
 * passing null through without a check.
 */
package me.dravomex.network

import me.dravomex.network.model.UserPromotionRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.promoteUser.
internal class PriveZoServicePromoteUser1(
  private val `$request`: UserPromotionRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
