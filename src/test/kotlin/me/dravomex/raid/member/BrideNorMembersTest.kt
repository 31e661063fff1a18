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
}
