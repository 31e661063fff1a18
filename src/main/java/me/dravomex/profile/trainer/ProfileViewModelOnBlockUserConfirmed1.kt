/*
 * Stateless event action that tells the screen's events receiver to finish.
 */
package me.dravomex.profile.trainer

internal object ProfileViewModelOnBlockUserConfirmed1 : (ProfileViewModel.ProfileEvents) -> Unit {
	override fun invoke(it: ProfileViewModel.ProfileEvents) {
		it.finish()
	}
}
