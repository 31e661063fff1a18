/*
 * Stateless event handler that tells the profile events receiver to hide its loading indicator.
 */
package me.dravomex.profile.trainer

object ProfileViewModelOnOwnerProfileMainButtonClicked2 :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.hideLoading()
    }
}
