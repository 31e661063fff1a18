/*
 * Asks the screen to confirm blocking, naming the view model's current user name, or an empty name
 * if none is set.
 */
package me.dravomex.profile.trainer

internal class ProfileViewModelOnBlockUserClicked1(private val viewModel: ProfileViewModel):
	(ProfileViewModel.ProfileEvents) -> Unit {
	
	override fun invoke(it: ProfileViewModel.ProfileEvents) {
		it.displayUserBlockConfirmation(viewModel.userName.value ?: "")
	}
}
