/*
 * Returns one stroke color while the HP percentage is above zero and another at zero or below.
 */
package me.dravomex.showdown.battle

internal object OpponentHpBarStrokeColor : Function1<Int, String> {
    override fun invoke(hpPercentage: Int): String {
        return if (hpPercentage > 0) "#B00020" else "#CACFD7"
    }
}
