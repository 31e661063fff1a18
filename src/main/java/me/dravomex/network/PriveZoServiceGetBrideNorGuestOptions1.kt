package me.dravomex.network

import me.dravomex.network.model.BrideNorCreateCostRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.getBrideNorGuestOptions.
internal class PriveZoServiceGetBrideNorGuestOptions1(
  private val `$request`: BrideNorCreateCostRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    // The body type is BrideNorCreateCostRequest and may be null.
    value.value = `$request`
  }
}
