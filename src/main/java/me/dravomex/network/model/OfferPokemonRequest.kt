/*
 * Serializable pair of offerer and offeree ids under the pid keys, each defaulting to zero.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfferPokemonRequest(
    @SerialName("offerer_pid")
    val offererId: Long = 0,

    @SerialName("offeree_pid")
    val offereeId: Long = 0
)
