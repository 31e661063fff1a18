/*
 * Carries a suggested dex number with an optional variant and an optional display window; any
 * omitted optional key decodes as null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("me.dravomex.network.model.SuggestedPokemon")
data class SuggestedPokemon(
    val dex: Int,
    val variant: Int? = null,
    @SerialName("display_from")
    val displayFrom: Long? = null,
    @SerialName("display_until")
    val displayUntil: Long? = null
)
