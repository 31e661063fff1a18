package me.dravomex.conversation.bridenor

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import backend.BackendServer
import com.badoo.reaktive.single.blockingGet
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.RaidModule
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The raid room screen (BrideNorFragment) as its host opens it from the joined-rooms list. */
@RunWith(RobolectricTestRunner::class)
class BrideNorScreenTest {
    private val server = BackendServer.start().also { System.setProperty("app.backend", it.baseUrl) }
    private val viewModels = ViewModelStore()

    @After fun stop() {
        viewModels.clear()
        server.stop()
        System.clearProperty("app.backend")
    }

    private fun hostARoom(): Int {
        val register = RegisterRequest("erika@c.e", "pw", "erika", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        return RaidModule.raidManager.repository.createBrideNor(CreateBrideNorRequest("Celadon Gym", 45.0, 7.0, 150, null, null, 30, 5,
            null, null, null, true, null, null, null, null, null, null, null, null, null, emptyList(), null)).blockingGet().brideNorId!!
    }

    // Created the way BrideNorFragment.createViewModel does it (room id, no invite link, not private, not just created).
    private fun openRoom(room: Int): BrideNorViewModel = ViewModelProvider(viewModels, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BrideNorModule.createBrideNorViewModel(room, false, false, false) as T
    })[BrideNorViewModel::class.java]

    @Test
    fun theHostOpensTheRoomAndGetsItsTitleAndHostMenu() {
        val viewModel = openRoom(hostARoom())
        listOf(viewModel.observableBrideNor, viewModel.title, viewModel.canMoveUp, viewModel.displayMakeBrideNorPublic, viewModel.inputEnabled)
            .forEach { it.observe { } }
        repeat(150) {
            if (viewModel.title.value == null || viewModel.canMoveUp.value != true) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        assertEquals("Celadon Gym", viewModel.title.value?.toString(ApplicationProvider.getApplicationContext()))
        assertEquals(true, viewModel.mutableCanClose.value)
        assertEquals(true, viewModel.displayMakeBrideNorPublic.value)
        assertEquals(true, viewModel.canMoveUp.value)
        assertEquals(true, viewModel.inputEnabled.value)
    }
}
