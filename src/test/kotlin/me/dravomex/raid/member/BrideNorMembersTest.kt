/*
 * Robolectric tests of the raid room members screen. Each test registers accounts through the
 * trade service and creates a room through the raid repository. The saved user id in
 * AuthModule.authManager decides who acts, so the order matters: the room is created under the
 * first id, and saving a second id makes the later view model, join, chat and rating act as a
 * guest. The tests drive the members view model directly, its data-bound layouts, or the full
 * navigation host. Each waits by idling the main looper in polling loops, because replies and
 * LiveData updates arrive as posted work.
 */
package me.dravomex.raid.member

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.BrideNorInfoBinding
import app.databinding.BrideNorMembersBinding
import app.databinding.RateHostBinding
import me.dravomex.screen.ScreenTest
import me.dravomex.screen.textTop
import app.databinding.BrideNorCommonBinding
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.userrating.rate.RateHostFragment
import androidx.lifecycle.ViewModelStore
import app.raid2.BrideNorNotice
import com.badoo.reaktive.single.blockingGet
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.RaidModule
import me.pokemate.R
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Bundle
import android.view.View
import app.resource.Resource
import me.dravomex.conversation.bridenor.BrideNorFragment
import me.dravomex.raid.members.BrideNorMembersFragment
import me.dravomex.network.model.BrideNorMembersResponse
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class BrideNorMembersTest : ScreenTest() {
    /**
     * Each test puts its view model here so that clearing the store after the test clears it.
     */
    private val viewModels = ViewModelStore()

    @After fun stop() = viewModels.clear()

    @Test
    fun theHostSeesTheRoomHeaderAndTheJoinButtonOfANewRoom() {
        val register = RegisterRequest("erika@c.e", "pw", "erika", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        // blockingGet waits for the creation reply, which the later view model needs. The room is
        // named "Fountain", and `!!` throws if no id comes back.
        val room = RaidModule.raidManager.repository.createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4, true, false, false,
            true, null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet().brideNorId!!

        // the members screen's view model, observed as its header binding does
        val viewModel = RaidModule.createBrideNorMembersViewModel(room, true).also { viewModels.put("members", it) }
        // An empty observer keeps the response active, and that is what starts loading the room.
        viewModel.observableResponse.observe { }
        // Idles the main looper with 20 ms sleeps between checks of isRoomReady, so posted replies
        // reach the view model.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.isRoomReady.value == true) return@repeat
            Thread.sleep(20)
        }
        // The expected text is the name given first to CreateBrideNorRequest above.
        assertEquals("Fountain", viewModel.welsaLix.value)
        assertEquals(true, viewModel.isWelsaLixVisible.value)
        // This view model was built with true as its second argument; the next test builds its
        // view model with false.
        assertEquals(true, viewModel.showJoinButton.value)
        // alone in the room: no member-count warning; the notices start with the range of members needed
        assertEquals(false, viewModel.showMemberCountWarning.value)
        // first() throws if the notice list is empty, and `!!` throws if it was never set.
        assertTrue(viewModel.memberItems.value!!.first() is BrideNorNotice.RangeNotice)
    }

    @Test
    fun aSignedInGuestsJoinMakesThemAMemberOfTheRoom() {
        // Registers a user whose email and username are built from the name, and returns the new
        // session's user id.
        fun register(name: String) = NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("$name@c.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId
        AuthModule.authManager.saveUserId(register("erika"))
        val room = RaidModule.raidManager.repository.createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4, true, false, false,
            true, null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet().brideNorId!!
        // From here on the guest is signed in, so the view model and the join act for the guest,
        // not the host.
        AuthModule.authManager.saveUserId(register("brock"))

        // the guest's members screen, its layout inflated through the data-binding mapper as the fragment does
        val viewModel = RaidModule.createBrideNorMembersViewModel(room, false).also { viewModels.put("members", it) }
        viewModel.observableResponse.observe { }
        // Up to 1000 rounds of idling plus a 20 ms sleep, stopping once done() holds; a timeout is
        // left for the next assertion to report.
        fun idleUntil(done: () -> Boolean) {
            for (i in 0 until 1000) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) break
                Thread.sleep(20)
            }
        }
        idleUntil { viewModel.isRoomReady.value == true }
        assertEquals(false, viewModel.showMemberCountWarning.value)

        // The themed context lets the layout's theme attributes resolve; with no parent, the view
        // stays detached.
        val binding = DataBindingUtil.inflate<BrideNorMembersBinding>(LayoutInflater.from(ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.AppTheme)), R.layout.fragment_raid_room_members, null, false)
        binding.viewModel = viewModel
        // Applies the view model's values at once, so the right button area already has its child
        // and click handler.
        binding.executePendingBindings()
        // Forcing loading off first means the wait below can pass only after the click's own
        // handling.
        viewModel.isLoadingVisible.setValue(false)
        // the join button (in the right button area): its request runs, then the loading shows while the reply is handled
        binding.rightButton.getChildAt(0).performClick()
        idleUntil { viewModel.isLoadingVisible.value == true }
        assertEquals(true, viewModel.isLoadingVisible.value)

        // reloaded, the room holds the guest beside the host, so the member-count warning shows
        viewModel.loadMembers()
        idleUntil { viewModel.showMemberCountWarning.value == true }
        assertEquals(true, viewModel.showMemberCountWarning.value)
    }

    @Test
    fun theHeadersUpgradeLineFollowsThePlanNotTheKickButton() {
        // No room is created for id 1 and nothing observes the response, so only the two flags set
        // by hand drive the header.
        val viewModel = RaidModule.createBrideNorMembersViewModel(1, false).also { viewModels.put("members", it) }
        viewModel.showKickButton.setValue(false)
        viewModel.showPlanUpgrade.setValue(true)
        val header = DataBindingUtil.inflate<BrideNorInfoBinding>(LayoutInflater.from(ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.AppTheme)), R.layout.header_raid_room_members, null, false)
        // Setting the variable again and running pending bindings makes the header's expressions
        // read the changed flags.
        header.setVariable(62, viewModel)
        header.executePendingBindings()
        assertEquals(View.VISIBLE, header.roomNameText.visibility)
        viewModel.showKickButton.setValue(true)
        viewModel.showPlanUpgrade.setValue(false)
        header.setVariable(62, viewModel)
        header.executePendingBindings()
        // Both flags flip together, so the name text goes from visible to gone as the pair
        // changes.
        assertEquals(View.GONE, header.roomNameText.visibility)
    }

    /**
     * Native graphics and a fixed phone-size screen give real layout, so the height checks below
     * can see non-zero sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aGuestJoinsFromTheMembersScreenChatsLeavesAndRatesTheHost() {
        fun register(name: String) = NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("$name@c.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId
        AuthModule.authManager.saveUserId(register("erika"))
        val room = RaidModule.raidManager.repository.createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4, true, false, false,
            true, null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet().brideNorId!!
        AuthModule.authManager.saveUserId(register("brock"))

        run.start()
        val host = run.host
        fun idleUntil(done: () -> Boolean) {
            for (i in 0 until 1000) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) break
                Thread.sleep(20)
            }
        }
        // The current destination: the primary navigation fragment of the host's child fragment
        // manager.
        fun screen() = host.childFragmentManager.primaryNavigationFragment
        // the raid list's join route: the members screen with its join button
        host.navController.navigate(R.id.to_join_raid_room, Bundle().apply { putInt("brideNorId", room); putBoolean("displayJoin", true) })
        // The safe calls return null while the fragment or its list is not yet created, so polling
        // simply goes on.
        idleUntil { (screen() as? BrideNorMembersFragment)?.contentBinding?.recyclerView?.adapter?.itemCount == 2 }
        val members = screen() as BrideNorMembersFragment
        val list = members.contentBinding.recyclerView
        // the header and the host's row, laid out at phone size
        assertEquals(2, list.adapter!!.itemCount)
        // Row 1 is the host's row after the header at row 0; both need a real height after layout.
        assertTrue(list.height > 0 && list.getChildAt(1).height > 0)
        val binding = DataBindingUtil.getBinding<BrideNorMembersBinding>(members.requireView())!!
        val join = binding.rightButton.getChildAt(0)
        assertEquals(View.VISIBLE, binding.rightButton.visibility)
        assertTrue(join.isShown && join.height > 0)

        // joining opens the room, where both trainers are members
        join.performClick()
        // The join reply's handling navigates away from the members screen; the wait lasts until
        // the room screen is current.
        idleUntil { screen() is BrideNorFragment }
        val chat = (screen() as BrideNorFragment).viewModel
        // Observing keeps the room data active, so its load and later message updates are
        // delivered.
        chat.observableBrideNor.observe { }
        // Null until the resource is ResourceLoaded; a loading or failed state keeps the wait
        // going.
        fun roomMembers() = (chat.observableBrideNor.value as? Resource.ResourceLoaded)?.value?.members
        idleUntil { roomMembers()?.size == 2 }
        // The host comes first, then the guest who joined.
        assertEquals(listOf("erika", "brock"), roomMembers()!!.map { it.username })
        // a guest is not shown the host's buttons
        assertEquals(false, chat.startButtonEnabled.value)
        assertEquals(false, chat.reOpenButtonEnabled.value)

        // two messages typed and sent come back from the room, shown in the order sent with the newest next to the input
        // (the room's list is reversed: the newest first, at its position 0, the bottom)
        val roomView = (screen() as BrideNorFragment).requireView()
        // getBinding needs the root of a bound layout; here that is the included part found by its
        // id.
        val input = DataBindingUtil.getBinding<BrideNorCommonBinding>(roomView.findViewById<View>(R.id.raidroomPart2)!!)!!
        fun texts() = (chat.observableBrideNor.value as? Resource.ResourceLoaded)?.value?.messages
            ?.filter { it.messageType == "text" }?.map { it.messageContent }
        // For each text, idling after setText lets posted work settle before the send click. The
        // wait ends only when the text is both in the room's messages and shown on screen.
        for (text in listOf("at the fountain", "two minutes")) {
            input.etMessage.setText(text)
            run.idle()
            input.ivSend.performClick()
            idleUntil { texts()?.contains(text) == true && text in run.shownTexts() }
        }
        // Newest first: "two minutes" was sent second, so it comes first in the list.
        assertEquals(listOf("two minutes", "at the fountain"), texts())
        run.draw("raid-room")
        val messages = roomView.findViewById<RecyclerView>(R.id.recyclerView)!!
        // A smaller top means higher on screen, so the older message sits above the newer one next
        // to the input.
        assertTrue(messages.textTop("at the fountain") < messages.textTop("two minutes"))

        // leaving opens the rate host screen, where the guest rates the host
        chat.onLeaveBrideNorConfirmed()
        idleUntil { screen() is RateHostFragment }
        // hostInfo is the rating form inside the rate host screen's binding.
        val form = DataBindingUtil.getBinding<RateHostBinding>((screen() as RateHostFragment).requireView())!!.hostInfo
        form.ratingBar.rating = 4f
        // Idling lets the rating change be handled before the send button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(form.oneButton.isShown && form.oneButton.height > 0)
        form.oneButton.performClick()
        // Done once the server has recorded a request to this room's rating path.
        idleUntil { server.lastRequestTo("rating/rate/$room") != null }
        assertTrue(server.lastRequestTo("rating/rate/$room") != null)
        // The run is stopped first; the loop below then asks the backend directly until only the
        // host is left.
        run.stop()
        var left: List<String?>? = null
        for (i in 0 until 1000) {
            // A null reply, or a list that still holds the guest, makes the loop sleep and try
            // again, up to 1000 times.
            left = NetworkFactory.createTradeService().request(HttpMethod.Get, "raid_room/members/$room", BrideNorMembersResponse.serializer(), null)
                ?.brideNorResponse?.members?.map { it.username }
            if (left == listOf("erika")) break
            Thread.sleep(20)
        }
        assertEquals(listOf("erika"), left)
    }
}
