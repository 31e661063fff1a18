/*
 * Event that passes the stored userId to showLevel on the profile screen.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents

class SwitchPokeMateButton(private val userId: Int) : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showLevel(userId)
    }
}
