package me.dravomex.battle.matcher

/**
 * Dispatched by the preview's join click while the explore onboarding is not done: opens the
 * onboarding with its tutorial, for exploring battles (not creating one).
 */
object OnJoinBattleButtonClicked1 : (PvpMatcherRoomPreviewViewModel.ViewEvents) -> Unit {
    override fun invoke(events: PvpMatcherRoomPreviewViewModel.ViewEvents) {
        events.setJoinButtonState(false, false)
    }
}
