/*
 * Checks reading of the game's friend page end to end: a fake page is drawn as text onto a 1080 by
 * 1920 gallery image, picked through the screenshot step and read by the app's own text
 * recognition, with FrameworkImageDecoding letting the app decode the file. Friendship and coins
 * are set up through the backend first with service, built lazily after the fresh start. Results
 * are checked on the preview's texts and in the request bodies server recorded. The last test
 * skips the screens and hands FriendshipMessageFinder recognition results built by hand, with
 * chosen tops.
 */
package me.dravomex.friendship.tracker

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.friendship4.TrackerTypeSelectorFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.CreateFriendshipTrackerRequest
import me.dravomex.network.model.CreateFriendshipTrackerResponse
import me.dravomex.network.model.FriendshipRequest
import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestActionRequest
import me.dravomex.network.model.FriendshipRequestListResponse
import me.dravomex.network.model.FriendshipRequestResponse
import me.dravomex.network.model.FriendshipTrackerRequestAction
import me.dravomex.network.model.FriendshipTrackerRequestActionRequest
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse
import me.dravomex.network.model.SetFriendshipRequestStateResponse
import me.dravomex.network.model.SocialShareRequest
import me.dravomex.network.model.SocialShareResponse
import me.dravomex.profile.verify.FrameworkImageDecoding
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The tracker's screenshot step reads the game's friend page (FriendshipMessageFinder over the recognised text):
 * the trainer's name, and from the play-together message the level and days, for a new tracker and for a tracker's
 * screenshot update.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [FrameworkImageDecoding::class])
class FriendshipScreenshotReadTest : ScreenTest(fresh = true) {
    // fresh: the app's friendship module keeps an earlier test's trackers, listed (and tapped) before the list reloads
    private val service by lazy { NetworkFactory.createTradeService() } // built after the fresh start, over its auth module

    /**
     * The friend page of the game as a phone screenshot: the trainer's name at the top (the topmost text below y 200),
     * their level, the "Bonus" header in the middle half, then the play-together message.
     */
    private fun friendPage(message: String) = Gallery.screenshot(1080, 1920) {
        // One Paint serves every line; each apply changes it in place, so Bonus keeps the size 48
        // set for Good Friend.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; typeface = Typeface.DEFAULT }
        // Baseline 360, above every other line, so the name is the first text below y 200.
        drawText("misty", 80f, 360f, paint.apply { textSize = 72f })
        drawText("Good Friend", 80f, 640f, paint.apply { textSize = 48f })
        // y 960 lies in the middle half of the 1920 height, between 480 and 1440.
        drawText("Bonus", 80f, 960f, paint)
        drawText(message, 40f, 1280f, paint.apply { textSize = 36f })
    }

    /** The screenshot step's button opens the gallery; [page] is picked there, and the button has it read. */
    private fun pickAndRead(page: Uri) {
        // The first click opens the gallery and the second, on the same slot after the pick, has
        // the picked page read; the view is looked up anew at each click.
        val button = { run.activity.findViewById<ViewGroup>(R.id.buttonArea)!!.getChildAt(0) }
        button().performClick()
        run.idle()
        Gallery.pick(run, page)
        button().performClick()
    }

    /** Ash and Misty are friends; Ash has the coins a tracker costs (a share and the daily reward). Misty's session is returned. */
    private fun ashAndMisty(): me.dravomex.network.PriveZoService {
        val ash = run.signUp("ash")
        val misty = run.otherTrainer("misty")
        // Misty's own service sends the request to ash's id; the calls that follow run as ash.
        misty.requestWithBody(HttpMethod.Post, "friendship_request", FriendshipRequest.serializer(), FriendshipRequestResponse.serializer()) { FriendshipRequest(ash) }
        // single() requires exactly one received request; none or more fails the setup.
        val request = service.request(HttpMethod.Get, "friendship_request", FriendshipRequestListResponse.serializer(), null).friendshipRequests!!.received.single()
        service.requestWithBody(HttpMethod.Post, "friendship_request/${request.friendshipRequestId}", FriendshipRequestActionRequest.serializer(),
            SetFriendshipRequestStateResponse.serializer()) { FriendshipRequestActionRequest(FriendshipRequestAction.Accepted) }
        // Three calls in this order: the share flag, the shared link, then the daily reward claim.
        service.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null)
        service.request(HttpMethod.Post, "share", SocialShareRequest.serializer(), SocialShareResponse.serializer()) {
            it["type"] = "twitter"; it.value = SocialShareRequest("https://example.org/ash")
        }
        service.request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
        return misty
    }

    /**
     * A new tracker: personal type, the plan in row 1, then a friend page saying 3 more days to
     * Great Friends.
     */
    @Test
    fun aFriendPageScreenshotGivesTheTrainerLevelAndDaysOfANewTracker() {
        ashAndMisty()
        run.start()
        run.navigate(R.id.navigation_your_friends)
        assertTrue(run.await { run.screen.view?.findViewById<View>(R.id.tvAction)?.isShown == true })
        run.screen.requireView().findViewById<View>(R.id.tvAction)!!.performClick()
        // Null once the screen is no longer tracker creation, which the wait after creating relies
        // on.
        val tracker = { run.screen as? CreateFriendshipTrackerFragment }
        val step: () -> Fragment? = { tracker()?.childFragmentManager?.findFragmentById(R.id.vgContainer) }
        assertTrue(run.await { step() is TrackerTypeSelectorFragment })
        (run.activity.findViewById<View>(R.id.llPersonal)!!.parent as View).performClick()
        run.idle()
        run.activity.findViewById<ViewGroup>(R.id.btnContinue)!!.getChildAt(0).performClick()
        val plans = { run.activity.findViewById<RecyclerView>(R.id.recyclerView) }
        // Waits until all five plan rows are laid out before tapping one.
        assertTrue(run.await { (plans()?.childCount ?: 0) == 5 })
        // the Great Friend plan: 7 days
        plans()!!.getChildAt(1).performClick()
        run.idle()
        run.activity.findViewById<ViewGroup>(R.id.buttonArea)!!.getChildAt(0).performClick()
        assertTrue(run.await { step() is TrackerScreenshotSelectorFragment })

        // Good Friends, 3 days before Great: day 4 of the plan's 7, so 3 days are left
        pickAndRead(friendPage("Play together for 3 more days to become Great Friends!"))
        assertTrue(run.await { step() is CreateFriendshipTrackerPreviewFragment })
        assertTrue(run.await { run.shownTexts().any { "misty" in it } })
        // The preview must show the numberDays plural for 3, the days left from the message; the
        // shown texts become the failure message.
        assertTrue(run.shownTexts().toString(), run.shownTexts().any { it == run.activity.resources.getQuantityString(R.plurals.numberDays, 3, 3) })
        // A read that succeeds leaves no detection error toast behind.
        assertTrue(ShadowToast.getTextOfLatestToast() != run.activity.getString(R.string.userInfoDetectionError))
        run.draw("tracker-read-preview")

        run.activity.findViewById<ViewGroup>(R.id.buttonArea)!!.getChildAt(0).performClick()
        assertTrue(run.await { tracker() == null })
        val created = server.lastRequestTo("friendship_tracker")!!.body
        // The body must carry the read name, day 4 from 7 minus the 3 days left, and plan_id 1.
        assertTrue(created, created.contains("\"misty\"") && created.contains("\"interact_day\":4") && created.contains("\"plan_id\":1"))
        run.stop()
    }

    @Test
    fun aTrackersScreenshotUpdateRecordsTheDayRead() {
        val misty = ashAndMisty()
        // The tracker is made straight through the backend, and misty approves it before the app
        // starts.
        val id = service.requestWithBody(HttpMethod.Post, "friendship_tracker", CreateFriendshipTrackerRequest.serializer(),
            CreateFriendshipTrackerResponse.serializer()) { CreateFriendshipTrackerRequest("collaborative", "misty", null, 1, 1, false) }.trackerId!!
        misty.requestWithBody(HttpMethod.Post, "friendship_tracker_request/$id", FriendshipTrackerRequestActionRequest.serializer(),
            FriendshipTrackerRequestActionResponse.serializer()) { FriendshipTrackerRequestActionRequest(FriendshipTrackerRequestAction.Approve) }
        run.start()
        run.navigate(R.id.navigation_your_friends)
        val action = { run.screen.view?.findViewById<View>(R.id.vgFriendshipTrackerAction) }
        assertTrue(run.await { action()?.isShown == true })
        action()!!.performClick()
        run.idle()
        // the row's interaction options: the screenshot update
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.let {
            // The option at index 2 must be the screenshot update before it is clicked, so a
            // reordered menu fails here instead of opening another option.
            assertEquals(run.activity.getString(R.string.trackerFromScreenshot), it.adapter.getItem(2))
            it.performItemClick(null, 2, 0)
        }
        assertTrue(run.await { run.screen is UpdateTrackerScreenshotSelectorFragment })
        val update = run.screen as UpdateTrackerScreenshotSelectorFragment
        // Waits for the step inside the update screen to be shown before pickAndRead looks up its
        // button.
        assertTrue(run.await { update.childFragmentManager.findFragmentById(R.id.vgContainer)?.view?.isShown == true })

        // Good Friends, 2 days before Great: day 5
        pickAndRead(friendPage("Play together for 2 more days to become Great Friends!"))
        // Both must hold: the update screen is gone and the interaction request for this tracker
        // was recorded.
        assertTrue(run.await { run.screen !== update && server.lastRequestTo("friendship_tracker/interaction/$id") != null })
        // Day 5 comes out as 7 minus the 2 days left in the message, as day 4 did above.
        assertTrue(server.lastRequestTo("friendship_tracker/interaction/$id")!!.body.contains("\"interact_day\":5"))
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == run.activity.getString(R.string.trackerInteractionsUpdated) })
        run.draw("tracker-updated")
        run.stop()
    }

    /** The parser's rules on recognised text: a play-together message's days (its "o"s are no digits), else the level named above "Bonus". */
    @Test
    fun theFriendPageGivesTheMessagesDaysOrElseTheLevel() {
        // Builds one block per pair, each a single line at x 40 with the given top, 30 per
        // character wide and 50 high; misty at 300 becomes the frame 40, 300, 150, 50.
        fun read(vararg lines: Pair<Int, String>) = app.screen.detector.FriendshipMessageFinder().parse(
            me.dravomex.recognition.DefaultOcrResult(me.dravomex.recognition.DefaultOcrFrame(0, 0, 1080, 1920), lines.map { (top, text) ->
                me.dravomex.recognition.OcrResultBuilder.LazyBlock(listOf(me.dravomex.recognition.DefaultOcrLine(
                    me.dravomex.recognition.DefaultOcrFrame(40, top, 30 * text.length, 50), emptyList(), text)))
            }))
        // The clock at 120 lies above y 200, so misty at 300 is the first text below it and counts
        // as the name; Ultra Friend sits above Bonus.
        val page = arrayOf(120 to "12:30", 300 to "misty", 600 to "Ultra Friend", 900 to "Bonus")
        // With the message below Bonus the result is the upcoming level screen carrying the 12
        // days from it, and the level named above Bonus stays UltraFriend.
        assertEquals(app.screen.detector.ScreenState.UpcomingFriendshipLevelScreen("misty", FriendshipLevel.UltraFriend, 12),
            read(*page, 1240 to "Play together for 12 more days to become Best Friends!"))
        // Without the message only the current level screen comes back, with the name and level
        // but no days.
        assertEquals(app.screen.detector.ScreenState.CurrentFriendshipLevelScreen("misty", FriendshipLevel.UltraFriend), read(*page))
    }
}
