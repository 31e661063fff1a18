package me.dravomex.raid.create

import ads.AdUnit

/**
 * p1 must be an Events instance. The ad unit passed is always the fixed one.
 */
object LoadAndShowRewardedVideo : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.showSnackbar(AdUnit.FixedAdUnit)
    }
}
