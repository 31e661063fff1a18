package me.dravomex.raid.autojoin

import functional.NullaryFunction

class AcceptCriteriaSaveAction(private val vm: AutoJoinAdditionalCriteriaViewModel) : NullaryFunction {
    override fun invoke() {
        // Emits the current result as it stands; nothing is checked here.
        vm.emitResult()
    }
}
