package me.dravomex.showdown.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The team a player sends to the battle server. */
@Serializable
data class PvpShowdownTeam(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("pokemon_list")
    val pokemonList: List<PvpShowdownPokemon>,
)
