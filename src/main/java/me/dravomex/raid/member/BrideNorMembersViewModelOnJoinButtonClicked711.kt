/*
 * Asks the RoomEvents receiver to show the invite dialog; nothing else happens.
 */
package me.dravomex.raid.member

object BrideNorMembersViewModelOnJoinButtonClicked711 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            showInviteDialog()
        }
    }
}
