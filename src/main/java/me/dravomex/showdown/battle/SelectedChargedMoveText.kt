/*
 * Returns the cast label when a charged move can be cast, and otherwise the label for an
 * uncastable move.
 */
package me.dravomex.showdown.battle

internal object SelectedChargedMoveText : Function3<Boolean, String, String, String> {
    override fun invoke(
        canCastChargedMove: Boolean,
        uncastableChargedMoveLabel: String,
        castChargedMoveLabel: String
    ): String = if (canCastChargedMove) castChargedMoveLabel else uncastableChargedMoveLabel
}
