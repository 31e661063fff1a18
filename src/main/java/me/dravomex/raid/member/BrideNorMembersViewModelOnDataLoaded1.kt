/*
 * Calls showMessageRes on the RoomEvents receiver with the view model's raidId, read when the
 * handler runs.
 */
package me.dravomex.raid.member

class BrideNorMembersViewModelOnDataLoaded1(
    private val viewModel: BrideNorMembersViewModel,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            showMessageRes(viewModel.raidId)
        }
    }
}
