/*
 * Holds a required PreviewGymRequest and, when invoked, assigns it as the QueryBuilder's value;
 * the non-null parameter type rules out a null body here.
 */
package me.dravomex.network

import me.dravomex.network.model.PreviewGymRequest
import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Request body for PriveZoService.previewEliteRaidGym.
internal class PriveZoServicePreviewEliteRaidGym1(
  private val `$request`: PreviewGymRequest,
) : Lambda<Unit>(1), (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value.value = `$request`
  }
}
