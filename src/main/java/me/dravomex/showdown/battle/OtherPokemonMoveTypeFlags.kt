/*
 * Flags each move type as present when non-null, keeping order.
 */
package me.dravomex.showdown.battle

object OtherPokemonMoveTypeFlags : (List<Int?>) -> List<Boolean> {
    override fun invoke(moveTypes: List<Int?>): List<Boolean> =
        moveTypes.map { it != null }
}
