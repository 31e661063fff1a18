/*
 * Stateless event that closes the profile screen by calling finish.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents

object UnblockUserFinish : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
       p1.finish()
    }
}
