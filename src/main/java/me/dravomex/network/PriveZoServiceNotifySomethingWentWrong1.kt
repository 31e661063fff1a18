/*
 * Captures a non-null NotifySomethingWentWrongRequest at construction and assigns it as the
 * QueryBuilder's value each time the function is invoked.
 */
package me.dravomex.network

import me.dravomex.network.model.NotifySomethingWentWrongRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.notifySomethingWentWrong.
internal class PriveZoServiceNotifySomethingWentWrong1(
  private val `$request`: NotifySomethingWentWrongRequest,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
