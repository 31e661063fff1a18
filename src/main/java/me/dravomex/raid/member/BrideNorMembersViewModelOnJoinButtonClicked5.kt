/*
 * Sets isLoadingVisible on the view model to true; it takes no argument and returns nothing.
 */
package me.dravomex.raid.member

class BrideNorMembersViewModelOnJoinButtonClicked5(
    private val viewModel: BrideNorMembersViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.isLoadingVisible.setValue(true)
    }
}
