package me.dravomex.raid.coordinator.dashboard

import com.badoo.reaktive.disposable.Disposable

class FetchAndShowRatingOnSubscribe(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) : (Disposable) -> Unit {
    /**
     * The Disposable argument is never read; the call only resets loadingState to false.
     */
    override fun invoke(it: Disposable) {
        viewModel.loadingState.value = false
    }
}
