/*
 * Defines the actions a user can send as a sealed hierarchy. kotlinx.serialization encodes it
 * polymorphically, tagging each subclass with its SerialName value in the class discriminator
 * field.
 */
package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class UserAction {
    @Serializable
    @SerialName("fast_move")
    data class FastMove(
        @SerialName("user_id")
        val userId: Int,
    ) : UserAction()

    /**
     * The JSON key move_id maps to moveIndex, so renaming the Kotlin property leaves the wire
     * format unchanged.
     */
    @Serializable
    @SerialName("charged_move")
    data class StartChargedMove(
        @SerialName("user_id")
        val userId: Int,
        @SerialName("move_id")
        val moveIndex: Int,
    ) : UserAction()

    @Serializable
    @SerialName("charged_move_end")
    data class FinalizeChargedMove(
        @SerialName("user_id")
        val userId: Int,
        @SerialName("charge_stage")
        val chargeStage: Int,
    ) : UserAction()

    @Serializable
    @SerialName("use_shield")
    data class UseShield(
        @SerialName("user_id")
        val userId: Int,
    ) : UserAction()

    /**
     * The pokemon_id key is bound to pokemonIndex the same way.
     */
    @Serializable
    @SerialName("switch_pokemon")
    data class SwitchPokemon(
        @SerialName("user_id")
        val userId: Int,
        @SerialName("pokemon_id")
        val pokemonIndex: Int,
    ) : UserAction()
}
