/*
 * Calls showMessageRes with the view model's current raidId, as the data-loaded handler also does.
 */
package me.dravomex.raid.member

class BrideNorMembersViewModelOnJoinButtonClicked71(
    private val viewModel: BrideNorMembersViewModel,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            showMessageRes(viewModel.raidId)
        }
    }
}
