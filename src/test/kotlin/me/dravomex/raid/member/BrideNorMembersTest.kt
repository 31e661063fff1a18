package me.dravomex.raid.member

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.BrideNorMembersBinding
import androidx.lifecycle.ViewModelStore
import app.raid2.BrideNorNotice
import backend.BackendServer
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

@RunWith(RobolectricTestRunner::class)
class BrideNorMembersTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val viewModels = ViewModelStore()

    @After fun stop() = server.stop().also { System.clearProperty("app.backend"); viewModels.clear() }

    @Test
    fun theHostSeesTheRoomHeaderAndTheJoinButtonOfANewRoom() {
        val register = RegisterRequest("erika@c.e", "pw", "erika", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        val room = RaidModule.raidManager.repository.createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4, true, false, false,
            true, null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet().brideNorId!!

        // the members screen's view model, observed as its header binding does
        val viewModel = RaidModule.createBrideNorMembersViewModel(room, true).also { viewModels.put("members", it) }
        viewModel.observableResponse.observe { }
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.isRoomReady.value == true) return@repeat
            Thread.sleep(20)
        }
        assertEquals("Fountain", viewModel.welsaLix.value)
        assertEquals(true, viewModel.isWelsaLixVisible.value)
        assertEquals(true, viewModel.showJoinButton.value)
        // alone in the room: no member-count warning; the notices start with the range of members needed
        assertEquals(false, viewModel.showMemberCountWarning.value)
        assertTrue(viewModel.memberItems.value!!.first() is BrideNorNotice.RangeNotice)
    }

    @Test
    fun aSignedInGuestsJoinMakesThemAMemberOfTheRoom() {
        fun register(name: String) = NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("$name@c.e", "pw", name, 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId
        AuthModule.authManager.saveUserId(register("erika"))
        val room = RaidModule.raidManager.repository.createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4, true, false, false,
            true, null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet().brideNorId!!
        val guest = register("brock")
        AuthModule.authManager.saveUserId(guest)

        // the guest's members screen, its layout inflated through the data-binding mapper as the fragment does
        val viewModel = RaidModule.createBrideNorMembersViewModel(room, false).also { viewModels.put("members", it) }
        viewModel.observableResponse.observe { }
        fun idleUntil(done: () -> Boolean) {
            for (i in 0 until 150) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) break
                Thread.sleep(20)
            }
        }
        idleUntil { viewModel.isRoomReady.value == true }
        assertEquals(false, viewModel.showMemberCountWarning.value)

        val binding = DataBindingUtil.inflate<BrideNorMembersBinding>(LayoutInflater.from(ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.AppTheme)), R.layout.fragment_raid_room_members, null, false)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        viewModel.isLoadingVisible.setValue(false)
        // the join button (the layout's second view): its request runs, then the loading shows while the reply is handled
        (binding.root as ViewGroup).getChildAt(1).performClick()
        idleUntil { viewModel.isLoadingVisible.value == true }
        assertEquals(true, viewModel.isLoadingVisible.value)

        // reloaded, the room holds the guest beside the host, so the member-count warning shows
        viewModel.loadMembers()
        idleUntil { viewModel.showMemberCountWarning.value == true }
        assertEquals(true, viewModel.showMemberCountWarning.value)
    }
}
