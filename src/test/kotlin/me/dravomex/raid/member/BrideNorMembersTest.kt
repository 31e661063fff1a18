package me.dravomex.raid.member

import android.os.Looper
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

        // the guest's members screen; the join click's request and reply handler (the click itself sits in
        // FragmentBrideNorMembersBinding, which needs the data-binding mapper to inflate its includes)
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

        val reply = viewModel.raidManager.repository.joinBrideNor(room)
        assertTrue(reply.success)
        BrideNorJoinResponseHandler(viewModel).invoke(reply)

        // reloaded, the room holds the guest beside the host, so the member-count warning shows
        viewModel.loadMembers()
        idleUntil { viewModel.showMemberCountWarning.value == true }
        assertEquals(true, viewModel.showMemberCountWarning.value)
    }
}
