package me.dravomex.showdown.model

import me.dravomex.battle.matcher.League

/** One team slot of a league on the showdown screen: the saved pokemon, if any, and its image. */
data class PvpShowdownPokemonCell(
    val teamSlot: Int,
    val league: League,
    val pokemon: PvpShowdownPokemon?,
    val imageUrl: String?,
)
