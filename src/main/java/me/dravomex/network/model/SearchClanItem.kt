/*
 * Decodes one clan from search results. Decoding fails only if the id key is absent, while any
 * other missing key becomes null. The snake_case JSON names map to the worldwide flag and the
 * trainer counts.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchClanItem(
    val id: String,
    val name: String? = null,
    val description: String? = null,
    val location: ClanLocation? = null,
    val logo: String? = null,
    val color: String? = null,
    @SerialName("is_worldwide") val isWorldwide: Boolean? = null,
    @SerialName("trainer_count") val trainerCount: Int? = null,
    @SerialName("max_trainer_count") val maxTrainerCount: Int? = null,
)
