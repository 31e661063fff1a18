/*
 * Lets the user pick a screenshot from an image chooser and hands the decoded bitmap to
 * TrackerScreenshotSelectorViewModel, which this fragment also builds with its repository,
 * uploader, text recognition and logging dependencies. openScreenshotPicker launches the chooser
 * under REQUEST_IMAGE_SELECT. onActivityResult decodes the returned content URI and then either
 * reports an invalid pick or raises isProcessing and publishes the bitmap. Results from the view
 * model arrive through the View2 methods, and each one is forwarded to the parent fragment, which
 * must implement InteractionListener. The tracker parameters travel in the arguments bundle set by
 * newInstance and are read lazily when the view model is created.
 */
package me.dravomex.friendship.tracker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import java.io.IOException
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.safedk.android.utils.Logger
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.TrackerScreenshotSelectorLayoutBinding
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.model.FriendshipTrackerType
import me.pokemate.R
import app.mlkit.MlKitHelper
import app.observable.StringResolver
import network.NetworkFactory
import ui.text.e_2
import app.recognition.MlKitRecogniser
import app.icons.StringIds
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import app.friendship4.FriendshipTrackerParams
import app.friendship4.TrackerDependencies
import app.ui2.PropertyBindingFragment as BaseBindingFragment

/**
 * Fragment where the user selects a friendship tracker screenshot from the gallery.
 */
class TrackerScreenshotSelectorFragment :
    BaseBindingFragment<TrackerScreenshotSelectorViewModel, TrackerScreenshotSelectorLayoutBinding>(),
    TrackerScreenshotSelectorViewModel.View2 {

    /**
     * Contract the parent fragment must implement; every View2 callback below ends in one of these
     * methods.
     */
    interface InteractionListener {
        fun onTrackerProceed(
            trainerId: Int?,
            trainerName: String,
            currentFriendshipLevel: FriendshipLevel,
            interactionDays: Int,
            isUpdate: Boolean,
            proceededTrackerType: FriendshipTrackerType,
        )
        fun onScreenshotSelected(messageId: Int, screenshot: Bitmap?)
        fun onTrainerNameEntered(trainerName: String)
        fun onItemAction(text: e_2)
        fun onPreviewEvent(dialogDefinition: DialogDefinition)
        fun finish()
    }

    companion object {
        private const val ARG_PARAMS = "params"
        /**
         * onActivityResult only handles results carrying this code and passes every other code to
         * the superclass.
         */
        private const val REQUEST_IMAGE_SELECT = 1474

        fun newInstance(params: FriendshipTrackerParams): TrackerScreenshotSelectorFragment {
            return TrackerScreenshotSelectorFragment().apply {
                // Parameters go in the arguments bundle so that they survive fragment recreation;
                // params reads them back under the same key.
                arguments = bundleOf(ARG_PARAMS to params)
            }
        }

        // Logs the call before starting the activity; a null intent is ignored
        fun startActivityForResultLogged(fragment: Fragment, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V")
            // The log line is written even when the intent is null; in that case nothing is
            // started.
            if (intent == null) {
                return
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_create_friendship_tracker_screenshot_selector
    override val viewModelClass = TrackerScreenshotSelectorViewModel::class.java
    /**
     * Lazy, so it is read on first use in createViewModel. It throws if the fragment has no
     * arguments or the params entry is missing.
     */
    private val params by lazy { requireArguments().getParcelable<FriendshipTrackerParams>(ARG_PARAMS)!! }

    override fun onViewModelReady() {
        // Binds the view model's events with this fragment passed as both arguments; the View2
        // overrides in this class are the receivers.
        viewModel.events.bind(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clips the container's children to the container's outline shape.
        binding.container.clipToOutline = true
        super.onViewCreated(view, savedInstanceState)
    }

    override fun openScreenshotPicker() {
        val photoPickerIntent = Intent()
        photoPickerIntent.type = "image/*"
        photoPickerIntent.action = Intent.ACTION_GET_CONTENT
        val chooserTitle = StringResolver.resource(StringIds.selectScreenshot).toString(requireContext())
        startActivityForResultLogged(this, Intent.createChooser(photoPickerIntent, chooserTitle), REQUEST_IMAGE_SELECT)
    }

    override fun createViewModel(): TrackerScreenshotSelectorViewModel {
        // A fresh repository is built from new network service and request manager instances for
        // each view model.
        val storage = FriendshipRepository(
            NetworkFactory.createPriveZoService(),
            NetworkFactory.createRequestManager()
        )
        val imageUploader = MPFirebaseMultiPlatformModule.storage.value
        val authManager = AuthModule.getAuthManager()
        val friendshipAnalytics = FriendshipModule.createFriendshipAnalytics()
        val friendshipDeps = TrackerDependencies(
            imageUploader,
            LocaleInfo(),
            AndroidDateFormatter(AppContextHolder.context),
            authManager,
        )
        val textRecognition = MlKitRecogniser(
            MlKitHelper(),
            MPFirebaseMultiPlatformModule.recognitionService.value,
            LocaleInfo(),
            MPFirebaseMultiPlatformModule.crashlytics.value,
        )
        // On the first launch, logs go to a dispatcher that wraps both an AndroidLogger and a
        // Crashlytics-backed dispatcher. On later launches only Crashlytics is wrapped.
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
        }
        // The same Crashlytics instance serves as both exceptionHandler and a logging target.
        return TrackerScreenshotSelectorViewModel(
            args = params,
            storage = storage,
            friendshipDeps = friendshipDeps,
            analytics = friendshipAnalytics,
            textRecognition = textRecognition,
            exceptionHandler = MPFirebaseMultiPlatformModule.crashlytics.value,
            logger = logger,
        )
    }

    override fun showTrainerResult(
        trainerId: Int?,
        trainerName: String,
        currentFriendshipLevel: FriendshipLevel,
        interactionDays: Int,
        isUpdate: Boolean,
        proceededTrackerType: FriendshipTrackerType,
    ) {
        // Forwards the recognized trainer result unchanged to the parent.
        getInteractionListener().onTrackerProceed(
            trainerId = trainerId,
            trainerName = trainerName,
            currentFriendshipLevel = currentFriendshipLevel,
            interactionDays = interactionDays,
            isUpdate = isUpdate,
            proceededTrackerType = proceededTrackerType,
        )
    }

    override fun showAlreadyFriends(position: Int, screenshot: Bitmap) {
        // The position is passed on as the parent's messageId argument.
        getInteractionListener().onScreenshotSelected(position, screenshot)
    }

    override fun openUrl(trainerName: String) {
        // Forwards the trainer name to onTrainerNameEntered; no URL is opened here.
        getInteractionListener().onTrainerNameEntered(trainerName)
    }

    override fun showError(text: e_2) {
        getInteractionListener().onItemAction(text)
    }

    override fun showDialog(dialogDefinition: DialogDefinition) {
        getInteractionListener().onPreviewEvent(dialogDefinition)
    }

    override fun finish() {
        getInteractionListener().finish()
    }

    /**
     * The cast throws if there is no parent fragment or if the parent does not implement
     * InteractionListener.
     */
    private fun getInteractionListener() = parentFragment as InteractionListener

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_IMAGE_SELECT) {
            // A cancelled pick or any other non-OK result does nothing, and the view model is not
            // told.
            if (resultCode == Activity.RESULT_OK) {
                // A null intent, a missing URI and a read failure all end in a null image.
                val image = data?.data?.let {
                    try {
                        MediaStore.Images.Media.getBitmap(requireContext().contentResolver, it)
                    } catch (e: IOException) {
                        null
                    }
                }
                if (image == null) {
                    // Every failed decode goes through this single path, whatever its cause.
                    viewModel.onInvalidScreenshotSelected()
                } else {
                    // isProcessing is raised before the bitmap is published, so observers of
                    // screenshot see processing already under way.
                    viewModel.isProcessing.value = true
                    (viewModel.screenshot.liveData as MutableLiveData<Bitmap?>).value = image
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
