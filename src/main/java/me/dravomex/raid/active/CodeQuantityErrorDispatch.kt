/*
 * Confirm callback that posts CodeQuantityErrorAction to the view model's events dispatcher.
 */
package me.dravomex.raid.active

class CodeQuantityErrorDispatch(
    private val viewModel: ActiveRaidsTabViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(CodeQuantityErrorAction)
    }

}
