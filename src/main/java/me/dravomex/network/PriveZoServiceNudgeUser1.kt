/*
 * Captures a nullable NudgeRequest and assigns it to the QueryBuilder's value when invoked, with
 * no check for null.
 */
package me.dravomex.network

import me.dravomex.network.model.NudgeRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.nudgeUser.
internal class PriveZoServiceNudgeUser1(
  private val `$request`: NudgeRequest?,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
