/*
 * Stateless callback that casts its argument to ViewEvents and calls setAutoJoinEnabled(true).
 */
package me.dravomex.raid.active

import app.functional.UnaryFunction

object WatchDailyRewardedVideoClicked : UnaryFunction<Any?, Unit> {
  override fun invoke(viewEvents: Any?) {
    viewEvents as ActiveRaidsTabViewModel.ViewEvents
    viewEvents.setAutoJoinEnabled(true)
  }
}
