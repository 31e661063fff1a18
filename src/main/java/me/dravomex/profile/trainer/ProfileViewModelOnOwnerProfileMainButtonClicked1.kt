/*
 * Stateless event handler that tells the profile events receiver to show its request-sent state.
 */
package me.dravomex.profile.trainer

object ProfileViewModelOnOwnerProfileMainButtonClicked1 :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showRequestSent()
    }
}
