/*
 * Loading callback that marks the rating as loading in the host state view model.
 */
package me.dravomex.raid.coordinator.dashboard

internal class FetchAndShowRatingScreenLoading(
    private val model: RaidCoordinatorDashboardHostStateViewModel,
) : () -> Unit {
    override fun invoke() {
        model.ratingLoading.set(newValue = true)
    }
}
