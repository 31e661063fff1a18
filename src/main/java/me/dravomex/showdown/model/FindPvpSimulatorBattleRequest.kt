package me.dravomex.showdown.model

import kotlinx.serialization.Serializable

/** Asks the matchmaker for a simulator battle in a league, paid from the given source. */
@Serializable
data class FindPvpSimulatorBattleRequest(
    val league: Int,
    val source: ShowdownBattleSource,
)
