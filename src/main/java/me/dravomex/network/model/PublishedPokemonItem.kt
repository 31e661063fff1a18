/*
 * Decodes one published pokemon, mapping JSON keys such as "dex" and "owned" to the names the app
 * reads, and passes it between screens as a Parcelable. A missing id or dex decodes as 0 and a
 * missing flag as false. Other missing fields decode as null, and caught_time stays the server's
 * string.
 */
package me.dravomex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A pokemon a trainer has published (owned or wished for), with the fields PublishBody sends and
 * the publishing user's place.
 */
@Serializable
@Parcelize
data class PublishedPokemonItem(
    val id: Int = 0,
    @SerialName("dex") val pokemonId: Int = 0,
    val variant: Int? = null,
    val event: Int? = null,
    val level: Double? = null,
    val cp: Int? = null,
    @SerialName("fast_move") val fastMove: Int? = null,
    @SerialName("charged_move") val chargedMove: Int? = null,
    @SerialName("second_charged_move") val secondChargedMove: Int? = null,
    @SerialName("shiny") val isShiny: Boolean = false,
    @SerialName("owned") val isOwned: Boolean = false,
    @SerialName("caught_time") val caughtDate: String? = null,
    @SerialName("is_boosted") val isBoosted: Boolean = false,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("user") val userInfo: UserInfo? = null,
) : Parcelable {
    /**
     * The publishing user's id and place; a missing id decodes as 0 and each missing place name as
     * null.
     */
    @Serializable
    @Parcelize
    data class UserInfo(
        @SerialName("id") val userId: Int = 0,
        @SerialName("city_name") val city: String? = null,
        @SerialName("state_name") val state: String? = null,
        @SerialName("country_name") val country: String? = null,
    ) : Parcelable
}
