/*
 * Calls preferences.n with the tutorial_watched key and true, then passes
 * BatchInviteWatchVideoClicked(model) to events.b.
 */
package me.dravomex.raid.create

class WatchVideoTutorialAction(private val model: GuestSettingsViewModel) : () -> Unit {

    override fun invoke() {
        model.preferences.n("tutorial_watched", true)
        model.events.b(BatchInviteWatchVideoClicked(model))
    }
}
