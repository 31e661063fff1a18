/*
 * Asks the Events argument to load and show a rewarded video.
 */
package me.dravomex.raid.create

object ShowRewardedVideoEvent : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.loadAndShowRewardedVideo()
    }
}
