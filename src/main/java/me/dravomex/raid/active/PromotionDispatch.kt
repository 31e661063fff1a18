/*
 * Confirm callback that posts the PromotionAction singleton to the events dispatcher.
 */
package me.dravomex.raid.active

class PromotionDispatch(
    private val viewModel: ActiveRaidsTabViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.eventsDispatcher.dispatchEvent(PromotionAction)
    }

}
