/*
 * A stateless event that makes the screen show the rewarded-video button again.
 */
package me.dravomex.main

import me.dravomex.main.MainViewModel.Events

object OnWatchDailyRewardedVideoClicked : (Events) -> Unit {
  override fun invoke(events: Events) {
    events.setRewardedVideoButtonVisible(true)
  }
}
