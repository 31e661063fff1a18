/*
 * Asks the RoomEvents receiver to show the rejoin prompt; other argument types fail the cast.
 */
package me.dravomex.raid.member

object BrideNorMembersViewModelOnJoinButtonClicked712 : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            showRejoinPrompt()
        }
    }
}
