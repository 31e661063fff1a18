/*
 * Describes one trade offer pairing the offeree's and offerer's published Pokémon, decoded from
 * snake_case JSON keys. Every field has a default, so a missing key becomes zero, false or null.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The send date arrives as a text form and a seconds timestamp, each nullable and independent.
 */
@Serializable
data class TradeOfferItem(
    val id: Int = 0,
    @SerialName("offeree_pokemon") val offereePokemon: PublishedPokemonItem? = null,
    @SerialName("offerer_pokemon") val offererPokemon: PublishedPokemonItem? = null,
    @SerialName("send_date") val sendDate: String? = null,
    @SerialName("send_date_ts") val sendDateTimestampSeconds: Long? = null,
    @SerialName("offerer_id") val offererId: Int = 0,
    @SerialName("offerer_name") val offererName: String? = null,
    @SerialName("is_view") val isViewed: Boolean = false,
    val state: Int = 0
)
