/*
 * Positive-button callback that dispatches the LoadAndShowRewardedVideoAction event through the
 * view model's eventsDispatcher.
 */
package me.dravomex.raid.active

import me.dravomex.raid.active.LoadAndShowRewardedVideoAction as LoadAndShowRewardedVideo


internal class StartAutoJoinFloatingWindowRetry(private val viewModel: ActiveRaidsTabViewModel) :
  () -> Unit {
  override fun invoke() {
    viewModel.eventsDispatcher.dispatchEvent(LoadAndShowRewardedVideo)
  }
}
