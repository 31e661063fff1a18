/*
 * True only when counter information exists and its counterString is non-null; a null argument
 * yields false.
 */
package me.dravomex.raid.coordinator

import me.dravomex.network.model.CounterInformation

object CounterInfoTabPredicate : Function1<Any?, Boolean> {
    override fun invoke(param1: Any?): Boolean {
        val counterInformation = param1 as CounterInformation?
        return counterInformation?.counterString != null
    }
}
