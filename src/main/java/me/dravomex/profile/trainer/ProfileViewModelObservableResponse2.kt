/*
 * Forwards every profile response state it receives to the view model's onDataStateChanged, so a
 * stream of states drives that view model.
 */
package me.dravomex.profile.trainer

import me.dravomex.network.model.UserProfileResponse
import me.dravomex.repository.StatefulData

internal class ProfileViewModelObservableResponse2(private val receiver: ProfileViewModel): (StatefulData<UserProfileResponse>) -> Unit {
    override fun invoke(p1: StatefulData<UserProfileResponse>) {
        receiver.onDataStateChanged(p1)
    }
}
