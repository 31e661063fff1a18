/*
 * Switches the view model's published state to Filter by assigning it directly to the value behind
 * stateLiveData.
 */
package me.dravomex.raid.autojoin

import androidx.lifecycle.MutableLiveData

class ShowFilterStateAction(
    private val viewModel: AutoJoinViewModel
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        viewModel.stateLiveData.ld().value =
            AutoJoinViewModel.State.Filter
    }
}
