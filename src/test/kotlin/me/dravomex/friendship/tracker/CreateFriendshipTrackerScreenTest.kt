package me.dravomex.friendship.tracker

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.friendship4.TrackerTypeSelectorFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.CreateFriendshipTrackerRequest
import me.dravomex.network.model.CreateFriendshipTrackerResponse
import me.dravomex.network.model.FriendshipRequest
import me.dravomex.network.model.FriendshipTrackerRequestAction
import me.dravomex.network.model.FriendshipTrackerRequestActionRequest
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse
import me.dravomex.network.model.SocialShareRequest
import me.dravomex.network.model.SocialShareResponse
import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestActionRequest
import me.dravomex.network.model.FriendshipRequestListResponse
import me.dravomex.network.model.FriendshipRequestResponse
import me.dravomex.network.model.SetFriendshipRequestStateResponse
import me.dravomex.screen.Gallery
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The friends list's tracker header opens tracker creation, and a trainer goes through its steps: the tracker type,
 * a plan from the backend, then a screenshot picked from the gallery; it shows no friend page, so its detection fails, the
 * trainer's name is typed in the edit-info form and the tracker is created.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CreateFriendshipTrackerScreenTest : ScreenTest(fresh = true) {
    // fresh: the app's friendship module keeps an earlier test's trackers, listed (and tapped) before the list reloads
    private val tracker get() = run.screen as CreateFriendshipTrackerFragment
    private val step: Fragment? get() = tracker.childFragmentManager.findFragmentById(R.id.vgContainer)
    private fun primaryButton(area: Int) = run.activity.findViewById<ViewGroup>(area)!!.getChildAt(0)

    private val service by lazy { NetworkFactory.createTradeService() } // built after the fresh start, over its auth module

    /** Ash signs up and befriends Misty (her request, his accept); Misty's own session is returned. */
    private fun ashBefriendsMisty(): me.dravomex.network.PriveZoService {
        val ash = run.signUp("ash")
        val misty = run.otherTrainer("misty")
        misty.requestWithBody(HttpMethod.Post, "friendship_request", FriendshipRequest.serializer(), FriendshipRequestResponse.serializer()) { FriendshipRequest(ash) }
        val request = service.request(HttpMethod.Get, "friendship_request", FriendshipRequestListResponse.serializer(), null).friendshipRequests!!.received.single()
        service.requestWithBody(HttpMethod.Post, "friendship_request/${request.friendshipRequestId}", FriendshipRequestActionRequest.serializer(),
            SetFriendshipRequestStateResponse.serializer()) { FriendshipRequestActionRequest(FriendshipRequestAction.Accepted) }
        return misty
    }

    /** Ash earns the coins a tracker costs: a share and the daily reward. */
    private fun earnCoins() {
        service.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null)
        service.request(HttpMethod.Post, "share", SocialShareRequest.serializer(), SocialShareResponse.serializer()) {
            it["type"] = "twitter"; it.value = SocialShareRequest("https://example.org/ash")
        }
        service.request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
    }

    @Test
    @Config(shadows = [me.dravomex.profile.verify.FrameworkImageDecoding::class]) // the app reads the gallery's file itself
    fun theHeaderOpensTrackerCreationAndATrainerGoesThroughItsSteps() {
        ashBefriendsMisty()
        earnCoins()
        run.start()
        run.navigate(R.id.navigation_your_friends)
        assertTrue(run.await { run.screen.view?.findViewById<View>(R.id.tvAction)?.isShown == true })

        run.screen.requireView().findViewById<View>(R.id.tvAction)!!.performClick()
        assertTrue(run.await { run.screen is CreateFriendshipTrackerFragment && step is TrackerTypeSelectorFragment })

        (run.activity.findViewById<View>(R.id.llPersonal)!!.parent as View).performClick()
        run.idle()
        primaryButton(R.id.btnContinue).performClick()
        assertTrue(run.await { step is CreateFriendshipTrackerPlanSelectorFragment })
        val plans = { run.activity.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(run.await { (plans()?.childCount ?: 0) == 5 })
        assertEquals("personal", server.lastRequestTo("friendship_tracker/plans")!!.query["plan_type"])
        run.draw("tracker-plans")
        assertTrue(plans()!!.getChildAt(1).height > 0)

        plans()!!.getChildAt(1).performClick()
        run.idle()
        primaryButton(R.id.buttonArea).performClick()
        assertTrue(run.await { step is TrackerScreenshotSelectorFragment })
        primaryButton(R.id.buttonArea).performClick()
        run.idle()
        // An image gone from the gallery by the time the app reads it: the user is told the screenshot is invalid and stays on
        // the screenshot step, where the next pick takes one.
        Gallery.pick(run, Gallery.screenshot(90, 160, Color.DKGRAY).also { java.io.File(it.path!!).delete() })
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == run.activity.getString(R.string.invalidScreenshotMessage) })
        assertTrue(step is TrackerScreenshotSelectorFragment)
        assertNull((step as TrackerScreenshotSelectorFragment).viewModel.screenshot.value)
        primaryButton(R.id.buttonArea).performClick()
        run.idle()
        val picker = Gallery.pick(run, Gallery.screenshot(90, 160, Color.DKGRAY))
        assertEquals("image/*", picker.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        run.draw()
        val picked = (step as TrackerScreenshotSelectorFragment).viewModel.screenshot.value
        assertNotNull(picked)
        fun images(v: View): List<ImageView> = (v as? ImageView)?.let { listOf(it) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } }.orEmpty()
        val shown = images(step!!.requireView()).single { (it.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap == picked }
        assertTrue(shown.isShown && shown.height > 0)

        // The picked image shows no text: the detection fails, the user is told and goes on to the preview, whose edit button opens
        // the edit-info form to type the trainer's name; the tracker is then created under it.
        primaryButton(R.id.buttonArea).performClick()
        assertTrue(run.await { step is CreateFriendshipTrackerPreviewFragment })
        assertEquals(run.activity.getString(R.string.userInfoDetectionError), ShadowToast.getTextOfLatestToast())
        val edit = (run.activity.findViewById<ViewGroup>(R.id.buttonArea)!!.getChildAt(1))
        assertTrue(edit.isShown)
        edit.performClick()
        assertTrue(run.await { step is CreateFriendshipTrackerEditInfoFragment })
        fun fields(v: View): List<EditText> = (v as? EditText)?.let { listOf(it) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } }.orEmpty()
        fields(step!!.requireView()).single { it.isEnabled }.setText("misty")
        run.idle()
        run.draw("tracker-edit-info")
        primaryButton(R.id.buttonArea).performClick()
        assertTrue(run.await { step is CreateFriendshipTrackerPreviewFragment })
        assertTrue(run.await { run.shownTexts().any { "misty" in it } })
        run.draw("tracker-preview")
        primaryButton(R.id.buttonArea).performClick()
        assertTrue(run.await { run.screen !is CreateFriendshipTrackerFragment })
        val created = server.lastRequestTo("friendship_tracker")!!.body
        assertTrue(created, created.contains("\"misty\"") && created.contains("\"personal\""))
        run.stop()
    }

    @Test
    fun aTrackersUpgradeGoesFromThePlanStepToThePreviewAndCreatesTheTracker() {
        val misty = ashBefriendsMisty()
        earnCoins()
        val great = service.requestWithBody(HttpMethod.Post, "friendship_tracker", CreateFriendshipTrackerRequest.serializer(),
            CreateFriendshipTrackerResponse.serializer()) { CreateFriendshipTrackerRequest("collaborative", "misty", null, 1, 0, false) }.trackerId!!
        misty.requestWithBody(HttpMethod.Post, "friendship_tracker_request/$great", FriendshipTrackerRequestActionRequest.serializer(),
            FriendshipTrackerRequestActionResponse.serializer()) { FriendshipTrackerRequestActionRequest(FriendshipTrackerRequestAction.Approve) }
        run.start()
        run.navigate(R.id.navigation_your_friends)
        val upgrade = { run.screen.view?.findViewById<View>(R.id.vgFriendshipTrackerAction) }
        assertTrue(run.await { upgrade()?.isShown == true })

        upgrade()!!.performClick()
        run.idle()
        // the row's interaction options: the plan's upgrade is the last one
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.let { it.performItemClick(null, it.count - 1, 0) }
        assertTrue(run.await { run.screen is CreateFriendshipTrackerFragment && step is CreateFriendshipTrackerPlanSelectorFragment })
        val plans = { run.activity.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(run.await { (plans()?.childCount ?: 0) == 5 })
        plans()!!.getChildAt(2).performClick()
        run.idle()
        primaryButton(R.id.buttonArea).performClick()
        assertTrue(run.await { step is CreateFriendshipTrackerPreviewFragment })
        run.draw("preview")

        primaryButton(R.id.buttonArea).performClick()
        assertTrue(run.await { run.screen !is CreateFriendshipTrackerFragment })
        val created = server.lastRequestTo("friendship_tracker")!!.body
        assertTrue(created, created.contains("\"is_plan_upgrade\":true") && created.contains("\"plan_id\":2"))
        run.stop()
    }
}
