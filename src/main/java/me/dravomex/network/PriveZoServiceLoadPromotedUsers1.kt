/*
 * Captures an optional country string and writes it under "vivillon_country" when invoked; a null
 * value reaches the builder unchanged.
 */
package me.dravomex.network

import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Query parameters for PriveZoService.loadPromotedUsers.
internal class PriveZoServiceLoadPromotedUsers1(
  private val `$vivillonCountry`: String?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value["vivillon_country"] = `$vivillonCountry`
  }
}
