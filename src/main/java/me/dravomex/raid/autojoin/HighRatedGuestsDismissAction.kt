/*
 * A callback that clears the minimum guest rating selection when confirmed.
 */
package me.dravomex.raid.autojoin


class HighRatedGuestsDismissAction(private val vm: AutoJoinAdditionalCriteriaViewModel) : () -> Unit {
    override fun invoke() {
        vm.isMinGuestRatingSelected.value = false
    }
}
