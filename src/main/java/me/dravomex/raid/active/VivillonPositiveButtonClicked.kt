/*
 * Stateless callback that casts its argument to ViewEvents and calls showUpdatePrompt.
 */
package me.dravomex.raid.active

import app.functional.UnaryFunction

object VivillonPositiveButtonClicked : UnaryFunction<Any?, Unit> {
  override fun invoke(viewEvents: Any?) {
    viewEvents as ActiveRaidsTabViewModel.ViewEvents
    viewEvents.showUpdatePrompt()
  }
}
