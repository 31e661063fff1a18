/*
 * Captures a non-null type string and, on invoke, sets it on the QueryBuilder under the key
 * "type".
 */
package me.dravomex.network

import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Query parameters for PriveZoService.getSocialShareState.
internal class PriveZoServiceGetSocialShareState1(
  private val `$type`: String,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value["type"] = `$type`
  }
}
