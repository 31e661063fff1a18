/*
 * Handles a plans response for a detected tracker: it finds the plan that matches the type of the
 * plan already selected, writes the detected values into the view model and opens Preview. If
 * there is no match, the view model is left as it was and PlanNotFoundEvent is sent.
 */
package me.dravomex.friendship.tracker

import androidx.lifecycle.MutableLiveData
import me.dravomex.network.model.FriendshipTrackerPlansResponse
import me.dravomex.network.model.FriendshipTrackerType

class PlansLoadedHandler(
        private val viewModel: CreateFriendshipTrackerViewModel,
        private val proceededTrackerType: FriendshipTrackerType,
        private val trainerName: String?,
        private val currentFriendshipLevel: FriendshipLevel
) : (FriendshipTrackerPlansResponse) -> Unit {
    override operator fun invoke(it: FriendshipTrackerPlansResponse) {
        // A null plans list and a list with no plan of the selected type both give null. For
        // example, if the selected type is absent from the response, nothing is written and the
        // view gets PlanNotFoundEvent.
        val selectedPlan = it.plans?.find { plan -> plan.type == viewModel.selectedTrackerPlan.type }
        if (selectedPlan != null) {
            viewModel.selectedTrackerPlan = selectedPlan
            viewModel.trackerType = proceededTrackerType
            viewModel.trainerName = trainerName
            viewModel.currentFriendshipLevel = currentFriendshipLevel
            // copy keeps every other preview field and replaces only the tracker type and plan, so
            // previewParams must already be set.
            viewModel.previewParams = viewModel.previewParams.copy(trackerType = proceededTrackerType, selectedPlan = selectedPlan)
            (viewModel.step.liveData as MutableLiveData<CreateFriendshipTrackerViewModel.Step>).value =
                    CreateFriendshipTrackerViewModel.Step.Preview
        } else {
            // The step stays where it was, so the user remains on the current screen.
            viewModel.events.dispatchEvent(PlanNotFoundEvent)
        }
    }
}
