/*
 * Casts its argument to RoomEvents and asks it to open location settings.
 */
package me.dravomex.raid.member

object BrideNorMembersViewModelOnGoToAutoJoinButtonClicked1 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            openLocationSettings()
        }
    }
}
