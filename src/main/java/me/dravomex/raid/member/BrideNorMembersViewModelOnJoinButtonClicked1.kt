/*
 * Dismisses the current dialog on the RoomEvents receiver; other argument types throw.
 */
package me.dravomex.raid.member

object BrideNorMembersViewModelOnJoinButtonClicked1 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            dismissDialog()
        }
    }
}
