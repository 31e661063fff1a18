/*
 * Four Robolectric screen tests, each on a fresh backend, cover collaborative and personal
 * friendship trackers between ash (the app's trainer) and misty (a second trainer with her own
 * service). Each test builds its backend state first: friendship through `friends()` where needed,
 * then a tracker created from one side. After that comes `run.start()`, so the screen loads
 * existing data. Dialogs are reached with `dialog()` after `run.idle()`, and taps go to rows found
 * by `shown()`. Each test then checks the view model's LiveData, the recorded request bodies, the
 * other side's view at the backend and the latest toast.
 */
package me.dravomex.friendship.friendslist

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AlertDialog
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.CreateFriendshipTrackerRequest
import me.dravomex.network.model.FriendListResponse
import me.dravomex.network.model.FriendshipRequest
import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestActionRequest
import me.dravomex.network.model.FriendshipRequestListResponse
import me.dravomex.network.model.SocialShareRequest
import me.dravomex.network.model.SocialShareResponse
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
 * A friend's collaborative tracker request waits in the friends list; the trainer replies to it and approves it,
 * then records an interaction day from the tracker row's interaction options, as the backend and the row show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TrackerRequestAndInteractionTest : ScreenTest(fresh = true) {
    /**
     * Returns the most recently created dialog; the cast fails if that dialog is not an
     * AlertDialog. Callers run `run.idle()` first so the dialog opened by the preceding tap is the
     * latest.
     */
    private fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** A dialog as the user sees it over the list, drawn from its own window. */
    private fun draw(dialog: Dialog, name: String) = me.dravomex.screen.draw(dialog.window!!.decorView, name)

    /** A row's view once the list has laid it out (the list's diff may hand rows over after the values arrive). */
    private fun shown(id: Int): View {
        // Yields the view only when it is visible and has a non-zero height; otherwise it yields
        // null.
        val view = { run.activity.findViewById<View>(id)?.takeIf { it.isShown && it.height > 0 } }
        // Each poll calls `run.draw()` before checking, then `view()` is read again for the
        // returned value.
        assertTrue(run.await { run.draw(); view() != null })
        return view()!!
    }

    /**
     * Created on first use. Its friend-request list shows misty's request as received by ash, so
     * the tests use it for ash's side at the backend, after `run.signUp`.
     */
    private val app by lazy { NetworkFactory.createTradeService() }

    /** The app's trainer ash (signed up in the app) and misty, friends at the backend: ash's id and misty's own service. */
    private fun friends(): Pair<Int, PriveZoService> {
        val ash = run.signUp("ash")
        val misty = run.otherTrainer("misty")
        misty.sendFriendshipRequest(FriendshipRequest(ash))
        // `single()` fails unless ash has exactly one received request, the one misty just sent.
        val received = app.request(HttpMethod.Get, "friendship_request", FriendshipRequestListResponse.serializer(), null)
            .friendshipRequests!!.received!!.single()
        // Accepting it makes ash and misty friends at the backend before any screen opens.
        app.updateFriendshipRequestState(received.friendshipRequestId, FriendshipRequestActionRequest(FriendshipRequestAction.Accepted))
        return ash to misty
    }

    @Test
    fun aTrackerRequestIsApprovedAndAnInteractionDayRecorded() {
        val (ash, misty) = friends()
        misty.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null)
        // misty asks ash for a collaborative tracker, naming ash by username and id.
        assertTrue(misty.createFriendshipTrackerRequest(CreateFriendshipTrackerRequest("collaborative", "ash", ash, 1, 1, false)).isSuccess)
        // Fetches misty's friendship view afresh on each call, so its reads come after ash's
        // actions.
        val mistysTrackers = { misty.request(HttpMethod.Get, "friendship", FriendListResponse.serializer(), null).friendshipTrackers!! }

        run.start()
        run.navigate(R.id.navigation_your_friends)
        val screen = run.screen as YourFriendsFragment
        assertTrue(run.await { screen.viewModel.friendshipTrackersWaitingForResponse.value?.size == 1 })
        // Waits for the request row to be laid out before the screenshot, so the drawing includes
        // it.
        shown(R.id.vgFriendshipTrackerWaitingAction)
        run.draw("request")

        // The request's reply button: the reply dialog, whose approve button answers it.
        shown(R.id.vgFriendshipTrackerWaitingAction).performClick()
        run.idle()
        val reply = dialog()
        draw(reply, "reply")
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Approving moves the tracker from the waiting list into `friendshipTrackers`.
        assertTrue(run.await { screen.viewModel.friendshipTrackers.value?.size == 1 })
        val tracker = mistysTrackers().active!!.single()
        // misty's side reports the approved tracker as active.
        assertEquals("active", tracker.status)

        // The tracker row's interaction button: its options, then the day picker, whose day 3 is sent as the interaction day.
        shown(R.id.vgFriendshipTrackerAction).performClick()
        run.idle()
        val options = dialog()
        draw(options, "options")
        // Position 1, the second option, opens the day picker.
        options.listView.performItemClick(null, 1, 1)
        run.idle()
        val days = dialog()
        draw(days, "days")
        // Each day item's digits are parsed as a number, so the picker must list days 1 to 7 in
        // order.
        assertEquals((1..7).toList(), (0 until days.listView.count).map { days.listView.getItemAtPosition(it).toString().filter(Char::isDigit).toInt() })
        // Position 2 is the third item, day 3, which the await and the request body check below
        // expect.
        days.listView.performItemClick(null, 2, 2)
        assertTrue(run.await { screen.viewModel.friendshipTrackers.value?.singleOrNull()?.interactionDay == 3 })
        run.idle()
        run.draw("recorded")
        // Substring checks on the raw body, so they expect compact JSON with no space after the
        // colon; `is_update` is true here, where the personal test's first record sends false.
        assertTrue(server.lastRequestTo("friendship_tracker/interaction/${tracker.trackerId}")!!.body.let {
            "\"interact_day\":3" in it && "\"is_update\":true" in it })
        // The collaborative tracker is shared, so misty's side reads back the same day 3.
        assertEquals(3, mistysTrackers().active!!.single().interactionDay)
        assertEquals(run.activity.getString(R.string.trackerInteractionsUpdated), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPendingTrackerRequestIsWithdrawn() {
        val (_, misty) = friends()
        app.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null)
        // This time ash creates the request, naming misty by username with no id, so it sits in
        // ash's pending list.
        assertTrue(app.createFriendshipTrackerRequest(CreateFriendshipTrackerRequest("collaborative", "misty", null, 1, 1, false)).isSuccess)

        run.start()
        run.navigate(R.id.navigation_your_friends)
        val screen = run.screen as YourFriendsFragment
        assertTrue(run.await { screen.viewModel.friendshipTrackersPendingRequest.value?.size == 1 })
        run.draw("pending")
        shown(R.id.vgFriendshipTrackerPendingAction).performClick()
        run.idle()
        val confirm = dialog()
        draw(confirm, "withdraw")
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { screen.viewModel.friendshipTrackersPendingRequest.value?.isEmpty() == true })
        assertEquals(run.activity.getString(R.string.trackerRequestWithdrawn, "misty"), ShadowToast.getTextOfLatestToast())
        // After the withdrawal, misty has no trackers waiting for her response.
        assertEquals(emptyList<Any>(), misty.request(HttpMethod.Get, "friendship", FriendListResponse.serializer(), null)
            .friendshipTrackers!!.waitingForResponse!!.recipient)
    }

    @Test
    fun theFriendshipTabsTrackerIdOpensThatRequestsReplyDialog() {
        val (ash, misty) = friends()
        misty.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null)
        val id = misty.createFriendshipTrackerRequest(CreateFriendshipTrackerRequest("collaborative", "ash", ash, 1, 1, false)).trackerId!!

        run.start()
        // The tracker id passed as the friendship destination's argument opens that request's
        // reply dialog without a tap.
        run.navigate(R.id.navigation_friendship, android.os.Bundle().apply { putString("friendshipTrackerIdForDialogTrigger", id) })
        // `as?` gives null while no AlertDialog exists yet, so the await keeps polling instead of
        // failing the cast.
        assertTrue(run.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        val reply = dialog()
        assertTrue(reply.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.contains("misty"))
        reply.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Polls misty's side until the approved tracker appears as active.
        assertTrue(run.await { misty.request(HttpMethod.Get, "friendship", FriendListResponse.serializer(), null).friendshipTrackers!!.active!!.isNotEmpty() })
    }

    @Test
    fun aPersonalTrackersRowRecordsTodaysInteraction() {
        // No friendship is set up here; the personal tracker is created only after ash's share
        // request.
        run.signUp("ash")
        run.otherTrainer("misty")
        app.request(HttpMethod.Get, "user/facebook_shared", BaseResponse.serializer(), null)
        app.request(HttpMethod.Post, "share", SocialShareRequest.serializer(), SocialShareResponse.serializer()) {
            it["type"] = "twitter"; it.value = SocialShareRequest("https://example.org/ash")
        }
        val id = app.createFriendshipTrackerRequest(CreateFriendshipTrackerRequest("personal", "misty", null, 1, 0, false)).trackerId!!

        run.start()
        run.navigate(R.id.navigation_your_friends)
        val screen = run.screen as YourFriendsFragment
        // For a personal tracker a single tap records the day directly; no dialog is read.
        shown(R.id.vgFriendshipTrackerAction).performClick()
        assertTrue(run.await { screen.viewModel.friendshipTrackers.value?.singleOrNull()?.interactionDay == 1 })
        // The first record sends day 1 with `is_update` false.
        assertTrue(server.lastRequestTo("friendship_tracker/interaction/$id")!!.body.let { "\"interact_day\":1" in it && "\"is_update\":false" in it })
        assertEquals(run.activity.getString(R.string.personalInteractionMessage, "misty"), ShadowToast.getTextOfLatestToast())
    }
}
