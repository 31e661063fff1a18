package me.dravomex.raid.autojoin

import me.dravomex.screen.draw
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.ActiveRaidsTabBinding4
import app.databinding.AutoJoinFragmentBinding
import me.dravomex.network.HttpMethod
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import me.dravomex.screen.allViews
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration
import me.dravomex.raid.coordinator.RaidCoordinatorRoomFloatingWindowFragment
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersFloatingWindowFragment
import app.databinding.FragmentRaidCoordinatorBinding
import me.dravomex.network.model.BrideNorMembersResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.BrideNorVoteKickRequest
import me.dravomex.network.model.BrideNorVoteKickResponse
import me.dravomex.network.model.QueueInfoResponse
import me.dravomex.network.PriveZoService
import me.dravomex.screen.BackendTest
import me.dravomex.screen.ScreenRun
import me.dravomex.screen.FreshAppStart
import me.dravomex.screen.WindowRun
import me.dravomex.screen.bindingIn

/** The active raids tab's auto-join button opens the queue window, which joins the queue, polls it, shows the places and leaves it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AutoJoinWindowTest : BackendTest(fresh = true) {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun await(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun theAutoJoinButtonOpensTheQueueWindowWhichJoinsPollsAndLeaves() {
        signUp("misty")
        NetworkFactory.createTradeService().notifyVideoDiscount()
        ShadowSettings.setCanDrawOverlays(true)
        // the service the tab starts and binds to
        val controller = Robolectric.buildService(FloatingWindowService::class.java).create()
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, FloatingWindowService::class.java), controller.get().onBind(Intent()))
        val screens = ScreenRun(server).start()
        screens.navigate(R.id.navigation_active_raids)
        val tab = screens.screen as ActiveRaidsTabFragment

        // the auto-join button, its introduction (join) and the video discount offer (join without the video)
        DataBindingUtil.getBinding<ActiveRaidsTabBinding4>(tab.requireView())!!.autoJoinButtonListener!!.onClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        val intro = latest()
        intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { latest() !== intro }
        latest().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the window's start, not another service's
        val intent = generateSequence { shadowOf(context as Application).nextStartedService }.firstOrNull { it.hasExtra("starting_direction") }
        assertNotNull(intent)

        controller.withIntent(intent).startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val service = controller.get()
        val window = service.fragmentController.currentFragment.value as AutoJoinFloatingWindowFragment
        val viewModel = window.viewModel
        await { viewModel.stateLiveData.value == AutoJoinViewModel.State.Filter }
        assertEquals(AutoJoinViewModel.State.Filter, viewModel.stateLiveData.value)

        // two pokemon picked in the window's pokemon selector come back to it; activated, with the criteria step's button
        // (the discount video misty watched today makes the join free)
        // (the tab starts the window expanded)
        val windows = WindowRun(server).also { it.controller = controller }
        windows.pickPokemon(window, "Mewtwo", "Kyogre")
        // the field's label names the field and the line under it gives the picks, in pick order, once
        val filter = bindingIn<AutoJoinFragmentBinding>(window.view)
        assertEquals(context.getString(R.string.pokemonSelectorSelected), filter.label.text.toString())
        assertEquals("Mewtwo, Kyogre", filter.detailView.text.toString())
        assertEquals(1, ScreenRun(server).shownTexts(window.view).count { "Mewtwo" in it })
        draw(window.view.rootView, "auto-join-filter-picks")
        // the toolbar's coin item shows the balance once it has loaded
        val coins = window.toolbar.menu.findItem(R.id.coinAmount).actionView as android.widget.TextView
        await { coins.text.isNotEmpty() }
        assertEquals(viewModel.coinsAmount.value!!.toString(context), coins.text.toString())
        windows.activate(window)
        await { viewModel.stateLiveData.value == AutoJoinViewModel.State.Queue }
        assertTrue(server.lastRequestTo("auto_join/join")!!.body.contains("150"))

        // the poll gives each pokemon's place; the window's badge shows the first
        await { server.lastRequestTo("auto_join/check") != null && viewModel.queueSlotItems[1].positionText.value.toString(context) == "1" }
        assertEquals("1", viewModel.queueSlotItems[0].positionText.value.toString(context))
        assertEquals("1", viewModel.queueSlotItems[1].positionText.value.toString(context))
        assertEquals("1", service.badgeTextLive.value!!.toString(context))
        draw(window.view.rootView, "auto-join-queue-window")
        // both queued pokemon have their row, one under the other, in pick order
        val rows = window.view.allViews().filter { it.id == R.id.tvPosition && it.isShown && it.width > 0 && it.height > 0 }
            .sortedBy { IntArray(2).also(it::getLocationInWindow)[1] }
        assertEquals(listOf("Mewtwo", "Kyogre"), rows.map { ((it.parent as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString() })

        // the toolbar's deactivate button asks first; confirming leaves the queue
        // its white label (the base window colours action texts white) sits on its own coloured background, not the white toolbar
        val deactivate = window.toolbar.menu.findItem(R.id.deactivate).actionView as android.widget.TextView
        assertNotEquals(deactivate.currentTextColor, (deactivate.background as? android.graphics.drawable.ColorDrawable)?.color ?: android.graphics.Color.WHITE)
        window.toolbar.menu.findItem(R.id.deactivate).actionView!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { viewModel.stateLiveData.value == AutoJoinViewModel.State.Filter }
        assertNotNull(server.lastRequestTo("auto_join/leave"))
        assertEquals(AutoJoinViewModel.State.Filter, viewModel.stateLiveData.value)
        controller.destroy()
        screens.stop()
    }

    /**
     * ash, queued for Mewtwo from the window, and the room brock then creates for it, opened in ash's window (the
     * coordinator's room window: the server's `raid_coordinator_enabled` is on).
     */
    private class Placed(val run: WindowRun, val brock: PriveZoService, val ash: Int, val room: Int,
        val queue: AutoJoinFloatingWindowFragment, val joined: RaidCoordinatorRoomFloatingWindowFragment)

    private fun placedInBrocksMewtwoRoom(): Placed {
        FreshAppStart.reset()
        val brock = ScreenRun(server).otherTrainer("brock")
        val run = WindowRun(server)
        val ash = run.signUp("ash")
        // ash queues for Mewtwo from the window (the discount video ash watched today makes it free)
        NetworkFactory.createTradeService().notifyVideoDiscount()
        val window = run.autoJoin()
        run.pickPokemon(window, "Mewtwo")
        run.activate(window)
        run.idleUntil { window.viewModel.stateLiveData.value == AutoJoinViewModel.State.Queue }
        // brock creates a Mewtwo room; ash's next poll gets it and the window opens it on top, ash's join in its chat
        val room = brock.requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(), CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
                null, null, null, null, null, null, null, null, null, emptyList(), null)
        }.brideNorId!!
        run.idleUntil { (run.window as? RaidCoordinatorRoomFloatingWindowFragment)?.let { it.view.isShown && texts(it.view).any { "ash" in it } } == true }
        return Placed(run, brock, ash, room, window, run.window as RaidCoordinatorRoomFloatingWindowFragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aQueuedGuestsWindowOpensTheRoomAHostCreatesForItsPokemon() {
        val placed = placedInBrocksMewtwoRoom()
        val (run, brock, joined) = Triple(placed.run, placed.brock, placed.joined)
        // (the gym shows once the room's info has loaded, which may answer after the chat that showed ash's join)
        run.idleUntil { "Fountain" in texts(joined.view) }
        draw(joined.view.rootView, "auto-join-room-window")
        assertTrue(texts(joined.view).toString(), "Fountain" in texts(joined.view) && texts(joined.view).any { "ash" in it })
        // its side menu's members item lists brock (the host) and ash
        (joined.layoutBinding as FragmentRaidCoordinatorBinding).slot4.root.performClick()
        run.idleUntil { (run.window as? RaidCoordinatorMembersFloatingWindowFragment)?.let { window -> listOf("brock", "ash").all { name -> texts(window.view).any { it.startsWith(name) } } } == true }
        val members = run.window as RaidCoordinatorMembersFloatingWindowFragment
        draw(members.view.rootView, "auto-join-room-members")
        assertTrue(texts(members.view).toString(), listOf("brock", "ash").all { name -> texts(members.view).any { it.startsWith(name) } })
        // the stand-in got ash's Mewtwo queueing and has ash in brock's room
        assertTrue(server.lastRequestTo("auto_join/join")!!.body.contains("150"))
        val inRoom = brock.request(HttpMethod.Get, "raid_room/members/${placed.room}", BrideNorMembersResponse.serializer(), null)
        assertTrue(placed.ash in inRoom.brideNorResponse!!.members!!.map { it.id })
        run.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aGuestKickedFromTheRoomTheQueuePlacedThemInIsBackAtThePokemonChoice() {
        val placed = placedInBrocksMewtwoRoom()
        val (run, queue) = placed.run to placed.queue
        // brock kicks ash; ash goes back from the room to the queue window (placed in a room, ash is queued no more)
        placed.brock.requestWithBody(HttpMethod.Post, "raid_room/vote_kick", BrideNorVoteKickRequest.serializer(), BrideNorVoteKickResponse.serializer()) {
            BrideNorVoteKickRequest(placed.room, placed.ash)
        }
        (0 until placed.joined.toolbar.childCount).map { placed.joined.toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        run.idleUntil { run.window === queue && server.lastRequestTo("auto_join/check") != null && queue.viewModel.stateLiveData.value == AutoJoinViewModel.State.Filter }
        draw(queue.view.rootView, "auto-join-kicked")
        // the pokemon choice again, with its activate button (no message: the compiled poll reads no result code)
        val activate = queue.viewModel.activationCostText.value.toString(context)
        assertTrue(texts(queue.view).toString(), run.window === queue && queue.viewModel.displayFilter.value &&
            "Mewtwo" in texts(queue.view) && texts(queue.view).any { it.equals(activate, ignoreCase = true) })
        // the stand-in has ended ash's queueing and holds ash out of brock's room
        val info = NetworkFactory.createTradeService().request(HttpMethod.Get, "auto_join/info", QueueInfoResponse.serializer(), null)
        assertEquals(false, info.isInQueue)
        val inRoom = placed.brock.request(HttpMethod.Get, "raid_room/members/${placed.room}", BrideNorMembersResponse.serializer(), null)
        assertTrue(placed.ash !in inRoom.brideNorResponse!!.members!!.map { it.id })
        run.stop()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun backFromTheRoomTheQueuePlacedAGuestInIsTheQueueWindowWhichDoesNotOpenTheRoomAgain() {
        val placed = placedInBrocksMewtwoRoom()
        val (run, queue) = placed.run to placed.queue
        // ash, still in brock's room, goes back from it: the queue window, at the Pokémon choice (ash is queued no more)
        (0 until placed.joined.toolbar.childCount).map { placed.joined.toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        run.idleUntil { run.window === queue && queue.viewModel.stateLiveData.value == AutoJoinViewModel.State.Filter }
        // and stays there past the queue's poll time (5 s): the room is not opened on top again
        repeat(120) { if (run.window === queue) { run.idle(50); Thread.sleep(50) } }
        draw(queue.view.rootView, "auto-join-back-from-room")
        assertTrue("${run.window} ${queue.viewModel.stateLiveData.value}", run.window === queue && queue.viewModel.displayFilter.value && "Mewtwo" in texts(queue.view))
        run.stop()
    }

    private fun texts(root: android.view.View) = ScreenRun(server).shownTexts(root)
}
