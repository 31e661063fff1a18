package me.dravomex.raid.coordinator

import me.dravomex.screen.draw
import me.dravomex.screen.allViews
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.core2.AppState
import me.dravomex.experiment.ExperimentModule
import me.dravomex.experiment.RaidExperiment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import android.view.View
import android.widget.EditText
import app.databinding.FragmentRaidCoordinatorBinding
import app.raid.RaidCoordinatorInfoWindow
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.JoinBrideNorResponse
import me.dravomex.network.model.SendMessageBody
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersFloatingWindowFragment
import me.dravomex.screen.BackendTest
import me.dravomex.screen.ScreenRun
import me.dravomex.screen.WindowRun
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.icons.StringIds
import me.dravomex.extensions.format
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The raid coordinator's room as a floating window (tag raid_coordinator): its chat, its bubble, its info and members windows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RaidCoordinatorWindowTest : BackendTest() {
    private val run = WindowRun(server)
    private val texts = ScreenRun(server)

    @After fun stop() {
        AppState.isFirstLaunch = false
        ExperimentModule.experimentManager.putExperimentValue("raid_experiment", null)
    }

    /** misty's room with her message, which ash, signed in, has joined. */
    private fun joinedRoom(): Int {
        val misty = texts.otherTrainer("misty")
        val room = misty.requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(), CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
                null, null, null, null, null, null, null, null, null, emptyList(), null)
        }.brideNorId!!
        misty.sendBrideNorMessage(room, SendMessageBody("meet at the fountain"))
        run.signUp("ash")
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(),
            JoinBrideNorResponse.serializer()) { JoinBrideNorResponse() }
        return room
    }

    @Test
    fun theCoordinatorsMinimizeOpensTheRoomAsTheCoordinatorWindow() {
        val room = joinedRoom()
        // the room tapped in the raid list in the coordinator variant (the stand-in puts ash in it), its chat shown first
        server.raidExperimentGroups = listOf(RaidExperiment.Coordinator)
        texts.tapRoomInRaidList(RaidExperiment.Coordinator)
        assertTrue(texts.await { texts.screen is RaidCoordinatorFragment })
        val chat = (texts.screen as RaidCoordinatorFragment).childFragmentManager.fragments.filterIsInstance<RaidCoordinatorRoomFragment>().single()

        // the room created hint's minimize, with the overlay permission granted, starts the window service with the coordinator's room
        ShadowSettings.setCanDrawOverlays(true)
        chat.displayBrideNorCreatedDialog()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.startStarted()
        val window = run.window as RaidCoordinatorRoomFloatingWindowFragment
        run.expand()
        run.idleUntil { window.view.isShown && "meet at the fountain" in shown(window.view) }
        assertTrue(window.view.isShown && "meet at the fountain" in shown(window.view) && window.recyclerView.height > 0)
        draw(window.view.rootView, "coordinator-minimized-window")
        // the side menu's labels are light on its dark background
        assertTrue(window.view.findViewById<View>(R.id.sideBar)!!.allViews().filterIsInstance<android.widget.TextView>()
            .filter { it.isShown }.all { android.graphics.Color.luminance(it.currentTextColor) > 0.5f })
        run.stop()
        texts.stop()
    }

    private fun shown(view: View) = texts.shownTexts(view)

    @Test
    fun theCoordinatorRoomWindowChatsCollapsesAndOpensItsInfoAndMembers() {
        // misty hosts a room with a message; ash joins it
        val room = joinedRoom()

        // the window started as the auto-join window starts it (tag raid_coordinator), expanded from its bubble
        run.start("raid_coordinator", RaidCoordinatorRoomFloatingWindowFragment.Args(room))
        val window = run.window as RaidCoordinatorRoomFloatingWindowFragment
        run.expand()
        run.idleUntil { window.view.isAttachedToWindow && "meet at the fountain" in shown(window.view) }
        assertTrue("meet at the fountain" in shown(window.view))
        // the room loaded, the side menu's members item counts its trainers (2 of 5); the leave item's words are readable
        val layout = window.layoutBinding as FragmentRaidCoordinatorBinding
        val counted = StringIds.membersCount.format(2, 5).toString(window.view.context)
        run.idleUntil { layout.slot4.label.text.toString() == counted }
        assertEquals(counted, layout.slot4.label.text.toString())
        assertTrue(readableIn(draw(window.view.rootView, "coordinator-room-window"), layout.slot3.label))

        // ash sends a message from the window's input; the backend gets it and the chat lists it
        val input = window.view.findViewById<View>(R.id.clInputContainer)!!.allViews().filterIsInstance<EditText>().single()
        val send = window.view.findViewById<View>(R.id.raidRoomSend)!!
        assertTrue(input.isShown && input.height > 0 && send.isShown && send.width > 0)
        input.setText("raid at the gym in 5")
        run.idle()
        send.performClick()
        run.idleUntil { "raid at the gym in 5" in shown(window.view) }
        assertTrue(server.lastRequestTo("raid_room/messages/$room") != null)
        assertTrue("raid at the gym in 5" in shown(window.view))
        assertTrue(window.recyclerView.height > 0 && window.recyclerView.getChildAt(0).height > 0)
        draw(window.view.rootView, "coordinator-room-window-sent")

        // collapsed to the bubble and expanded again, the chat is still there
        run.service.collapse()
        run.idleUntil { !window.view.isShown }
        assertTrue(!window.view.isShown)
        run.expand()
        run.idleUntil { window.view.isShown && "raid at the gym in 5" in shown(window.view) }
        assertTrue(window.view.isShown)

        // the side menu's info item opens the coordinator info window
        layout.slot2.root.performClick()
        run.idleUntil { run.window is RaidCoordinatorInfoWindow }
        val info = run.window as RaidCoordinatorInfoWindow
        run.idleUntil { info.view.isShown && info.view.height > 0 }
        assertTrue(info.view.isShown && info.view.height > 0)
        run.idle(500)
        draw(info.view.rootView, "coordinator-info-window")

        // back in the room, the members item opens the members window, which lists both trainers
        run.service.closeFragment()
        run.idleUntil { run.window === window }
        layout.slot4.root.performClick()
        run.idleUntil { run.window is RaidCoordinatorMembersFloatingWindowFragment }
        val members = run.window as RaidCoordinatorMembersFloatingWindowFragment
        run.idleUntil { members.view.isShown && members.recyclerView.childCount == 2 }
        draw(members.view.rootView, "coordinator-members-window")
        assertTrue(members.recyclerView.childCount == 2 && members.recyclerView.getChildAt(0).height > 0)
        assertTrue(listOf("misty", "ash").all { name -> shown(members.view).any { it.startsWith(name) } })
        run.stop()
    }
}
