/*
 * Lists why a Pokémon entry needed manual handling, with each constant written in JSON as its
 * snake_case name.
 */
package me.dravomex.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ManualPokemonReason {
    @SerialName("ml_failed") ML_FAILED,
    @SerialName("variant_not_detected") VARIANT_NOT_DETECTED,
    @SerialName("dex_not_detected") DEX_NOT_DETECTED,
    @SerialName("dex_incorrect") DEX_INCORRECT,
}
