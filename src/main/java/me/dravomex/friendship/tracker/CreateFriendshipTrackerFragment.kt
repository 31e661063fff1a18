/*
 * Runs a multi-step wizard that creates a friendship tracker, or edits one, inside a single
 * container view. The view model holds the wizard state: the chosen type, plan and screenshot, the
 * detected trainer and level, and one params object per step. It also exposes a visibility flag
 * for each step, and when a flag turns true this fragment swaps that step's child fragment into
 * the container. Child fragments report back through the listener interfaces. Each callback must
 * store the next step's params in the view model before it sets currentStep, because the
 * visibility binding reads those params at that moment.
 */
package me.dravomex.friendship.tracker

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.badoo.reaktive.single.subscribe

import dev.icerock.moko.mvvm.utils.bindNotNull

import alert.support.AndroidLogger
import alert.support.DialogDefinition

import config.AppConfig
import app.databinding.CreateFriendshipTrackerBinding
import app.friendship4.CreateFriendshipTrackerArgs
import app.friendship4.EditDetectedInfoParams
import app.friendship4.PlanSelectorParams
import app.friendship4.PreviewParams
import friendshiptracker.ScreenshotRecogniserParams
import app.friendship4.ToAuthDirections
import app.friendship4.TrackerTypeSelectorFragment
import helpers.navigateSafe
import helpers.setupToolbarDefault
import helpers.showDialog
import helpers.showToast
import logging.AppLogger
import app.friendship.FriendshipTypeMapper
import text.DisplayText
import dev.icerock.moko.resources.desc.ResourceStringDesc
import app.ui2.PropertyBindingFragment as BaseBindingFragment

import me.dravomex.extensions.singleOnMainThread
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel.Source
import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel.Step
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerType

import me.pokemate.R

/**
 * Acts as host and router: it receives every child step's callbacks and the view model's view
 * events, and moves the wizard forward by changing the view model's currentStep.
 */
class CreateFriendshipTrackerFragment : BaseBindingFragment<CreateFriendshipTrackerViewModel, CreateFriendshipTrackerBinding>(),
    CreateFriendshipTrackerViewModel.ViewEvent,
    TrackerTypeSelectorFragment.TrackerTypeSelectorListener,
    CreateFriendshipTrackerPlanSelectorFragment.InteractionListener,
    TrackerScreenshotSelectorFragment.InteractionListener,
    CreateFriendshipTrackerPreviewFragment.InteractionListener,
    CreateFriendshipTrackerEditInfoFragment.InteractionListener {

    override val viewModelClass = CreateFriendshipTrackerViewModel::class.java
    override val layoutId = R.layout.fragment_create_friendship_tracker

    /**
     * The navigation arguments supply the source passed to the view model, which decides whether
     * the wizard edits a stored tracker or starts from a user.
     */
    private val args: CreateFriendshipTrackerArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the toolbar's home arrow would not be delivered to onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onItemAction(event: DisplayText) {
        // If the fragment is detached there is no context, so the message is dropped silently.
        val context = context ?: return
        event.showToast(context)
    }

    /** The view model's own messages (detection errors) are shown as the steps' are. */
    override fun onItemAction(text: ResourceStringDesc) {
        onItemAction(text as DisplayText)
    }

    override fun onDismiss() {
        val model = viewModel
        // Rebuilds the edit form's params from the current detected name and level, so the edit
        // step opens prefilled with the latest values.
        model.editDetectedInfoParams = EditDetectedInfoParams(model.detectedTrainerName, model.detectedFriendshipLevel)
        model.currentStep.value = Step.EditDetectedInfo
    }

    override fun createViewModel(): CreateFriendshipTrackerViewModel {
        return CreateFriendshipTrackerViewModel(
            source = args.source,
            friendshipManager = FriendshipModule.getFriendshipManager(),
            errorReporter = MPFirebaseMultiPlatformModule.crashlytics,
            analytics = FriendshipModule.createFriendshipAnalytics(),
            logger = if (AppConfig.isDebug) {
                // Debug builds log to both the Android logger and Crashlytics; release builds log
                // only to Crashlytics.
                AppLogger(AndroidLogger(), AppLogger(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                AppLogger(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // Consumes the home arrow and pops this wizard off the navigation stack.
            android.R.id.home -> { findNavController().navigateUp(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(binding.toolbar.root as Toolbar)
    }

    override fun onViewModelCreated() {
        // Routes the view model's events to this fragment's ViewEvent methods, such as finish and
        // onItemAction.
        viewModel.events.bind(this, this)

        // Only a true value swaps fragments, so a false emission leaves the current step on screen
        // until another step replaces it.
        viewModel.typeSelectorVisible.bindNotNull(this) { visible ->
            if (visible) { childFragmentManager.beginTransaction().replace(R.id.vgContainer, TrackerTypeSelectorFragment()).commit() }
        }

        viewModel.planSelectorVisible.bindNotNull(this) { visible ->
            if (visible) {
                // The params are read when the flag flips, so onTrackerTypeSelected and
                // onScreenshotSelected must assign them before changing the step.
                val params = viewModel.planSelectorParams
                childFragmentManager.beginTransaction().replace(R.id.vgContainer, CreateFriendshipTrackerPlanSelectorFragment().apply {
                    // Each child step reads its params from its arguments under the "params" key.
                    arguments = bundleOf("params" to params)
                }).commit()
            }
        }

        viewModel.screenshotRecogniserVisible.bindNotNull(this) { visible ->
            if (visible) {
                val params = viewModel.screenshotRecogniserParams
                // This step is built by its own factory instead of a raw arguments bundle.
                childFragmentManager.beginTransaction().replace(R.id.vgContainer, TrackerScreenshotSelectorFragment.newInstance(params)).commit()
            }
        }

        viewModel.previewVisible.bindNotNull(this) { visible ->
            if (visible) {
                val params = viewModel.previewParams
                childFragmentManager.beginTransaction().replace(R.id.vgContainer, CreateFriendshipTrackerPreviewFragment().apply {
                    arguments = bundleOf("params" to params)
                }).commit()
            }
        }

        viewModel.editDetectedInfoVisible.bindNotNull(this) { visible ->
            if (visible) {
                val params = viewModel.editDetectedInfoParams
                childFragmentManager.beginTransaction().replace(R.id.vgContainer, CreateFriendshipTrackerEditInfoFragment().apply {
                    arguments = bundleOf("params" to params)
                }).commit()
            }
        }
    }

    override fun finish() {
        // Ends the wizard by navigating up, the same as the toolbar's home arrow.
        findNavController().navigateUp()
    }

    override fun onTrackerTypeSelected(trackerType: FriendshipTrackerType) {
        val model = viewModel
        model.selectedTrackerType = trackerType
        // No interaction day count is known yet, so the plan selector opens without one.
        model.planSelectorParams = PlanSelectorParams(trackerType, null)
        model.currentStep.value = Step.PlanSelector
    }

    override fun onPlanSelected(selectedTrackerPlan: FriendshipTrackerPlan) {
        val model = viewModel
        model.selectedTrackerPlan = selectedTrackerPlan
        val source = model.source
        // Editing an existing tracker skips the screenshot step and goes straight to the preview;
        // every other source goes to screenshot recognition.
        if (source is Source.FromTracker) {
            // Editing an existing tracker: trainer and level come from the stored tracker
            val trackerInfo = source.trackerInfo
            model.detectedTrainerName = trackerInfo.userInfo?.name ?: ""
            // planInfo must be present on a stored tracker, or the !! throws. GreatFriend and
            // UltraFriend map directly, and any other plan type becomes BestFriend.
            val level = when (trackerInfo.planInfo!!.type) {
                FriendshipTrackerPlanType.GreatFriend -> FriendshipLevel.GreatFriend
                FriendshipTrackerPlanType.UltraFriend -> FriendshipLevel.UltraFriend
                else -> FriendshipLevel.BestFriend
            }
            model.detectedFriendshipLevel = level
            val trainerId = (model.source as Source.FromTracker).trackerInfo.userInfo?.id
            val trackerType = model.selectedTrackerType
            val trainerName = model.detectedTrainerName
            val plan = model.selectedTrackerPlan
            // currentInteractionDays must be non-null here. For example, a plan requiring 30 days
            // with 12 days already counted gives 18 remaining days.
            val remainingDays = plan.friendshipType.requiredDays - model.currentInteractionDays!!
            // Positional flags: trainer in DravoMex, source is FromTracker, source is FromUser,
            // matching the order used in onTrackerProceed.
            model.previewParams = PreviewParams(trainerId, trainerName, trackerType, plan, level, remainingDays, true, true, false)
            model.currentStep.value = Step.Preview
        } else {
            // Both the user id and the name are null unless the source is FromUser.
            val userId = (source as? Source.FromUser)?.userId
            val userName = (model.source as? Source.FromUser)?.userName
            val trackerType = model.selectedTrackerType
            // Passing the stored screenshot lets a previously chosen image reappear if the user
            // returns to this step.
            model.screenshotRecogniserParams = ScreenshotRecogniserParams(userId, userName, trackerType, selectedTrackerPlan, model.screenshot)
            model.currentStep.value = Step.ScreenshotRecogniser
        }
    }

    override fun onScreenshotSelected(friendshipInteractionDay: Int, screenshotBitmap: Bitmap?) {
        val model = viewModel
        model.screenshot = screenshotBitmap
        val params = model.planSelectorParams
        // Returns to the plan selector with the same tracker type, now carrying the interaction
        // day count read from the screenshot.
        model.planSelectorParams = PlanSelectorParams(params.trackerType, friendshipInteractionDay)
        model.currentStep.value = Step.PlanSelector
    }

    override fun onTrainerNameChanged(trainerName: String) {
        val model = viewModel
        // The analytics event records the plan and friendship types of the current selection
        // before the name change is applied.
        val planType = FriendshipTypeMapper.toPlanType(model.selectedTrackerType)
        val friendshipType = FriendshipTypeMapper.toFriendshipType(model.selectedTrackerPlan.friendshipType)
        model.analytics.tracker.logEvent(
            "pt_ft_edit",
            "plan_type" to planType.value,
            "friendship_type" to friendshipType.value
        )
        // Only the trainer name is replaced; every other preview field keeps its value.
        model.previewParams = model.previewParams.copy(trainerName = trainerName)
        model.currentStep.value = Step.Preview
    }

    override fun onTrainerNameEntered(navigateTo: String) {
        // Opens the system share chooser with plain text and no chooser title.
        startActivity(Intent.createChooser(Intent().apply { action = Intent.ACTION_SEND; putExtra(Intent.EXTRA_TEXT, navigateTo); type = "text/plain" }, null))
    }

    override fun onTrackerProceed(trainerId: Int?, trainerName: String, friendshipLevel: FriendshipLevel, remainingDays: Int, isTrainerInDravoMex: Boolean, trackerType: FriendshipTrackerType) {
        val model = viewModel
        val selectedType = model.selectedTrackerType
        val selectedPlan = model.selectedTrackerPlan
        val source = model.source
        // The last two flags are derived from the source type, so at most one of them can be true.
        model.previewParams = PreviewParams(
            trainerId, trainerName, selectedType, selectedPlan, friendshipLevel, remainingDays, isTrainerInDravoMex,
            source is Source.FromTracker, source is Source.FromUser
        )
        // When the detected type differs from the selected one, the plans for that type are loaded
        // first. The step does not change here; the view model's load handlers take over on
        // success or failure.
        if (model.selectedTrackerType != trackerType) {
            // The detected tracker type differs, so the plans for that type have to be loaded first
            model.friendshipManager.repository.getFriendshipTrackerPlans(trackerType, model.currentInteractionDays)
                .singleOnMainThread()
                .subscribe(
                    onError = { error -> model.onTrackerPlansLoadFailed(error) },
                    onSuccess = { plans -> model.onTrackerPlansLoaded(plans, trackerType, trainerName, friendshipLevel) }
                )
        } else {
            // When the types match, the detection results are committed and the preview shows at
            // once.
            model.selectedTrackerType = trackerType
            model.detectedTrainerName = trainerName
            model.detectedFriendshipLevel = friendshipLevel
            // Only trackerType is replaced; the other fields keep the values built just above.
            model.previewParams = model.previewParams.copy(trackerType = trackerType)
            model.currentStep.value = Step.Preview
        }
    }

    override fun onUrlSelected(url: String) {
        // Opens the URL in whatever app handles ACTION_VIEW. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onRetry() {
        // navigateSafe is given an action id with no arguments, so the destination gets nothing
        // from this wizard.
        navigateSafe(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun onBack() {
        // Leaves the wizard for the auth destination, passing false as that destination's only
        // argument.
        navigateSafe(ToAuthDirections(false))
    }

    override fun onPreviewEvent(event: DialogDefinition) {
        // As with toasts, a detached fragment silently skips the dialog.
        val context = context ?: return
        event.showDialog(context)
    }
}
