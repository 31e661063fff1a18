/*
 * A negative-button callback that goes back through the view model's event dispatcher to send the
 * event that opens the country selector.
 */
package me.dravomex.friendship.promotion

class PromotedUsersViewModelOnDataLoaded3_1(
    val viewModel: PromotedUsersViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(PromotedUsersViewModelOnDataLoaded3_1_1)
    }
}
