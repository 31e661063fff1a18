/*
 * Hosts a screenshot-selector child fragment that updates an existing friendship tracker. It
 * builds its view model from navigation arguments, binds itself as that view model's event
 * listener once the view model is ready, and then places the child fragment with the view model's
 * selector params. When the child reports proceed, the fragment dispatches one of two events: a
 * missing-plan-day message shown as a toast, or an update that is stored in the previous
 * back-stack entry's saved state before navigating up. Toolbar home and finish both navigate up.
 */
package me.dravomex.friendship.tracker

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.databinding.ContainerBinding
import app.friendship4.UpdateFriendshipTrackerParams
import app.friendship4.UpdateTrackerScreenshotSelectorFragmentArgs
import app.friendship4.UpdateTrackerScreenshotSelectorViewModel
import app.logging.LogDispatcher
import app.logging.Logger
import app.ui.common.UiExtensions
import app.ui2.PropertyBindingFragment as BaseBindingFragment
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.FriendshipTrackerType
import me.pokemate.R
import ui.text.DisplayText

class UpdateTrackerScreenshotSelectorFragment :
    BaseBindingFragment<UpdateTrackerScreenshotSelectorViewModel, ContainerBinding>(),
    UpdateTrackerScreenshotSelectorViewModel.UpdateTrackerScreenshotSelectorListener,
    TrackerScreenshotSelectorFragment.InteractionListener {

    override val viewModelClass: Class<UpdateTrackerScreenshotSelectorViewModel> = UpdateTrackerScreenshotSelectorViewModel::class.java

    override val layoutId = R.layout.fragment_update_tracker_screenshot_selector

    private val navArgs by navArgs<UpdateTrackerScreenshotSelectorFragmentArgs>()

    override fun createViewModel(): UpdateTrackerScreenshotSelectorViewModel {
        val info = navArgs.info
        // When enabled, log to the Android logger as well as the error reporter
        val logger = if (AppState.isDebug) {
            LogDispatcher(arrayOf<Logger>(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.errorReporter)))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.errorReporter)
        }
        return UpdateTrackerScreenshotSelectorViewModel(info, logger)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onOptionsItemSelected would not receive the toolbar home
        // item.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiExtensions.setupToolbarDefault(this, binding.toolbar.root, false, 2)
    }

    override fun onViewModelReady() {
        // This fragment is both the lifecycle owner and the listener, so dispatched events reach
        // the handlers below.
        viewModel.events.bind(this, this)

        // The child gets the view model's selector under the "params" key. Because replace swaps
        // out any child already in vgContainer, a repeated call does not stack fragments.
        val params = viewModel.selector
        childFragmentManager.beginTransaction()
            .replace(R.id.vgContainer, TrackerScreenshotSelectorFragment().also { fragment ->
                fragment.arguments = bundleOf(
                    "params" to params,
                )
            })
            .commit()
    }

    /**
     * Home (the toolbar up arrow) navigates up and consumes the click; other items fall through to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            findNavController().navigateUp()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    /**
     * Serves as the closing step after a successful update.
     */
    override fun finish() {
        findNavController().navigateUp()
    }


/***********************************************   InteractionListeners   ***********************************************/

    override fun onScreenshotSelected(id: Int, bitmap: Bitmap?) {
        // no-op
    }

    override fun onTrainerNameEntered(name: String) {
        // no-op
    }

    /**
     * Only remainingDaysForPlan is used here; which event is sent depends solely on whether the
     * stored plan has a plan day.
     */
    override fun onTrackerProceed(
        trainerId: Int?,
        trainerName: String,
        level: FriendshipLevel,
        remainingDaysForPlan: Int,
        didTheUserInteractToday: Boolean,
        trackerType: FriendshipTrackerType,
    ) {
        val selectorViewModel = viewModel
        selectorViewModel.logger.log(selectorViewModel.tag, "onUserInfoDetected called", null)
        val plan = selectorViewModel.info.plan
        // A null plan and a plan without planDay are handled the same way: the missing-plan-day
        // message is shown and no update is made.
        if (plan?.planDay == null) {
            selectorViewModel.logger.log(selectorViewModel.tag, "targetInteractionDay is null", null)
            selectorViewModel.events.dispatchEvent(UserInfoDetectedEvent)
        } else {
            // Example: planDay 30 and remainingDaysForPlan 12 give computedDayProgress 18 in the
            // update.
            selectorViewModel.events.dispatchEvent(UserInfoDetectedWithDaysEvent(selectorViewModel, remainingDaysForPlan))
        }
    }

/**********************************   UpdateTrackerScreenshotSelectorListener   *********************************/

    override fun onTrackerUpdated(params: UpdateFriendshipTrackerParams) {
        // The result goes to the previous back-stack entry under resultKey. If there is no such
        // entry, nothing is stored, but finish still navigates up.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(navArgs.resultKey, params)
        finish()
    }

    override fun onItemAction(message: DisplayText) {
        // Skipped when the fragment has no context, for example when it is detached.
        val context = context ?: return
        UiExtensions.showToast(message, context)
    }

    override fun onPreviewEvent(dialog: DialogDefinition) {
        // Skipped when the fragment has no context, just as for the toast.
        val context = context ?: return
        UiExtensions.showDialog(dialog, context)
    }
}
