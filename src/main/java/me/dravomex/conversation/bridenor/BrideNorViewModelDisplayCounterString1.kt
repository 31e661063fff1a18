/*
 * Returns true only when the counter information is non-null and its counterString is non-null.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.CounterInformation

object BrideNorViewModelDisplayCounterString1 : (CounterInformation?) -> Boolean {
    override fun invoke(p1: CounterInformation?): Boolean = p1?.counterString != null
}
