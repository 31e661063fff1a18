package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver
import app.resource.Resource

/**
 * The friend-code row was tapped: the screen copies the trainer's friend code, labelled with the
 * copied message.
 */
class ProfileViewModelOnWelsaLixClicked1(private val viewModel: ProfileViewModel) :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        val resource = viewModel.responseState.value as? Resource.ResourceWithValue ?: return
        profileEvents.showMessageWithArg(
            StringResolver.resource(StringIds.welsaLixCopiedMessage),
            resource.value.user?.welsaLix
        )
    }
}
