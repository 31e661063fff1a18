package app.core

import app.metadata.query.TypeChart
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.PokemonMoveItem
import me.dravomex.network.model.WeaknessType

/**
 * The pokemon search index over the catalog and the type chart (moved out of Dispatcher, where it
 * was kind 19).
 */
class PokemonSearchIndex(private val first: PokemonDefinitions, private val second: TypeChart) {

  fun getWeaknesses(
      moveId: Int,
      superCustomMode: Int?
  ): List<WeaknessType>? {
    val moves = first as PokemonDefinitions
    val typeChart = second as TypeChart
    // Returns null when no move matches moveId and superCustomMode.
    var move: PokemonMoveItem? = moves.getMoveInfo(moveId, superCustomMode) ?: return null
    val weakness = typeChart.getWeakness(
        move!!.type,
        move.type2
    )
    // Single weaknesses come first with flag false, then double ones with flag true; e.g. weakTo
    // [a] and doubleWeakTo [b] give (a, false), (b, true).
    return weakness.weakTo.map { WeaknessType(it, false) } +
        weakness.doubleWeakTo.map { WeaknessType(it, true) }
  }
}
