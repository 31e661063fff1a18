package me.dravomex.raid.coordinator

import me.dravomex.experiment.ExperimentModule
import me.dravomex.experiment.RaidExperiment
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.RateHostBinding
import app.raid3.BrideNorUtilsKt
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.screen.ScreenTest
import me.dravomex.userrating.rate.RateHostFragment
import network.NetworkFactory
import org.robolectric.shadows.ShadowDialog
import android.view.View
import app.databinding.RaidCoordinatorBinding3
import com.badoo.reaktive.single.blockingGet
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.GymTeam
import me.dravomex.raid.RaidModule
import me.dravomex.raid.coordinator.info.RaidCoordinatorInfoFragment
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersFragment
import me.pokemate.R
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.raid.coordinator.dashboard.GuestHostStateSomethingWentWrongBottomSheet
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardChatFragment
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardFragment
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardGuestStateViewModel
import org.robolectric.shadows.ShadowToast
import app.databinding.ItemLateGuestBinding
import me.dravomex.network.model.QuickActionRequest
import me.dravomex.network.model.NudgeRequest
import me.dravomex.extensions.format
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel
import app.databinding.RaidCoordinatorDashboardBinding2
import org.junit.After
import dev.icerock.moko.resources.desc.desc
import app.databinding.BrideNorCommonBinding
import me.dravomex.network.model.SendMessageBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The raid room in the variant of the raid experiment that the backend stand-in puts the trainer in, tapped in the raid
 * list as a user opens it, at phone size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RaidCoordinatorScreenTest : ScreenTest() {

    @After fun stop() {
        ExperimentModule.experimentManager.putExperimentValue("raid_experiment", null)
    }

    /**
     * The room tapped in the raid list by a trainer whom the stand-in puts in [variant] of the raid experiment (the
     * dashboard runs at the app's first launch, as a fresh start here has it; the coordinator needs the server's
     * `raid_coordinator_enabled`, on).
     */
    private fun openRoom(variant: RaidExperiment = RaidExperiment.Dashboard): RaidCoordinatorFragment {
        server.raidExperimentGroups = listOf(variant)
        run.tapRoomInRaidList(variant)
        assertTrue(run.await { run.screen is RaidCoordinatorFragment })
        return run.screen as RaidCoordinatorFragment
    }

    /** erika's room, which brock, signed in, has joined. */
    private fun joinedRoom(): Int {
        val room = run.otherTrainer("erika").requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(),
            CreateBrideNorResponse.serializer()) { roomRequest }.brideNorId!!
        run.signUp("brock")
        NetworkFactory.createTradeService().joinBrideNor(room)
        return room
    }

    private fun dashboard(screen: RaidCoordinatorFragment) =
        screen.childFragmentManager.fragments.filterIsInstance<RaidCoordinatorDashboardFragment>().single()

    /** The dashboard's state card. */
    private fun card(dashboard: RaidCoordinatorDashboardFragment) =
        DataBindingUtil.getBinding<RaidCoordinatorDashboardBinding2>(dashboard.requireView())!!.contentBinding

    private val roomRequest = CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4,
        true, false, false, true, null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)

    private fun createRoom(): Int = RaidModule.raidManager.repository.createBrideNor(roomRequest).blockingGet().brideNorId!!

    @Test
    fun theRoomOpensAsTheCoordinatorWhoseMenuSwitchesToTheInfoScreen() {
        run.signUp("erika")
        createRoom()
        val screen = openRoom()
        val info = screen.childFragmentManager.fragments.filterIsInstance<RaidCoordinatorInfoFragment>().single()
        // the chat screen is the default: the info screen is hidden
        assertTrue(info.isHidden)
        run.draw("coordinator")
        val menu = screen.requireView().findViewById<android.widget.ScrollView>(R.id.sideBar)!!
        assertTrue(menu.height > 0 && menu.width > 0)

        // the side menu's items: chat, members, info, share, settings, options, counter; then leave below
        val items = menu.getChildAt(0) as android.view.ViewGroup
        assertEquals(7, items.childCount)
        items.getChildAt(2).performClick()
        run.idle()
        assertTrue(!info.isHidden)
        assertTrue(run.await { "Fountain" in run.shownTexts() })
        run.draw("coordinator-info")

        // the members item: the members screen lists the room's trainers
        items.getChildAt(1).performClick()
        run.idle()
        val members = screen.childFragmentManager.fragments.filterIsInstance<RaidCoordinatorMembersFragment>().single()
        assertTrue(info.isHidden && !members.isHidden)
        assertTrue(run.await { members.recyclerView.childCount == 1 && members.recyclerView.isShown })
        run.draw("coordinator-members")
        // (shown, and again after the draw's fresh layout: a second load, the replayed login state's, hides the rows while it runs)
        assertTrue(run.await { members.recyclerView.childCount == 1 && members.recyclerView.isShown })
        assertTrue(members.recyclerView.getChildAt(0).height > 0)
        assertTrue(run.shownTexts().any { it.startsWith("erika") })
        run.stop()
    }

    @Test
    fun aGuestLeavesFromTheCoordinatorMenuAndRatesTheHost() {
        val room = joinedRoom()
        val screen = openRoom()
        // the room and its info loaded: the guest's leave asks first
        assertTrue("${screen.viewModel.observableResponse.value}", run.await { BrideNorUtilsKt.getValueOrNull(screen.viewModel.observableResponse.value) != null })
        val leave = screen.requireView().findViewById<View>(R.id.coordinatorLeave)!!
        assertTrue(leave.isShown && leave.height > 0)
        // its words are readable where it is drawn, below the side menu
        assertTrue(readableIn(run.draw("coordinator-leave"), leave.findViewById<android.widget.TextView>(R.id.coordinatorMenuLabel)!!))
        leave.performClick()
        run.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // left, the guest rates the host
        assertTrue(run.await { run.screen is RateHostFragment })
        val form = DataBindingUtil.getBinding<RateHostBinding>(run.screen.requireView())!!.hostInfo
        run.draw("coordinator-rate-host")
        form.ratingBar.rating = 4f
        run.idle()
        assertTrue(form.oneButton.isShown && form.oneButton.height > 0)
        form.oneButton.performClick()
        assertTrue(run.await { server.lastRequestTo("rating/rate/$room") != null })
        // rated, the guest is back on the raid list with nothing beneath, not in the coordinator of the room left
        val onTheRaidList = run.await { run.screen is me.dravomex.raid.active.ActiveRaidsTabFragment && run.host.navController.previousBackStackEntry == null }
        assertTrue("${run.host.navController.currentDestination?.displayName} over ${run.host.navController.previousBackStackEntry?.destination?.displayName}", onTheRaidList)
        run.draw("coordinator-rated-host")
        run.stop()
    }

    @Test
    fun theRaidListOpensTheRoomAsTheVariantTheBackendPutsTheTrainerIn() {
        // the backend's setting puts trainers in turn in the dashboard group, the coordinator group and none
        server.raidExperimentGroups = listOf(RaidExperiment.Dashboard, RaidExperiment.Coordinator, null)
        val erika = run.otherTrainer("erika")
        val room = erika.requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(),
            CreateBrideNorResponse.serializer()) { roomRequest }.brideNorId!!
        for ((trainer, variant) in listOf("brock" to RaidExperiment.Dashboard, "misty" to RaidExperiment.Coordinator, "ash" to null)) {
            run.signUp(trainer)
            NetworkFactory.createTradeService().joinBrideNor(room)
            run.tapRoomInRaidList(variant)
            when (variant) {
                RaidExperiment.Dashboard -> assertTrue(run.await {
                    (run.screen as? RaidCoordinatorFragment)?.childFragmentManager?.fragments?.any { it is RaidCoordinatorDashboardFragment && it.isVisible } == true })
                RaidExperiment.Coordinator -> assertTrue(run.await {
                    (run.screen as? RaidCoordinatorFragment)?.childFragmentManager?.fragments?.any { it is RaidCoordinatorRoomFragment && it.isVisible } == true })
                else -> assertTrue(run.await { run.screen is me.dravomex.conversation.bridenor.BrideNorFragment })
            }
            assertTrue(run.await { "Fountain" in run.shownTexts() || trainer in run.shownTexts().joinToString() })
            run.draw("variant-${variant?.name?.lowercase() ?: "none"}")
            run.stop()
        }
    }

    @Test
    fun aJoinedGuestSeesTheDashboardAndTellsSomethingWentWrong() {
        val room = joinedRoom()
        val screen = openRoom()

        // the dashboard is the chat screen: the joined guest's state card over the room's chat
        val dashboard = dashboard(screen)
        assertTrue(run.await { dashboard.viewModel.stateViewModelData.value is RaidCoordinatorDashboardGuestStateViewModel })
        val guest = dashboard.viewModel.stateViewModelData.value as RaidCoordinatorDashboardGuestStateViewModel
        assertTrue(run.await { guest.title.value != null })
        val title = guest.title.value!!.toString(screen.requireContext())
        assertTrue(run.await { title in run.shownTexts() })
        val chat = dashboard.childFragmentManager.fragments.filterIsInstance<RaidCoordinatorDashboardChatFragment>().single()
        assertTrue(chat.requireView().height > 0)
        run.draw("dashboard-guest")

        // the card's open game button goes to the game through the coordinator (not installed here: it says so)
        val card = card(dashboard)
        assertTrue(card.primaryButton.isShown && card.primaryButton.height > 0)
        card.primaryButton.performClick()
        val unavailable = StringResolver.resource(StringIds.errorGeneric).toString(screen.requireContext())
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == unavailable })

        // gone to the game, the guest is adding the host (the backend holds the step)
        assertTrue(run.await { guest.primaryButtonText.value == StringIds.adding_host_button.desc() })

        // something went wrong (the card's footer link): the sheet offers the guest's options (more time, or the host's
        // code is wrong while adding the host); the chosen one is sent with the room, the backend keeps it, and its
        // message shows
        val footer = (card as app.databinding.RaidCoordinatorDashboardStateBinding).footerLabel
        assertTrue(footer.isShown && footer.height > 0)
        footer.performClick()
        run.idle()
        assertTrue(run.await { dashboard.childFragmentManager.findFragmentByTag("bottom_sheet") != null })
        val sheet = dashboard.childFragmentManager.findFragmentByTag("bottom_sheet") as GuestHostStateSomethingWentWrongBottomSheet
        val options = sheet.binding.llOptionHolder
        assertEquals(2, options.childCount)
        me.dravomex.screen.draw(sheet.requireDialog().window!!.decorView, "something-went-wrong-sheet")
        options.getChildAt(0).performClick()
        run.idle()
        val message = StringResolver.resource(StringIds.somethingWentWrongFirstOptionMessage).toString(screen.requireContext())
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == message })
        val sent = server.lastRequestTo("raid_room/something_went_wrong")!!.body
        assertTrue(sent, sent.contains("\"room_id\":$room") && sent.contains("\"action_id\":\"need_more_time\""))
        assertTrue(NetworkFactory.createTradeService().getBrideNorMessages(room).messages!!
            .any { it.messageType == "something_went_wrong" && it.messageContent == "need_more_time" })
        run.stop()
    }

    @Test
    fun aSomethingWentWrongRowGivenAnotherOptionShowsIt() {
        run.start()
        val holder = android.widget.LinearLayout(run.activity).also { run.activity.addContentView(it, android.view.ViewGroup.LayoutParams(-1, -2)) }
        val row = app.databinding.ListItemBinding.inflate(run.activity.layoutInflater, holder, true)
        fun option(id: String) = bridenor.SomethingWentWrongOptionViewModel {}.apply { onAction(me.dravomex.network.model.SomethingWentWrongOption(id)) }
        row.item = option("need_more_time")
        row.executePendingBindings()
        // the row is given another option, and no one runs its bindings: the next frame shows the new option
        row.item = option("can_not_beat_boss")
        val title = StringResolver.resource(StringIds.CAN_NOT_BEAT_BOSS_TITLE).toString(run.activity)
        assertTrue(run.await { row.titleText.text.toString() == title })
        run.stop()
    }

    @Test
    fun theHostNudgesALateGuestFromTheDashboard() {
        run.signUp("erika")
        val room = createRoom()
        // brock joins and is about to send the host a friend request: a late guest (no threshold is set)
        val brock = run.otherTrainer("brock")
        brock.joinBrideNor(room)
        brock.sendQuickAction(room, QuickActionRequest("state", "will_send_request"))
        val screen = openRoom()
        val dashboard = dashboard(screen)
        assertTrue(run.await { dashboard.viewModel.stateViewModelData.value is RaidCoordinatorDashboardHostStateViewModel })

        // the host's card lists brock as late; the row's nudge asks first, then nudges him at the backend
        val card = card(dashboard)
        assertTrue(run.await { card.lateGuestContainer.childCount == 1 })
        // (each room update rebuilds the card's late guest rows: the row is looked up again where it is read)
        fun row() = DataBindingUtil.getBinding<ItemLateGuestBinding>(card.lateGuestContainer.getChildAt(0))!!
        assertTrue(run.await { row().nameText.text.toString() == "brock" })
        run.draw("dashboard-late-guest")
        assertTrue(row().acceptButton.isShown && row().acceptButton.height > 0)
        row().acceptButton.performClick()
        run.idle()
        assertTrue(run.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val nudged = StringIds.nudgeSuccessMessage.format("brock").toString(screen.requireContext())
        assertTrue(run.await { ShadowToast.getTextOfLatestToast() == nudged })
        // the backend recorded it: brock can't be nudged twice
        val host = dashboard.viewModel.stateViewModelData.value as RaidCoordinatorDashboardHostStateViewModel
        val brockId = host.lateGuestItems.value!!.single().selectedMember!!.id
        assertTrue(server.lastRequestTo("raid_room/nudge/$room")!!.body.contains("$brockId"))
        assertEquals(4, NetworkFactory.createTradeService().nudgePlayer(room, NudgeRequest(brockId)).resultCode)
        run.stop()
    }

    @Test
    fun aGuestAndTheHostChatInTheCoordinatorsRoomChat() {
        // erika hosts and writes first; brock, signed in here, has joined
        val erika = run.otherTrainer("erika")
        val room = erika.requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(),
            CreateBrideNorResponse.serializer()) { roomRequest }.brideNorId!!
        erika.sendBrideNorMessage(room, SendMessageBody("at the fountain"))
        run.signUp("brock")
        NetworkFactory.createTradeService().joinBrideNor(room)

        // the coordinator variant: its chat screen is the room chat, shown first
        val screen = openRoom(RaidExperiment.Coordinator)
        val chat = screen.childFragmentManager.fragments.filterIsInstance<RaidCoordinatorRoomFragment>().single()
        assertTrue(!chat.isHidden && chat.requireView().height > 0)
        assertTrue(run.await { "at the fountain" in run.shownTexts() })

        // brock types and sends: his message is listed under erika's and the backend holds both
        val form = DataBindingUtil.getBinding<BrideNorCommonBinding>(chat.requireView())!!
        form.etMessage.setText("two minutes")
        run.idle()
        assertTrue(form.ivSend.isShown && form.ivSend.height > 0)
        form.ivSend.performClick()
        // sent, the input is emptied and the message is listed
        assertTrue(run.await { form.etMessage.text.isNullOrEmpty() && "two minutes" in run.shownTexts() })
        run.draw("coordinator-chat")
        assertTrue(run.await { chat.recyclerView.childCount >= 2 && chat.recyclerView.isShown })
        val held = NetworkFactory.createTradeService().getBrideNorMessages(room).messages!!.map { it.messageContent }
        assertTrue(held.containsAll(listOf("at the fountain", "two minutes")))
        assertTrue(chat.recyclerView.childCount >= 2 && chat.recyclerView.getChildAt(0).height > 0)
        run.stop()
    }
}
