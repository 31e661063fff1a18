package me.dravomex.raid.autojoin

import functional.NullaryFunction

class ActivateButtonAction(private val vm: AutoJoinAdditionalCriteriaViewModel) : NullaryFunction {
    override fun invoke() {
        // Passes the button click straight to the view model.
        vm.onActivateButtonClicked()
    }
}
