/*
 * Enabled when the flag is false and the charge is at least one; null counts as zero.
 */
package me.dravomex.showdown.battle

object ChargedMove2EnabledLambda : (Boolean, Double?) -> Boolean {
    override fun invoke(p1: Boolean, p2: Double?): Boolean {
        return !p1 && (p2 ?: 0.0) >= 1.0
    }
}
