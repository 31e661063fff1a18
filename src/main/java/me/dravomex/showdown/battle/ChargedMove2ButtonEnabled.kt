/*
 * True only when a move is present and the hidden flag is false.
 */
package me.dravomex.showdown.battle

import me.dravomex.metadata.MoveItem

object ChargedMove2ButtonEnabled : (MoveItem?, Boolean) -> Boolean {
    override fun invoke(move: MoveItem?, hidden: Boolean): Boolean {
        return move != null && !hidden
    }
}
