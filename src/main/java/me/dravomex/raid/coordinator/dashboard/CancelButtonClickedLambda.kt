/*
 * Hands a cancel to any SomethingWentWrongEvents receiver by calling onOptionSelected with null.
 */
package me.dravomex.raid.coordinator.dashboard

import bridenor.SomethingWentWrongViewModel

object CancelButtonClickedLambda : (SomethingWentWrongViewModel.SomethingWentWrongEvents) -> Unit {
    override fun invoke(p1: SomethingWentWrongViewModel.SomethingWentWrongEvents) {
        p1.onOptionSelected(null)
    }

}
