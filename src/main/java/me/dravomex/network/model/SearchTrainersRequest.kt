/*
 * Request body carrying the free-text query for a trainer search.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchTrainersRequest(val query: String)
