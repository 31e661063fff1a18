/*
 * Drives the tracker's screenshot step through its inflated layout. The primary button first opens
 * the picker; once a screenshot is set, it starts text recognition on that image. The view model
 * gets real repository, storage, analytics and ML Kit recogniser objects. Its events go to a
 * listener that appends one string per call, so the final list shows both which calls happened and
 * their order. Screenshot and processing state are set directly on the view model's LiveData, and
 * the binding is re-run after each change before its views are read.
 */
package me.dravomex.friendship.tracker

import alert.support.DialogDefinition
import alert.support.LocaleInfo
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.databinding.TrackerScreenshotSelectorBindingImpl
import app.friendship4.ScreenshotRecogniserParams
import app.friendship4.TrackerDependencies
import app.logging.LogDispatcher
import app.logging2.ErrorReporter
import app.mlkit.MlKitHelper
import app.recognition.MlKitRecogniser
import app.screen.detector.ScreenState
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.FriendshipRepository
import me.dravomex.network.model.FriendshipTrackerPlan
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerType
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tracker's screenshot step opens the picker, shows the chosen screenshot and has it read. */
@RunWith(RobolectricTestRunner::class)
class TrackerScreenshotSelectorTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
    private val viewModels = ViewModelStore()

    /**
     * Clearing the store calls onCleared on the view model registered under "selector".
     */
    @After fun clear() = viewModels.clear()

    @Test
    fun buttonPicksAScreenshotThenHasItRead() {
        val plan = FriendshipTrackerPlan(1, 10, null, FriendshipTrackerPlanType.Great)
        val model = TrackerScreenshotSelectorViewModel(
            args = ScreenshotRecogniserParams(null, null, FriendshipTrackerType.Personal, plan),
            storage = FriendshipRepository(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager()),
            friendshipDeps = TrackerDependencies(MPFirebaseMultiPlatformModule.storage, null, null, AuthModule.authManager),
            analytics = FriendshipModule.createFriendshipAnalytics(),
            textRecognition = MlKitRecogniser<ScreenState>(null, MlKitHelper(ErrorReporter()), LocaleInfo(), ErrorReporter()),
            exceptionHandler = ErrorReporter(),
            logger = LogDispatcher(),
        ).also { viewModels.put("selector", it) }
        // Picker openings are recorded as "picker", errors as their resolved text, a result as its
        // level and day count, and an already-friends call as its position.
        val calls = mutableListOf<String>()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        model.events.bind(owner, object : TrackerScreenshotSelectorViewModel.View2 {
            override fun openScreenshotPicker() { calls += "picker" }
            override fun showTrainerResult(trainerId: Int?, trainerName: String, currentFriendshipLevel: FriendshipLevel,
                interactionDays: Int, isUpdate: Boolean, proceededTrackerType: FriendshipTrackerType) { calls += "result $currentFriendshipLevel $interactionDays" }
            override fun showAlreadyFriends(position: Int, screenshot: Bitmap) { calls += "image $position" }
            override fun openUrl(trainerName: String) {}
            override fun showError(text: StringDesc) { calls += text.toString(context) }
            override fun showDialog(dialogDefinition: DialogDefinition) {}
            override fun finish() {}
        })
        val binding = TrackerScreenshotSelectorBindingImpl(null,
            LayoutInflater.from(context).inflate(R.layout.fragment_create_friendship_tracker_screenshot_selector, null))
        // Bindings only follow LiveData changes when they have a lifecycle owner; without it the
        // views would keep their first state.
        binding.lifecycleOwner = owner
        binding.setVariable(BR.viewModel, model)
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.selectScreenshot), binding.primaryButton.text.toString())
        // With no screenshot, the placeholder shows and the screenshot view is gone.
        assertEquals(View.VISIBLE, binding.placeholderImage.visibility)
        assertEquals(View.GONE, binding.screenshotView.visibility)

        binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("picker"), calls)

        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Setting processing to true with the binding re-run disables the primary button.
        model.isProcessing.value = true
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals(false, binding.primaryButton.isEnabled)
        model.screenshot.value = image
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        // A set screenshot turns the button into Continue and shows the reselect row.
        assertEquals(context.getString(R.string.systemContinue), binding.primaryButton.text.toString())
        assertEquals(View.VISIBLE, binding.reselectContainer.visibility)
        assertEquals(true, binding.primaryButton.isEnabled)
        // Reselecting opens the picker again, which gives the second "picker" entry; the primary
        // click after it starts reading the 4x4 image.
        binding.reselectContainer.performClick()
        binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The image's text is read through ML Kit: a blank image has none, a failed detection, told to the user, goes on
        // with nothing read (the lowest level, the Great plan's full 7 days).
        repeat(1000) { if (calls.size < 4) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // Exactly these four calls arrive, in this order, with no already-friends entry among
        // them.
        assertEquals(listOf("picker", "picker", context.getString(R.string.userInfoDetectionError), "result Friend 7"), calls)
        // Processing is cleared once recognition ends, even though detection failed.
        assertEquals(false, model.isProcessing.value)
    }
}
