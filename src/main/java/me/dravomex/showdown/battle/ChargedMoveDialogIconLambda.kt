/*
 * Returns the third argument when the flag is set, otherwise the second.
 */
package me.dravomex.showdown.battle

object ChargedMoveDialogIconLambda : (Boolean, Int?, Int?) -> Int? {
    override fun invoke(p1: Boolean, p2: Int?, p3: Int?): Int? {
        return if (p1) p3 else p2
    }
}
