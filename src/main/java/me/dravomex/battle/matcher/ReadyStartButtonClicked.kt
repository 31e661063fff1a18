/*
 * Action that, when invoked, forwards a start-button click to the listener's onContinue.
 */
package me.dravomex.battle.matcher

import app.pvp.matcher.ReadyViewModel

internal object ReadyStartButtonClicked : (ReadyViewModel.ReadyViewModelListener) -> Unit {

    override fun invoke(listener: ReadyViewModel.ReadyViewModelListener) {
        listener.onContinue()
    }
}
