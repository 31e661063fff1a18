/*
 * Both tests put the server into the state they need before run.start(), either through the trade
 * service or another trainer's room. They then navigate straight to one reservation list. Each
 * test waits until exactly one row is attached, draws the screen, and checks that the row has a
 * height, so it was really laid out.
 */
package me.dravomex.reservation

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.VerifyProfileRequest
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.RedeemChallengeCodeRequest
import me.dravomex.network.model.RedeemChallengeCodeResponse
import me.dravomex.network.model.ReservationReserveRequest
import me.dravomex.network.model.ReservationReserveResponse
import me.dravomex.network.model.ReservationScheduleRequest
import me.dravomex.network.model.ReservationScheduleResponse
import me.dravomex.network.model.ReservationDayScheduleRequest
import me.dravomex.network.model.ReservationDayScheduleResponse
import me.dravomex.reservation.reserved.UserReservationFragment
import me.dravomex.reservation.schedule.ScheduledPokemonFragment
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The reservation lists as a user sees them at phone size: the user's reservations and the Pokémon that can be scheduled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReservationScreensTest : ScreenTest() {
    @Test
    fun theUsersReservationIsShown() {
        // The second argument is the same trainer code that the verify request below sends.
        run.signUp("ash", "111122223333")
        val service = NetworkFactory.createTradeService()
        // a verified trainer redeems the challenge code's coins, then reserves a slot
        service.requestWithBody(HttpMethod.Post, "user/verify", VerifyProfileRequest.serializer(), BaseResponse.serializer()) {
            VerifyProfileRequest("ash", "111122223333", 30, "m", "p", "c", true)
        }
        service.requestWithBody(HttpMethod.Post, "user/code_claim", RedeemChallengeCodeRequest.serializer(), RedeemChallengeCodeResponse.serializer()) {
            RedeemChallengeCodeRequest("CHALLENGE")
        }
        // The schedule request for dex 150 returns today's slots and the list of bookable dates.
        val schedule = service.requestWithBody(HttpMethod.Post, "reservation_schedule", ReservationScheduleRequest.serializer(),
            ReservationScheduleResponse.serializer()) { ReservationScheduleRequest(150, null, 0) }
        // late in the day every slot of today has begun: a slot of the next day
        val slot = schedule.firstDaySlots!!.firstOrNull { it.isAvailable == true } ?: service.requestWithBody(HttpMethod.Post,
            "reservation_schedule", ReservationDayScheduleRequest.serializer(), ReservationDayScheduleResponse.serializer()) {
            // Index 1 of scheduleDates is the day after the first. first throws here if that day
            // has no available slot either.
            ReservationDayScheduleRequest(150, null, schedule.scheduleDates!![1], 0) }.reservationSlots!!.first { it.isAvailable == true }
        // The reserve call pays the slot's own cost. Its success is asserted, so a refused booking
        // fails here and not later in the UI.
        assertTrue(service.requestWithBody(HttpMethod.Post, "reservation/reserve/${slot.id}", ReservationReserveRequest.serializer(),
            ReservationReserveResponse.serializer()) { ReservationReserveRequest(slot.cost) }.isSuccess)
        // The app starts only after the booking exists, so the user reservations load it on their
        // first request.
        run.start()
        run.navigate(R.id.to_user_reservation)
        val screen = run.screen as UserReservationFragment
        assertTrue(run.await { screen.recyclerView.childCount == 1 })
        // the row counts down to the slot's start
        val row = androidx.databinding.DataBindingUtil.getBinding<app.databinding.ReservationItemBinding>(screen.recyclerView.getChildAt(0))!!
        // The timer text is filled in asynchronously, so the row is polled until it is shown and
        // has text.
        assertTrue(run.await { row.timerText.isShown && row.timerText.text.isNotEmpty() })
        run.draw("user-reservations")
        assertTrue(screen.recyclerView.getChildAt(0).height > 0)
        run.stop()
    }

    @Test
    fun thePokemonOfTheOpenRoomsAreShownToSchedule() {
        // Misty's open room for dex 150 is what gives the scheduled Pokémon list its single row.
        run.otherTrainer("misty").requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(), CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
                null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)
        }
        run.signUp("ash")
        run.start()
        run.navigate(R.id.to_scheduled_pokemon)
        val screen = run.screen as ScheduledPokemonFragment
        // Exactly one child means that room alone is offered for scheduling.
        assertTrue(run.await { screen.recyclerView.childCount == 1 })
        run.draw("scheduled")
        assertTrue(screen.recyclerView.getChildAt(0).height > 0)
        run.stop()
    }
}
