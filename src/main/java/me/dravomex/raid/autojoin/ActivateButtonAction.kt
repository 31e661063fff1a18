/*
 * A no-argument callback that runs the view model's activate-button flow without the subscription
 * dialog.
 */
package me.dravomex.raid.autojoin


class ActivateButtonAction(private val vm: AutoJoinAdditionalCriteriaViewModel) : () -> Unit {
    override fun invoke() {
        vm.activateButtonClickFlowWithoutSubscriptionDialog()
    }
}
