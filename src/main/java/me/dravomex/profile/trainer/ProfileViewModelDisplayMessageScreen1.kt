/*
 * Event action that opens the profile of the user held in the captured profile state; the state
 * must carry a value with a non-null user, or the cast or the not-null assertion throws.
 */
package me.dravomex.profile.trainer

import me.dravomex.network.model.UserProfileResponse
import me.dravomex.repository.StatefulData

internal class ProfileViewModelDisplayMessageScreen1(private val p: StatefulData<UserProfileResponse>): (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        val user = (p as StatefulData.ResourceWithValue<UserProfileResponse>).value.user!!
        it.openProfile(user)
    }
}
