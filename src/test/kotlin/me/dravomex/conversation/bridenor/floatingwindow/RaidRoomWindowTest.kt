package me.dravomex.conversation.bridenor.floatingwindow

import me.dravomex.screen.draw
import me.dravomex.screen.allViews
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import me.dravomex.conversation.bridenor.BrideNorFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.JoinBrideNorResponse
import me.dravomex.network.model.SendMessageBody
import me.dravomex.raid.active.ActiveRaidsFragment
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.dravomex.screen.ScreenTest
import me.dravomex.screen.WindowRun
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import me.dravomex.userrating.rate.RateHostFloatingWindowFragment
import me.dravomex.raid.counter.CounterDetailsFloatingWindowFragment
import app.solvatix.SolvaTixFragment
import android.widget.RatingBar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The raid room's Minimize: the room opens as a floating window with its chat, and a message is sent from there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RaidRoomWindowTest : ScreenTest() {
    @After fun stop() { me.dravomex.raid.RaidModule.raidManager.filterState.onNext(null) }

    private fun list(): RecyclerView? = run.host.childFragmentManager.fragments.filterIsInstance<ActiveRaidsTabFragment>().singleOrNull()
        ?.childFragmentManager?.fragments?.filterIsInstance<ActiveRaidsFragment>()?.singleOrNull()?.view?.rootView?.findViewById(R.id.recyclerView)

    // The window's texts as drawn: visible text views laid out with a size.
    private fun texts(window: BrideNorFloatingWindowFragment) = run.shownTexts(window.view)

    // misty hosts a room with a message, ash joins it, opens it from the first tab and minimises it; the window expanded
    // (ashHosts: ash hosts the room and misty joins it)
    private fun minimisedRoom(ashHosts: Boolean = false): Triple<Int, WindowRun, BrideNorFloatingWindowFragment> {
        val misty = run.otherTrainer("misty")
        if (ashHosts) run.signUp("ash")
        val room = (if (ashHosts) NetworkFactory.createTradeService() else misty).requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(), CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
                null, null, null, null, null, null, null, null, null, emptyList(), null)
        }.brideNorId!!
        if (ashHosts) misty.requestWithBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(),
            JoinBrideNorResponse.serializer()) { JoinBrideNorResponse() }
        misty.sendBrideNorMessage(room, SendMessageBody("meet at the fountain"))
        if (!ashHosts) {
            run.signUp("ash")
            NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(),
                JoinBrideNorResponse.serializer()) { JoinBrideNorResponse() }
        }
        run.start()
        // the raid counters (read when the room loads), as the app's start has set up Remote Config
        if (ashHosts) FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("raid_counters_json" to
            """[{"dex":150,"counter_string":"Tyranitar, Gengar","weakness_types":[{"type":"bug"},{"type":"ghost"},{"type":"dark","is_double":true}]}]"""))

        // the joined room on the first tab opens the room
        assertTrue(run.await { list()?.childCount == 1 })
        list()!!.getChildAt(0).performClick()
        assertTrue(run.await { (run.screen as? BrideNorFragment)?.view != null })

        // Minimize, with the overlay permission granted, starts the window service with the room
        ShadowSettings.setCanDrawOverlays(true)
        (run.screen as BrideNorFragment).onOptionsItemSelected(RoboMenuItem(R.id.action_show_as_floating_window))
        // the window the app started, expanded by a tap on its bubble
        val windows = WindowRun(server).startStarted()
        val window = windows.window as BrideNorFloatingWindowFragment
        windows.expand()
        assertTrue(run.await { window.view.isAttachedToWindow })
        assertTrue(run.await { "meet at the fountain" in texts(window) })

        return Triple(room, windows, window)
    }

    @Test
    fun aJoinedRoomMinimisedShowsItsChatInTheWindowWhereAMessageIsSent() {
        val (room, windows, window) = minimisedRoom()
        // the member types in the window's input, shown under the chat, and sends
        val input = window.view.findViewById<View>(R.id.clInputContainer)!!.allViews().filterIsInstance<EditText>().single()
        val send = window.view.findViewById<View>(R.id.raidRoomSend)!!
        assertTrue(input.isShown && input.height > 0 && send.isShown && send.width > 0)
        val before = server.lastRequestTo("raid_room/messages/$room")
        input.setText("raid at the gym in 5")
        run.idle()
        send.performClick()
        assertTrue(run.await { server.lastRequestTo("raid_room/messages/$room").let { it != null && it !== before } })
        assertTrue(run.await { "raid at the gym in 5" in texts(window) })
        assertTrue(window.recyclerView.height > 0 && window.recyclerView.getChildAt(0).height > 0)
        draw(window.view.rootView, "raid-room-window")

        // collapsed to the bubble (as launching the game does) and expanded again, the chat is still there
        windows.service.collapse()
        assertTrue(run.await { !window.view.isShown })
        windows.expand()
        assertTrue(run.await { window.view.isShown && "raid at the gym in 5" in texts(window) })
        windows.stop()
    }

    @Test
    fun aGuestLeavesFromTheWindowsMenuAndRatesTheHostInTheWindow() {
        val (room, windows, window) = minimisedRoom()
        window.toolbar.menu.performIdentifierAction(R.id.action_leave_raid_room, 0)
        assertTrue(run.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { server.lastRequestTo("raid_room/leave/$room") != null })
        // the guest's rating of the host opens in the window
        assertTrue(run.await { windows.window is RateHostFloatingWindowFragment })
        val rating = windows.window as RateHostFloatingWindowFragment
        run.idle()
        assertTrue(rating.view.isShown && rating.view.height > 0)
        draw(rating.view.rootView, "rate-host-window")
        windows.stop()
    }

    @Test
    fun theHostsWindowOpensTheCounterDetailsAndClosingTheRoomRatesTheGuestsInTheWindow() {
        val (room, windows, window) = minimisedRoom(ashHosts = true)
        fun top() = windows.window
        // the counter item under the chat opens the boss's counter details on top
        val counter = window.view.allViews().mapNotNull { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) }
            .filterIsInstance<app.databinding.BrideNorCommonBinding>().first().ivCounterInfo
        assertTrue(run.await { counter.isShown && counter.width > 0 })
        counter.performClick()
        assertTrue(run.await { top() is CounterDetailsFloatingWindowFragment })
        val details = top() as CounterDetailsFloatingWindowFragment
        // the boss's weaknesses as three icons, and its copy link puts the counters on the clipboard
        val card = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ViewModelBinding>(details.view)!!.header
        assertTrue(run.await { card.body.childCount == 3 })
        assertTrue(card.body.allViews().drop(1).all { it.isShown && it.width > 0 && it.height > 0 } && card.copyButton.isShown && card.copyButton.height > 0)
        draw(details.view.rootView, "counter-details-window")
        card.copyButton.performClick()
        run.idle()
        val clipboard = ApplicationProvider.getApplicationContext<Application>().getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("Tyranitar, Gengar", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        // its "got it" button goes back to the room window, still expanded, whose menu closes the room; confirmed, the host rates misty in the window
        assertTrue(card.gotItButton.isShown && card.gotItButton.height > 0)
        card.gotItButton.performClick()
        assertTrue(run.await { top() === window && window.view.isShown })
        assertEquals(2, windows.service.state.value)
        draw(window.view.rootView, "room-after-counter-window")
        window.toolbar.menu.performIdentifierAction(R.id.action_close_raid_room, 0)
        assertTrue(run.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { top() is SolvaTixFragment })
        val rating = top() as SolvaTixFragment
        // the guest to rate, by name; five stars sent for her, and the window closes once the stand-in has taken them
        assertTrue(run.await { run.shownTexts(rating.view).any { "misty" in it } })
        draw(rating.view.rootView, "rate-guests-window")
        rating.view.allViews().filterIsInstance<RatingBar>().first().rating = 5f
        val submit = rating.view.findViewById<View>(R.id.buttonArea)!!.allViews().filterIsInstance<me.dravomex.design.PrimaryButton>().first()
        assertTrue(submit.isShown && submit.height > 0)
        submit.performClick()
        assertTrue(run.await { shadowOf(windows.service).isStoppedBySelf })
        val sent = kotlinx.serialization.json.Json.decodeFromString(me.dravomex.network.model.BrideNorRatingRequest.serializer(), server.lastRequestTo("rating/rate/$room")!!.body)
        assertEquals(listOf(5), sent.ratings.map { it.rate.value })
        windows.stop()
    }
}
