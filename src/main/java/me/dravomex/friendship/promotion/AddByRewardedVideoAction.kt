package me.dravomex.friendship.promotion

/**
 * Dispatches an event instead of promoting, unlike the coin action.
 */
class AddByRewardedVideoAction(
    private val viewModel: PromotedUsersViewModel): () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnAddByRewardedVideoButtonClicked)
    }

}
