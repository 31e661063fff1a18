/*
 * Event that hands a prebuilt DialogDefinition to the view to show the boost confirmation dialog.
 */
package me.dravomex.negotiation.boost

import alert.support.DialogDefinition

class ShowBoostConfirmationAction(
    private val dialog: DialogDefinition
) : (PokemonBoostViewModel.ViewEvents) -> Unit {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.showBoostConfirmation(dialog)
    }
}
