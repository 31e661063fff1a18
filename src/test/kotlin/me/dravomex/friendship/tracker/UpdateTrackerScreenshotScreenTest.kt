/*
 * Runs the update-screenshot screen inside a started app against the test backend, after setting
 * up a real active tracker between two trainers. The tracker is created through the backend
 * service, read back from the friendship list and passed as a navigation argument. The test then
 * waits for the screen to host its screenshot step as a child fragment. It picks a generated
 * screenshot through the gallery helper, checks that exactly that bitmap is drawn, and presses the
 * button again to see recognition fail in place. A second test only checks the plan that the
 * update view model hands to its selector.
 */
package me.dravomex.friendship.tracker

import app.friendship4.UpdateTrackerScreenshotSelectorViewModel
import app.logging.LogDispatcher
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlanInfo
import me.dravomex.network.model.FriendshipTrackerPlanType
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.friendship3.ToUpdateTrackerScreenshotSelector
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.CreateFriendshipTrackerRequest
import me.dravomex.network.model.CreateFriendshipTrackerResponse
import me.dravomex.network.model.FriendListResponse
import me.dravomex.network.model.SocialShareRequest
import me.dravomex.network.model.SocialShareResponse
import me.dravomex.screen.Gallery
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A trainer's active tracker opens the screenshot update screen, whose screenshot step takes a screenshot from the gallery;
 * its detection fails here, which is told and leaves the user on the step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UpdateTrackerScreenshotScreenTest : ScreenTest() {
    @Test
    fun anActiveTrackersUpdateScreenTakesAScreenshot() {
        run.signUp("ash")
        run.otherTrainer("misty")
        val service = NetworkFactory.createTradeService()
        // A share is recorded before the tracker is created, the same step the preview test needs
        // before its start succeeds.
        service.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null)
        service.request(HttpMethod.Post, "share", SocialShareRequest.serializer(), SocialShareResponse.serializer()) {
            it["type"] = "twitter"; it.value = SocialShareRequest("https://example.org/ash")
        }
        // Creates a personal tracker with "misty" and requires success, so the lookup below finds
        // one active tracker; single() throws on none or several.
        assertTrue(service.requestWithBody(HttpMethod.Post, "friendship_tracker", CreateFriendshipTrackerRequest.serializer(),
            CreateFriendshipTrackerResponse.serializer()) { CreateFriendshipTrackerRequest("personal", "misty", null, 1, 0, false) }.isSuccess)
        val tracker = service.request(HttpMethod.Get, "friendship", FriendListResponse.serializer(), null).friendshipTrackers!!.active!!.single()
        run.start()

        // The tracker is passed whole through the generated navigation arguments, together with
        // the string "trackerUpdate".
        run.navigate(R.id.to_update_tracker_screenshot_selector, ToUpdateTrackerScreenshotSelector("trackerUpdate", tracker).arguments)
        val screen = run.screen as UpdateTrackerScreenshotSelectorFragment
        // The step may not be in the container yet, so the test waits until the container holds
        // it.
        assertTrue(run.await { screen.childFragmentManager.findFragmentById(R.id.vgContainer) is TrackerScreenshotSelectorFragment })
        val step = screen.childFragmentManager.findFragmentById(R.id.vgContainer) as TrackerScreenshotSelectorFragment
        assertEquals(tracker.userInfo?.username, step.viewModel.args.friendName)
        // The step's args carry the tracker user's name and have the update flag set.
        assertTrue(step.viewModel.args.isUpdateCollaborativeInteraction)

        // The step's button is the first child of the activity's button area; this same view is
        // pressed twice below.
        val button = run.activity.findViewById<ViewGroup>(R.id.buttonArea)!!.getChildAt(0)
        button.performClick()
        run.idle()
        val picker = Gallery.pick(run, Gallery.screenshot(90, 160, Color.DKGRAY))
        // The picker is launched as a chooser whose wrapped intent asks for images of any type.
        assertEquals("image/*", picker.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        run.draw("update")
        val picked = step.viewModel.screenshot.value!!
        // Collects every ImageView under a view by walking child groups depth-first; other views
        // add nothing.
        fun images(v: View): List<ImageView> = (v as? ImageView)?.let { listOf(it) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } }.orEmpty()
        // single() fails unless exactly one image view shows the very bitmap that the view model
        // holds.
        val shown = images(step.requireView()).single { (it.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap == picked }
        // isShown together with a nonzero height means the image is visible and laid out, not just
        // attached.
        assertTrue(shown.isShown && shown.height > 0)

        // It shows no text to read: the user is told and stays on the step; no update is made up.
        button.performClick()
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == run.activity.getString(R.string.userInfoDetectionError) })
        // Neither the screen nor its step was replaced, so the failure left the user on the same
        // step.
        assertTrue(run.screen === screen && screen.childFragmentManager.findFragmentById(R.id.vgContainer) === step)
        run.stop()
    }

    @Test
    fun theScreenshotStepGetsThePlansDayCount() {
        val info = FriendshipTrackerInfo("1", "personal", plan = FriendshipTrackerPlanInfo(null, FriendshipTrackerPlanType.Ultra, 10))
        val plan = UpdateTrackerScreenshotSelectorViewModel(info, LogDispatcher()).selector.plan
        // The selector's plan id is compared with the Ultra type's targetInteractionDays, so it
        // follows the plan type carried in the tracker info.
        assertEquals(FriendshipTrackerPlanType.Ultra.targetInteractionDays, plan.id)
    }
}
