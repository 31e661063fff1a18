package me.dravomex.raid.coordinator.dashboard

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.ItemLateGuestBinding
import app.databinding.RaidCoordinatorDashboardBinding2
import app.icons.StringIds
import app.observable.StringResolver
import com.badoo.reaktive.single.blockingGet
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.experiment.ExperimentModule
import me.dravomex.experiment.RaidExperiment
import me.dravomex.extensions.format
import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.QuickActionRequest
import me.dravomex.raid.RaidModule
import me.dravomex.raid.coordinator.RaidCoordinatorFragment
import me.dravomex.raid.coordinator.tapRoomInRaidList
import me.dravomex.screen.ScreenTest
import me.dravomex.userrating.rate.RateHostFragment
import me.dravomex.userrating.rate.SolvaTixFragment
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The coordinator dashboard's steps as a user goes through them, from the room tapped in the raid list by a trainer whom
 * the backend stand-in puts in the dashboard variant of the raid experiment, at phone size: the guest's (just joined
 * and its countdown, in the game adding the host, the host added, complete and rate) and the host's (share, move up, make
 * the room public, nudge a late guest, rate the guests).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DashboardStepsScreenTest : ScreenTest(fresh = true) {
    // fresh: the room ids start again with each test's backend, so the app's module singletons (the rooms it holds) start fresh too

    @Before fun dashboardGroup() { server.raidExperimentGroups = listOf(RaidExperiment.Dashboard) }

    @After fun stop() {
        ExperimentModule.experimentManager.putExperimentValue("raid_experiment", null)
    }

    private val roomRequest = CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4,
        true, false, true, true, null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)

    /** The room tapped in the raid list: the dashboard variant (at the app's first launch, as a fresh start here has it). */
    private fun openDashboard(): RaidCoordinatorDashboardFragment {
        run.tapRoomInRaidList(RaidExperiment.Dashboard)
        assertTrue(run.await { run.screen is RaidCoordinatorFragment })
        return (run.screen as RaidCoordinatorFragment).childFragmentManager.fragments.filterIsInstance<RaidCoordinatorDashboardFragment>().single()
    }

    private fun card(dashboard: RaidCoordinatorDashboardFragment) =
        DataBindingUtil.getBinding<RaidCoordinatorDashboardBinding2>(dashboard.requireView())!!.contentBinding

    private fun text(desc: StringDesc) = desc.toString(run.activity)
    private fun text(key: StringResource) = text(StringResolver.resource(key))

    /** The role's state card once it shows [title] (the room is loaded again meanwhile, as the card's timer does). */
    private fun RaidCoordinatorDashboardFragment.awaitTitle(title: StringResource) = run.await {
        if (System.nanoTime() / 1_000_000 % 500 < 25) viewModel.refresh()
        text(title) in run.shownTexts()
    }

    private fun PriveZoService.createRoom(): Int = requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(),
        CreateBrideNorResponse.serializer()) { roomRequest }.brideNorId!!

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun AlertDialog.title() = findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    @Test
    fun aGuestGoesFromJustJoinedThroughAddingTheHostToCompletingAndRating() {
        // erika hosts with her friendship code; brock, signed in here, joins
        val erika = run.otherTrainer("erika", "123456789012")
        val room = erika.createRoom()
        run.signUp("brock")
        NetworkFactory.createTradeService().joinBrideNor(room)
        val dashboard = openDashboard()

        // just joined: the card's header says so with the host's code beneath, and a message names the code; the guest
        // is joining, with the countdown from the step's time running (not run out)
        assertTrue(run.await { text(StringIds.guestJustJoinedHeader) in run.shownTexts() })
        val card = card(dashboard)
        assertTrue(run.await { text(StringIds.joining_title) in run.shownTexts() && card.timerLabel.isShown && card.timerLabel.text.isNotBlank() })
        assertTrue(text(StringIds.countdown_expired_title) !in run.shownTexts())
        assertTrue(run.shownTexts().any { "1234" in it && "9012" in it })
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == text(StringIds.guestJustJoinedMessage.format("123456789012")) })
        run.draw("guest-joined")

        // to the game to add the host: the server holds the guest's step, the card shows it with its own countdown (the
        // game isn't installed here: it says so)
        assertTrue(card.primaryButton.isShown && card.primaryButton.height > 0)
        card.primaryButton.performClick()
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == text(StringIds.errorGeneric) })
        assertTrue(dashboard.awaitTitle(StringIds.adding_host_title))
        assertTrue(run.await { text(StringIds.adding_host_button) in run.shownTexts() && card.timerLabel.isShown })
        assertTrue(server.lastRequestTo("raid_room/quick_action/$room")!!.body.contains("adding_host"))
        run.draw("guest-adding-host")

        // the host is added: the card's button asks, and the guest's step goes to the server
        card.primaryButton.performClick()
        run.idle()
        assertTrue(run.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(text(StringIds.addHostDialogTitle), latestDialog().title())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { server.lastRequestTo("raid_room/quick_action/$room")!!.body.contains("added_host") })

        // the host starts the raid: the guest completes it from the card and rates the host
        erika.sendQuickAction(room, QuickActionRequest("state", "raid_in_progress"))
        assertTrue(dashboard.awaitTitle(StringIds.raid_in_progress_title))
        assertTrue(card.secondaryButton.isShown && card.secondaryButton.height > 0)
        run.draw("guest-raid-in-progress")
        card.secondaryButton.performClick()
        assertTrue(run.await { run.screen is RateHostFragment })
        assertTrue(server.lastRequestTo("raid_room/quick_action/$room")!!.body.contains("raid_completed"))
        assertTrue(server.lastRequestTo("raid_room/rating/$room") != null)
        run.draw("guest-rates-host")
        run.stop()
    }

    @Test
    fun theHostSharesMovesUpMakesTheRoomPublicAndLocksIt() {
        run.signUp("erika")
        val room = RaidModule.raidManager.repository.createBrideNor(roomRequest).blockingGet().brideNorId!!
        val dashboard = openDashboard()

        // alone in the room: the card's setting-up buttons share the room and move it up
        assertTrue(dashboard.awaitTitle(StringIds.aloneInRoomTitle))
        val share = dashboard.requireView().findViewById<View>(R.id.settingUpShareButton)!!
        val moveUp = dashboard.requireView().findViewById<View>(R.id.settingUpMoveUpButton)!!
        assertTrue(run.await { share.isShown && share.height > 0 && moveUp.isShown && moveUp.height > 0 })
        run.draw("host-setting-up")

        // share: the room's invite link goes to the share sheet
        share.performClick()
        run.idle()
        val chooser = shadowOf(run.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/raid/$room"))

        // move up without the coins: the backend refuses, and the host is offered to earn more (not told it moved up)
        moveUp.performClick()
        run.idle()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { server.lastRequestTo("raid_room/boost/$room") != null && ShadowDialog.getLatestDialog()?.isShowing == true &&
            latestDialog().title() == text(StringIds.moveUpCoinsTitle) })
        run.draw("host-move-up-coins")
        latestDialog().dismiss()

        // with the day's reward claimed, the room moves up
        NetworkFactory.createTradeService().requestNoBody(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null)
        moveUp.performClick()
        run.idle()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == text(StringIds.moveUpSuccess) })

        // the private room is made public from the coordinator's settings
        val menu = (run.screen as RaidCoordinatorFragment).requireView().findViewById<android.widget.ScrollView>(R.id.sideBar)!!
        val items = menu.getChildAt(0) as android.view.ViewGroup
        val settings = (0 until items.childCount).map { items.getChildAt(it) }.single { text(StringIds.settings) in run.shownTexts(it) }
        assertTrue(settings.isShown && settings.height > 0)
        settings.performClick()
        run.idle()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val makePublic = popup.menu.findItem(R.id.action_make_raid_room_public)
        assertTrue(makePublic.isVisible)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(makePublic)
        run.idle()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == run.activity.getString(R.string.roomMadePublicMessage) })
        assertTrue(server.lastRequestTo("raid_room/privacy/$room")!!.body.contains("false"))

        // lock the room and go to the game: the server holds the host's step (the game isn't installed here: it says so)
        val card = card(dashboard)
        assertTrue(card.secondaryButton.isShown)
        card.secondaryButton.performClick()
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == text(StringIds.errorGeneric) })
        assertTrue(dashboard.awaitTitle(StringIds.sendingInvitesTitle))
        // locked, the setting-up buttons are gone
        assertTrue(!share.isShown && !moveUp.isShown)
        run.draw("host-locked")
        run.stop()
    }

    @Test
    fun theHostWithoutTheCoinsToMoveUpIsTakenToTheCoinStoreToEarnMore() {
        run.signUp("erika")
        val room = RaidModule.raidManager.repository.createBrideNor(roomRequest).blockingGet().brideNorId!!
        val dashboard = openDashboard()
        val moveUp = dashboard.requireView().findViewById<View>(R.id.settingUpMoveUpButton)!!
        assertTrue(run.await { moveUp.isShown && moveUp.height > 0 })
        moveUp.performClick()
        run.idle()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { server.lastRequestTo("raid_room/boost/$room") != null && latestDialog().title() == text(StringIds.moveUpCoinsTitle) })
        // the not-enough-coins dialog's earn-more-coins button opens the coin store
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { run.screen is me.dravomex.coin.UserCoinFragment })
        run.stop()
    }

    @Test
    fun aSecondNudgeTellsTheHostTheGuestWasAlreadyNudgedAndTheDoneRaidOffersRatingTheGuests() {
        run.signUp("erika")
        val room = RaidModule.raidManager.repository.createBrideNor(roomRequest).blockingGet().brideNorId!!
        // brock joins: just joined, and late at once (no threshold is set)
        run.otherTrainer("brock").joinBrideNor(room)
        val dashboard = openDashboard()
        val card = card(dashboard)
        assertTrue(run.await { card.lateGuestContainer.childCount == 1 })
        val row = DataBindingUtil.getBinding<ItemLateGuestBinding>(card.lateGuestContainer.getChildAt(0))!!
        fun nudge() {
            row.acceptButton.performClick()
            run.idle()
            assertTrue(run.await { ShadowDialog.getLatestDialog()?.isShowing == true })
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        nudge()
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == text(StringIds.nudgeSuccessMessage.format("brock")) })
        nudge()
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == text(StringIds.alreadyNudgedMessage.format("brock")) })
        run.draw("host-already-nudged")

        // the raid done, the card's rate button takes the host to rating the guests
        assertTrue(RaidModule.raidManager.completeRaid(room).blockingGet().isSuccess)
        assertTrue(dashboard.awaitTitle(StringIds.raidCompletedTitle))
        assertTrue(run.await { card.primaryButton.isShown && text(StringIds.rateButton) in run.shownTexts(card.primaryButton) })
        card.primaryButton.performClick()
        assertTrue(run.await { run.screen is SolvaTixFragment })
        run.draw("host-rates-guests")
        run.stop()
    }
}
