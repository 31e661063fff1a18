/*
 * A function object that, given a ready-screen listener, calls its onCancel.
 */
package me.dravomex.showdown.onboarding

import app.pvp.onboarding.PvpReadyViewModel

object OnStartButtonClicked : (PvpReadyViewModel.ReadyViewModelListener) -> Unit { override fun invoke(listener: PvpReadyViewModel.ReadyViewModelListener) { listener.onCancel() }
}
