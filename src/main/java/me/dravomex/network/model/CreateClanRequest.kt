/*
 * Carries the fields sent to create a clan.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isWorldwide gets a renamed key, is_worldwide; the other keys match the property names.
 */
@Serializable
data class CreateClanRequest(
    val name: String,
    val description: String?,
    val location: ClanLocation?,
    val logo: String,
    val color: String,
    @SerialName("is_worldwide")
    val isWorldwide: Boolean,
)
