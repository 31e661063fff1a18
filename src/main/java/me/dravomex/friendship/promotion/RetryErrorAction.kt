/*
 * Dismiss handler that dispatches ShowRetryErrorEvent, which opens the subscription packets.
 */
package me.dravomex.friendship.promotion

class RetryErrorAction(
    private val viewModel: PromotedUsersViewModel): () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(ShowRetryErrorEvent)
    }

}
