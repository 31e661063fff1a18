package me.dravomex.raid.coordinator.dashboard

import android.content.Context
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.databinding.RaidCoordinatorBinding5
import app.databinding.RaidCoordinatorDashboardStateBinding
import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.resources.StringResource
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.SomethingWentWrongOption
import me.dravomex.screen.BackendTest
import me.dravomex.screen.ScreenRun
import me.dravomex.screen.WindowRun
import me.dravomex.screen.draw
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The coordinator's dashboard as a floating window (tag raid_coordinator_dashboard; nothing in the app starts it
 * yet: it is started by its tag as the window starter sends one): a guest's card, its step sent to the backend, and
 * its something-went-wrong link's options window, whose choice goes back to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DashboardWindowTest : BackendTest(fresh = true) {
    private val run = WindowRun(server)
    private val texts = ScreenRun(server)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun text(key: StringResource) = StringResolver.resource(key).toString(context)

    @Test
    fun aGuestsDashboardWindowSendsItsStepAndOpensTheSomethingWentWrongOptions() {
        // erika hosts with her friendship code; brock, signed in here, joins
        val erika = texts.otherTrainer("erika", "123456789012")
        val room = erika.requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(), CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4, true, false, true, true, null, GymTeam.Valor,
                null, null, null, null, null, null, null, emptyList(), null, tier = 5)
        }.brideNorId!!
        run.signUp("brock")
        NetworkFactory.createTradeService().joinBrideNor(room)

        // the dashboard window for the room, expanded from its bubble: the guest's card says he just joined, with the host's code
        run.start("raid_coordinator_dashboard", RaidCoordinatorDashboardFloatingWindowFragment.Args(room))
        val window = run.window as RaidCoordinatorDashboardFloatingWindowFragment
        run.expand()
        run.idleUntil { window.view.isShown && text(StringIds.guestJustJoinedHeader) in texts.shownTexts(window.view) }
        assertTrue(text(StringIds.guestJustJoinedHeader) in texts.shownTexts(window.view))
        assertTrue(texts.shownTexts(window.view).any { "1234" in it && "9012" in it })
        draw(window.view.rootView, "dashboard-window-guest")

        // to the game to add the host: the window goes to its bubble, the server holds the guest's step
        val card = window.getBinding<RaidCoordinatorBinding5>().buttonBar.contentBinding as RaidCoordinatorDashboardStateBinding
        assertTrue(card.primaryButton.isShown && card.primaryButton.height > 0)
        card.primaryButton.performClick()
        run.idleUntil { server.lastRequestTo("raid_room/quick_action/$room")?.body?.contains("adding_host") == true }
        assertTrue(server.lastRequestTo("raid_room/quick_action/$room")!!.body.contains("adding_host"))

        // back in the window (once it has gone to its bubble), the card's something-went-wrong link, shown with its text, opens the options window: more time, a wrong code
        run.idleUntil { !window.view.isShown }
        run.expand()
        run.idleUntil { window.view.isShown && text(StringIds.adding_host_button) in texts.shownTexts(window.view) }
        assertTrue(card.footerLabel.isShown && card.footerLabel.width > 0 && card.footerLabel.height > 0)
        assertTrue(text(StringIds.somethingWentWrong) in texts.shownTexts(card.footerLabel))
        card.footerLabel.performClick()
        run.idleUntil { run.window is GuestHostStateSomethingWentWrongFloatingWindowFragment }
        val options = run.window as GuestHostStateSomethingWentWrongFloatingWindowFragment
        val holder = options.view.findViewById<ViewGroup>(me.pokemate.R.id.llOptionHolder)!!
        run.idleUntil { options.view.isShown && holder.childCount == 2 && holder.getChildAt(0).height > 0 }
        assertEquals(2, holder.childCount)
        assertTrue(listOf(StringIds.NEED_MORE_TIME_TITLE, StringIds.INVALID_FRIENDSHIP_CODE_TITLE).all { text(it) in texts.shownTexts(options.view) })
        draw(options.view.rootView, "something-went-wrong-window")

        // more time: the options window closes back to the dashboard window, still expanded, whose handler gets the choice
        // (request 22, the option under its key) and says what to do
        val moreTime = holder.getChildAt(0)
        assertTrue(text(StringIds.NEED_MORE_TIME_TITLE) in texts.shownTexts(moreTime))
        moreTime.performClick()
        run.idleUntil { run.window === window && window.view.isShown && ShadowToast.getTextOfLatestToast() == text(StringIds.somethingWentWrongFirstOptionMessage) }
        assertEquals(1, options.result)
        assertEquals("need_more_time", options.savedResult!!.getParcelable<SomethingWentWrongOption>("something_went_wrong")!!.id)
        assertTrue(run.window === window && window.view.isShown && run.service.state.value == 2)
        assertEquals(text(StringIds.somethingWentWrongFirstOptionMessage), ShadowToast.getTextOfLatestToast())
        draw(window.view.rootView, "dashboard-after-something-went-wrong")
        run.stop()
    }
}
