/*
 * Casts its argument to Events and requests that a rewarded video be loaded and shown.
 */
package me.dravomex.raid.create

object DataLoadedRewardedVideoEvent : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.loadAndShowRewardedVideo()
    }
}
