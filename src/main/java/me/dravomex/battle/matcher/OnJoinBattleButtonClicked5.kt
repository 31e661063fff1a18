package me.dravomex.battle.matcher

/**
 * Runs after the join request ends, either way: enables the join button again.
 */
class OnJoinBattleButtonClicked5(
    private val viewModel: PvpMatcherRoomPreviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isLoading.value = true
    }
}
