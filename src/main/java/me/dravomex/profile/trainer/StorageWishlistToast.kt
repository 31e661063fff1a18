/*
 * Event that shows a toast carrying the view model's userId, read when the event is handled.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents

class StorageWishlistToast(private val viewModel: ProfileViewModel) : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showToast(this.viewModel.userId)
    }
}
