/*
 * Checks that the item of a room a trainer created shows up in the list of items that can be
 * scheduled. The test registers a host and creates a room through RaidRepository, waiting for the
 * result. It then builds ScheduledPokemonViewModel on ServiceStackBase's stack and starts the load
 * by observing observableResponse. Finally it drives the main looper until pokemonItems has
 * entries, and asserts the list and that the content is visible.
 */
package me.dravomex.reservation.schedule

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import android.os.Looper
import app.logging.LogDispatcher
import app.reservation.ReservationSource
import app.reservation.UserReservationsLoader
import com.badoo.reaktive.single.blockingGet
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RegisterRequest
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.raid.RaidRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScheduledPokemonTest : ServiceStackBase() {

    @Test
    fun thePokemonOfTheOpenRoomsCanBeScheduled() {
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            RegisterRequest("h@o.st", "pw", "host", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId.let { authManager.saveUserId(it) }
        // blockingGet waits until the backend has created the room, so the later list load can see
        // it. The 150 given here is the 150 expected in the list.
        RaidRepository(service, requests).createBrideNor(CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false,
            true, null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)).blockingGet()
        val viewModel = ScheduledPokemonViewModel(UserReservationsLoader(ReservationSource(service, requests), AndroidDateFormatter(context)),
            MetadataModule.createTextHelper(), authManager, LogDispatcher())

        // the list is loaded when the screen observes the response
        viewModel.observableResponse.observe {}
        // Makes 1000 passes. Each pass runs the main looper's queued work, and sleeps 20 ms only
        // while the list is still empty or null.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.pokemonItems.value.orEmpty().isNotEmpty()) return@repeat
            Thread.sleep(20)
        }
        // Exactly one item is expected, built from the room's 150 with a null second field.
        assertEquals(listOf(ScheduledPokemonItem(150, null)), viewModel.pokemonItems.value)
        assertEquals(true, viewModel.contentVisible.value)
    }
}
