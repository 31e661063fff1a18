/*
 * Builds raid room view models through BrideNorModule against the test backend. It checks what a
 * host and a guest each get, how a system message row binds, and the counter link on the live
 * screen. A room is created over the raid repository as one user, and openRoom keeps its model in
 * a ViewModelStore through a ViewModelProvider. loaded() observes the model's values and polls the
 * looper until the title is in and the room lists the signed-in user among its members.
 */
package me.dravomex.conversation.bridenor

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.resource.Resource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.badoo.reaktive.single.blockingGet
import me.dravomex.auth.AuthModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.JoinBrideNorResponse
import me.dravomex.raid.RaidModule
import me.dravomex.screen.ScreenTest
import network.NetworkFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import me.pokemate.R
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.BrideNorMessageItemBinding5
import me.dravomex.network.model.BrideNorMessageItem

/** The raid room screen (BrideNorFragment) as a host and a guest open it from the joined-rooms list. */
@RunWith(RobolectricTestRunner::class)
class BrideNorScreenTest : ScreenTest() {
    private val viewModels = ViewModelStore()

    /**
     * Clears every stored room model after each test.
     */
    @After fun stop() = viewModels.clear()

    private val service = NetworkFactory.createTradeService()

    private fun hostARoom(): Int {
        signUp("erika")
        // blockingGet waits for the create call; the returned room id must be present, or the !!
        // throws.
        return RaidModule.raidManager.repository.createBrideNor(CreateBrideNorRequest("Celadon Gym", 45.0, 7.0, 150, null, null, 30, 5,
            null, null, null, true, null, null, null, null, null, null, null, null, null, emptyList(), null)).blockingGet().brideNorId!!
    }

    // Created the way BrideNorFragment.createViewModel does it (room id, no invite link, not private, not just created).
    private fun openRoom(room: Int): BrideNorViewModel = ViewModelProvider(viewModels, object : ViewModelProvider.Factory {
        // The cast is unchecked because the factory returns a BrideNorViewModel whatever class is
        // asked for; here the provider only ever asks for that class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BrideNorModule.createBrideNorViewModel(room, false, false, false) as T
    })[BrideNorViewModel::class.java]

    // Observes what the screen shows and waits until the room, as loaded for the signed-in user, and its info are in.
    private fun BrideNorViewModel.loaded(): BrideNorViewModel {
        // Each value gets an empty observer before polling, so the values the screen would observe
        // are active.
        listOf(observableBrideNor, title, canMoveUp, displayMakeBrideNorPublic, inputEnabled).forEach { it.observe { } }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val members = (observableBrideNor.value as? Resource.ResourceLoaded)?.value?.members
            // Done once the title is set and the members include the signed-in user, either as
            // host or after the guest's join.
            if (title.value != null && members?.any { it.id == AuthModule.authManager.currentUserId() } == true) return this
            Thread.sleep(20)
        }
        // After 1000 passes of 20 ms, about 20 s, it returns anyway and the asserts report what is
        // missing.
        return this
    }

    @Test
    fun theHostGetsTheRoomTitleAndHostMenuAndAGuestOnlyTheTitle() {
        val room = hostARoom()
        val host = openRoom(room).loaded()
        assertEquals("Celadon Gym", host.title.value?.toString(ApplicationProvider.getApplicationContext()))
        assertEquals(true, host.mutableCanClose.value)
        assertEquals(true, host.displayMakeBrideNorPublic.value)
        assertEquals(true, host.canMoveUp.value)
        assertEquals(true, host.inputEnabled.value)
        // Without this clear, the provider would return the host's stored model to the guest
        // instead of building one for the new user.
        viewModels.clear()

        signUp("misty")
        // The guest joins over the raw service before the room is opened, so its load finds the
        // guest among the members.
        service.requestWithBody(HttpMethod.Post, "raid_room/join/$room", JoinBrideNorResponse.serializer(), JoinBrideNorResponse.serializer()) { JoinBrideNorResponse() }
        val guest = openRoom(room).loaded()
        assertEquals("Celadon Gym", guest.title.value?.toString(ApplicationProvider.getApplicationContext()))
        assertEquals(false, guest.mutableCanClose.value)
        assertEquals(false, guest.displayMakeBrideNorPublic.value)
        assertEquals(false, guest.canMoveUp.value)
        assertEquals(true, guest.inputEnabled.value)
    }

    @Test
    fun aSystemMessageRowShowsItsTextAndItsTimeEachInItsOwnView() {
        val row = openRoom(hostARoom()).itemFactory().apply {
            bind(BrideNorMessageItem(senderName = "erika", sendDateTs = 1_700_000_000L, messageContent = "erika opened the room"))
        }
        val binding = DataBindingUtil.inflate<BrideNorMessageItemBinding5>(LayoutInflater.from(ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), R.style.AppTheme)), R.layout.item_raid_room_message_system, null, false)
        binding.setVariable(62, row)
        binding.executePendingBindings()
        assertEquals("erika opened the room", binding.messageText.text.toString())
        // The time text must equal what the row model formats, not a value computed here.
        assertEquals(row.timestamp.value, binding.timeText.text.toString())
    }

    @Test
    fun theRoomsCounterLinkOpensTheCounterDetailsOfItsBoss() {
        val room = hostARoom()
        run.start()
        // Set after start but before the room is opened; the 151 entry is there so that a match on
        // the wrong dex shows up as a wrong string.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("raid_counters_json" to
            """[{"dex":151,"counter_string":"Gengar"},{"dex":150,"counter_string":"Tyranitar, Gengar"}]"""))
        val host = run.host
        host.navController.navigate(R.id.to_raid_room, Bundle().apply { putInt("brideNorId", room) })
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as BrideNorFragment
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // return@repeat only skips this pass's sleep; later passes keep draining the looper
            // without waiting.
            if (screen.viewModel.mutableCounterInfo.value != null) return@repeat
            Thread.sleep(20)
        }
        // the boss's entry of the raid counters, so the counter link shows
        assertEquals("Tyranitar, Gengar", screen.viewModel.mutableCounterInfo.value?.counterString)
        assertEquals(true, screen.viewModel.displayCounterString.value)

        // the link's click opens counter details with that entry
        screen.viewModel.guestNewJoinStateViewModel.onBackClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_counter_details, host.navController.currentDestination?.id)
        run.stop()
    }
}
