/*
 * Stores a non-null ReservationScheduleRequest at construction and, on invoke, assigns it to the
 * QueryBuilder's value without touching any other entry.
 */
package me.dravomex.network

import me.dravomex.network.model.ReservationScheduleRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.getReservationSchedule.
internal class PriveZoServiceGetReservationSchedule1(
  private val `$request`: ReservationScheduleRequest,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
