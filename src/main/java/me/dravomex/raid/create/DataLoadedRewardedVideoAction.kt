/*
 * Dispatches DataLoadedRewardedVideoEvent, whose handler asks Events to load and show a rewarded
 * video.
 */
package me.dravomex.raid.create

class DataLoadedRewardedVideoAction(private val model: GuestSettingsViewModel) : () -> Unit {

    override fun invoke() {
        model.events.dispatchEvent(DataLoadedRewardedVideoEvent)
    }
}
