/*
 * Captures a nullable BrideNorCreateOptionsRequest and, when applied to a QueryBuilder, stores it
 * as the builder's value; null is stored unchanged.
 */
package me.dravomex.network

import me.dravomex.network.model.BrideNorCreateOptionsRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.getBrideNorCreateOptions.
internal class PriveZoServiceGetBrideNorCreateOptions1(
  private val `$request`: BrideNorCreateOptionsRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
