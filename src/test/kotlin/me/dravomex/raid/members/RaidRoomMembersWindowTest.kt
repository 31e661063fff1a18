package me.dravomex.raid.members

import me.dravomex.screen.BackendTest
import me.dravomex.screen.draw
import me.dravomex.screen.allViews
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.menu.BrideNorClickHandler
import me.dravomex.conversation.bridenor.floatingwindow.BrideNorFloatingWindowFragment
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.JoinBrideNorResponse
import me.dravomex.screen.ScreenRun
import me.dravomex.screen.WindowRun
import me.pokemate.R
import member.MemberMenuItemClickListener
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import report.UserReportWindow
import androidx.databinding.DataBindingUtil
import app.databinding.UserReportBinding

/** The raid room window's members item: the members window lists the room's trainers, whose row actions work there; a sent report returns to it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RaidRoomMembersWindowTest : BackendTest(fresh = true) {
    private val run = WindowRun(server)

    @Test
    fun theMembersItemListsBothTrainersAndAVoteToKickTheHostIsRefused() {
        // misty hosts a room; ash joins it and has it open as a window
        val room = ScreenRun(server).otherTrainer("misty").requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(),
            CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
                null, null, null, null, null, null, null, null, null, emptyList(), null)
        }.brideNorId!!
        run.signUp("ash")
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(),
            JoinBrideNorResponse.serializer()) { JoinBrideNorResponse() }
        run.start("raid_room", BrideNorFloatingWindowFragment.Args(room))
        val roomWindow = run.window as BrideNorFloatingWindowFragment
        run.expand()
        run.idleUntil { roomWindow.view.isAttachedToWindow }

        // the members item opens the members window over the room
        roomWindow.toolbar.menu.performIdentifierAction(R.id.action_display_members, 0)
        run.idleUntil { run.window is BrideNorMembersFloatingWindowFragment }
        val window = run.window as BrideNorMembersFloatingWindowFragment
        val list = window.contentBinding.recyclerView
        fun shown(root: View): List<String> = if (!root.isShown || root.height == 0) emptyList() else
            listOfNotNull((root as? TextView)?.text?.toString()) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
        // a member's row reads "name, level"
        fun names(root: View) = shown(root).map { it.substringBefore(",") }
        run.idleUntil { list.adapter?.itemCount == 3 && names(list).containsAll(listOf("misty", "ash")) }
        // the header and both trainers' rows, laid out at phone size
        assertEquals(3, list.adapter!!.itemCount)
        assertTrue(names(list).containsAll(listOf("misty", "ash")))
        assertTrue(list.height > 0 && (1..2).all { list.getChildAt(it).height > 0 })
        draw(window.view.rootView, "raid-room-members-window")

        // misty's row: vote to kick from its action menu, confirmed; the backend refuses to kick the host, and the window says so
        val misty = (1..2).map { list.getChildAt(it) }.single { "misty" in names(it) }
        val action = misty.allViews().single { shadowOf(it).onClickListener is BrideNorClickHandler }
        val menu = shadowOf(action).onClickListener as BrideNorClickHandler
        MemberMenuItemClickListener(menu.onReportClick, action, menu.onVoteToKickClick).onMenuItemClick(RoboMenuItem(R.id.action_vote_to_kick))
        run.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idleUntil { ShadowToast.getLatestToast() != null }
        assertTrue(server.lastRequestTo("raid_room/vote_kick") != null)
        assertEquals(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.voteKickCannotKickHost),
            ShadowToast.getTextOfLatestToast())

        // its report item opens the report window for misty
        MemberMenuItemClickListener(menu.onReportClick, action, menu.onVoteToKickClick).onMenuItemClick(RoboMenuItem(R.id.action_report))
        run.idleUntil { run.window is UserReportWindow }
        val report = run.window as UserReportWindow
        // a reason sent: the report window closes back to the members window, still expanded, and its back to the room window
        val form = DataBindingUtil.getBinding<UserReportBinding>(report.view)!!
        run.idleUntil { form.reasonGroup.childCount > 0 }
        form.reasonGroup.check(form.reasonGroup.getChildAt(0).id)
        form.submitButton.performClick()
        run.idleUntil { server.lastRequestTo("user/report") != null && run.window === window && window.view.isShown }
        assertTrue(run.window === window && window.view.isShown && run.service.state.value == 2)
        draw(window.view.rootView, "members-after-report")
        (0 until window.toolbar.childCount).map { window.toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        run.idleUntil { run.window === roomWindow && roomWindow.view.isShown }
        assertTrue(run.window === roomWindow && roomWindow.view.isShown && run.service.state.value == 2)
        run.stop()
    }
}
