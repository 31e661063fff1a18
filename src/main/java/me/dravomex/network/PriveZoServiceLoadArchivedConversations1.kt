/*
 * Sets "is_archive" to true on any QueryBuilder it is applied to; being an object, it captures no
 * arguments.
 */
package me.dravomex.network

import kotlin.jvm.internal.Lambda
import network.QueryBuilder

// Query parameters for PriveZoService.loadArchivedConversations.
internal object PriveZoServiceLoadArchivedConversations1 : Lambda<Unit>(1),
    (QueryBuilder) -> Unit {
  override fun invoke(value: QueryBuilder) {
    value["is_archive"] = true
  }
}
