package me.dravomex.raid.member

import app.resource.Resource

class BrideNorMembersViewModelObservableResponse1(
    private val viewModel: BrideNorMembersViewModel,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // A value that is not a Resource throws ClassCastException here.
        viewModel.onDataStateChanged(it as Resource<*>)
    }
}
