/*
 * Forwards each observed value to onDataStateChanged as StatefulData; other types fail the cast.
 */
package me.dravomex.raid.member

import me.dravomex.repository.StatefulData

class BrideNorMembersViewModelObservableResponse1(
    private val viewModel: BrideNorMembersViewModel,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.onDataStateChanged(it as StatefulData<*>)
    }
}
