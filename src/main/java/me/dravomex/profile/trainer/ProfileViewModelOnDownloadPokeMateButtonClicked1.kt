package me.dravomex.profile.trainer

/**
 * The download button of the message dialog: the screen opens the other app's store page.
 */
object ProfileViewModelOnDownloadPokeMateButtonClicked1 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showError()
    }
}
