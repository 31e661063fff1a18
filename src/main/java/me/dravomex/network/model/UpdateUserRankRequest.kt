/*
 * Request body that carries one integer rank for serialization.
 */
package me.dravomex.network.model

import kotlinx.serialization.Serializable

/**
 * With no SerialName, the JSON key is the property name "rank".
 */
@Serializable
data class UpdateUserRankRequest(
    val rank: Int
)
