package me.dravomex.raid.member

import androidx.lifecycle.MutableLiveData

class BrideNorMembersViewModelOnDataLoaded21(
    private val viewModel: BrideNorMembersViewModel,
) : (Any) -> Unit {
    /**
     * Setting value on LiveData must happen on the main thread, otherwise it throws.
     */
    override fun invoke(it: Any) {
        // The label wraps an Android LiveData that is written directly
        (viewModel.titleLabel.liveData as MutableLiveData<Any>)
            .value = it
    }
}
