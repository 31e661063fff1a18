/*
 * Builds the raid info view model through the raid module, as the info screen does, for a room the
 * signed-in host has just created. The room and user go through module singletons and a fresh
 * trade service, not a manager of the test's own. After observing the view model's response, the
 * test idles the main looper until the room name arrives, then checks the listed items and the
 * banner, joinable, closed and state style values.
 */
package me.dravomex.raid.coordinator.info

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.raid.RaidListItem
import com.badoo.reaktive.single.blockingGet
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RegisterRequest
import me.dravomex.raid.RaidModule
import me.dravomex.raid.active.BrideNorItemViewModel
import me.dravomex.screen.BackendTest
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RaidCoordinatorInfoTest : BackendTest() {
    private val viewModels = ViewModelStore()

    @After fun stop() = viewModels.clear()

    @Test
    fun theInfoScreenShowsTheRoomAsTheServerHasIt() {
        val register = RegisterRequest("brock@c.e", "pw", "brock", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        // The saved user id makes the room created next belong to this user, which the
        // host-related checks below rely on.
        AuthModule.authManager.saveUserId(NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "auth/register",
            RegisterRequest.serializer(), AuthResponse.serializer()) { register }.session!!.userId)
        val room = RaidModule.raidManager.repository.createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 4, true, false, false,
            true, null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet().brideNorId!!

        // the view model as the info screen builds it, observed as its binding does
        val viewModel = RaidModule.createRaidCoordinatorInfoViewModel(room).also { viewModels.put("info", it) }
        viewModel.observableResponse.observe { }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // return@repeat ends only this round, not the loop: once the name is set, the
            // remaining rounds just idle and check again without sleeping.
            if (viewModel.raidName.value != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals("Fountain", viewModel.raidName.value)
        // The assertion fails the test if the items were never loaded.
        val items = viewModel.infoItems.value!!
        // The range item has to come first; slot and custom items may be anywhere in the list.
        assertTrue(items.first() is RaidListItem.RaidRangeItem)
        assertTrue(items.any { it is RaidListItem.RaidSlotItem })
        assertTrue(items.any { it is RaidListItem.RaidCustomItem })
        // weather boosted and verified: banner shown, no unverified badge, the host has no subscription
        assertEquals(true, viewModel.showBanner.value)
        assertEquals(false, viewModel.isJoinable.value)
        assertEquals(false, viewModel.isClosed.value)
        // the host is in the room, so its state shows green
        assertEquals(BrideNorItemViewModel.RoomStateStyle.Green, viewModel.stateStyle.value)
    }
}
