package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One team member as set up by the player: species, level, IVs and moves. */
@Serializable
data class PvpShowdownPokemon(
    val dex: Int,
    val variant: Int,
    val level: Double,
    @SerialName("attack_iv")
    val attackIV: Int,
    @SerialName("defence_iv")
    val defenceIV: Int,
    @SerialName("stamina_iv")
    val staminaIV: Int,
    @SerialName("fast_move_id")
    val fastMoveId: Int,
    @SerialName("charged_move_id")
    val chargedMoveId: Int,
    @SerialName("charged_move_2_id")
    val chargedMove2Id: Int? = null,
    @SerialName("is_shadow")
    val isShadow: Boolean = false,
    @SerialName("is_shiny")
    val isShiny: Boolean = false,
)
