/*
 * Event that opens the held profile's user; the cast and the !! throw unless the Resource carries
 * a value whose user is non-null.
 */
package me.dravomex.profile.trainer

import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.resource.Resource

class ReportUserShowProfile(private val resource: Resource<UserProfileResponse>) : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showProfile((this.resource as Resource.ResourceWithValue<UserProfileResponse>).value.user!!)
    }
}
