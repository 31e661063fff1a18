/*
 * A no-argument callback that makes the view model deliver its result.
 */
package me.dravomex.raid.autojoin


class AcceptCriteriaSaveAction(private val vm: AutoJoinAdditionalCriteriaViewModel) : () -> Unit {
    override fun invoke() {
        vm.deliverResult()
    }
}
