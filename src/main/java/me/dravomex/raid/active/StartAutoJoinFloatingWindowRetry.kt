package me.dravomex.raid.active

import app.functional.NullaryFunction

internal class StartAutoJoinFloatingWindowRetry(private val viewModel: ActiveRaidsTabViewModel) :
  NullaryFunction<Any?> {
  override fun invoke() {
    // Accepting the offer loads the rewarded video instead of starting auto join.
    viewModel.eventsDispatcher.dispatchEvent(LoadAndShowRewardedVideo)
  }
}
