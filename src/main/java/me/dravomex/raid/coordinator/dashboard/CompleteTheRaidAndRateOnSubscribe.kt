package me.dravomex.raid.coordinator.dashboard

import com.badoo.reaktive.disposable.Disposable

/**
 * The Disposable argument is never read; the call only resets loadingState to false.
 */
class CompleteTheRaidAndRateOnSubscribe(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        viewModel.loadingState.value = false
    }
}
