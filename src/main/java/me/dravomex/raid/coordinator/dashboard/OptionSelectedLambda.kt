/*
 * Holds one SomethingWentWrongOption and passes it to onOptionSelected on whatever events receiver
 * it is invoked with.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.SomethingWentWrongOption
import bridenor.SomethingWentWrongViewModel

class OptionSelectedLambda(private val option: SomethingWentWrongOption) :
    (SomethingWentWrongViewModel.SomethingWentWrongEvents) -> Unit {
    override fun invoke(p1: SomethingWentWrongViewModel.SomethingWentWrongEvents) {
        p1.onOptionSelected(option)
    }

}
