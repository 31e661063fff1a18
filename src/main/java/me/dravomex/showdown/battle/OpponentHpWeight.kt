/*
 * Returns hp as a fraction of totalHp using float division, so 30 of 120 gives 0.25.
 */
package me.dravomex.showdown.battle

internal object OpponentHpWeight : Function2<Int, Int, Float> {
    override fun invoke(
        hp: Int,
        totalHp: Int
    ): Float = hp / totalHp.toFloat()
}
