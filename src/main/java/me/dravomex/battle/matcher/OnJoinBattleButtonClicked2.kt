package me.dravomex.battle.matcher

/**
 * Dispatched by the preview's join click when no one is signed in: opens sign-in.
 */
object OnJoinBattleButtonClicked2 : (PvpMatcherRoomPreviewViewModel.ViewEvents) -> Unit {
    override fun invoke(events: PvpMatcherRoomPreviewViewModel.ViewEvents) {
        events.showJoinStarted()
    }
}
