/*
 * Decides whether to offer making a bride-nor public from two resources: it unwraps the bride-nor
 * and its info, then requires the bride-nor to be private, the current user to be a member and the
 * raid to be active at the registration form's current time.
 */
package me.dravomex.conversation.bridenor

import app.raid3.BrideNorUtilsKt
import app.resource.Resource
import auth.AuthManager
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorResponse
import recognition.isRaidActive

class BrideNorViewModelDisplayMakeBrideNorPublic1(
    private val authManager: AuthManager,
    private val viewModel: BrideNorViewModel
) : (Resource<*>, Resource<*>) -> Boolean {
    override fun invoke(brideNorResource: Resource<*>, infoResource: Resource<*>): Boolean {
        // A resource with no value, or a null value, returns false at once; a non-null value of
        // another type makes the cast throw.
        val brideNor = (brideNorResource as? Resource.ResourceWithValue<*>)?.value as BrideNorResponse? ?: return false
        val info = (infoResource as? Resource.ResourceWithValue<*>)?.value as BrideNorInfoResponse? ?: return false
        val isPrivateBrideNor = info.brideNor?.isPrivate == true
        // All three checks must pass; a null brideNor or null isPrivate counts as not private.
        return isPrivateBrideNor && BrideNorUtilsKt.hasMember(brideNor, authManager.userId) && info.isRaidActive(viewModel.registrationForm.getCurrentTime())
    }
}
