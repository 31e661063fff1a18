package me.dravomex.reservation

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.coupon.CouponListFragment
import me.dravomex.network.model.ClaimCouponRequest
import me.dravomex.network.model.ClaimCouponResponse
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.GymTeam
import me.dravomex.reservation.confirmation.ReservationConfirmationFragment
import me.dravomex.reservation.reserved.UserReservationFragment
import me.dravomex.reservation.schedule.ReservationCalendarFragment
import me.dravomex.reservation.schedule.ScheduledPokemonFragment
import me.dravomex.screen.ScreenTest
import me.pokemate.R
import network.NetworkFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * From the app's start, as a trainer runs it: the user reservations (opened by a reservation coupon in the coupon list), the Pokémon of the
 * open rooms, the calendar's slot, the confirmation; the booked slot shows in the user reservations and is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReservationJourneyTest : ScreenTest() {
    @Test
    fun aSlotIsBookedThroughTheCalendarShownInTheReservationsAndCancelled() {
        run.otherTrainer("misty").requestWithBody(HttpMethod.Post, "raid_room/create", CreateBrideNorRequest.serializer(), CreateBrideNorResponse.serializer()) {
            CreateBrideNorRequest("Fountain", 1.0, 2.0, 150, null, null, 30, 5, true, false, false, true,
                null, GymTeam.Valor, null, null, null, null, null, null, null, emptyList(), null, tier = 5)
        }
        run.signUp("ash")
        // the daily reward pays for a slot
        assertTrue(NetworkFactory.createTradeService().request(HttpMethod.Get, "user/reward/claim", BaseResponse.serializer(), null).isSuccess)
        run.start()

        // the coupon list: the claimed reservation coupon, tapped, opens the user reservations (none yet); their reserve
        // button leads to the Pokémon of the open rooms
        NetworkFactory.createTradeService().requestWithBody(HttpMethod.Post, "coupon/claim", ClaimCouponRequest.serializer(),
            ClaimCouponResponse.serializer()) { ClaimCouponRequest("RESERVE") }
        run.navigate(R.id.to_coupon_list)
        val coupons = run.screen as CouponListFragment
        assertTrue(run.await { coupons.recyclerView.childCount == 1 })
        DataBindingUtil.getBinding<app.databinding.CouponListItemBinding2>(coupons.recyclerView.getChildAt(0))!!
            .itemCoupon!!.root.performClick()
        run.idle()
        val reservations = run.screen as UserReservationFragment
        assertTrue(run.await { reservations.viewModel.emptyScreenViewModel.joinStatus.value != null })
        // the screen shows its title, and its reserve button its word
        run.draw("reservations-empty")
        val screen = DataBindingUtil.getBinding<app.databinding.FragmentUserReservationBinding>(reservations.requireView())!!
        assertEquals(listOf("User reservation"), run.shownTexts(screen.toolbar.root))
        assertEquals(listOf("Reserve room"), run.shownTexts(screen.reserveButton))
        screen.reserveButton.performClick()
        run.idle()
        val scheduled = run.screen as ScheduledPokemonFragment
        assertTrue(run.await { scheduled.recyclerView.childCount == 1 })
        scheduled.recyclerView.getChildAt(0).performClick()
        run.idle()

        // the calendar: a free slot of the day, then next
        val calendar = run.screen as ReservationCalendarFragment
        val slots = calendar.requireView().findViewById<RecyclerView>(R.id.rvReservationSlot)!!
        assertTrue(run.await { slots.childCount > 0 })
        run.draw("calendar")
        val days = calendar.viewModel
        if (days.daySlots.value!!.none { it.isAvailable == true }) {
            // late in the day every slot of today has begun: the next day, tapped in the date row
            val today = days.daySlots.value
            calendar.requireView().findViewById<RecyclerView>(R.id.rvReservationDate)!!.getChildAt(1).performClick()
            assertTrue(run.await { days.daySlots.value !== today && days.daySlots.value?.any { it.isAvailable == true } == true })
            run.draw()
        }
        val free = days.daySlots.value!!.indexOfLast { it.isAvailable == true }
        slots.scrollToPosition(free)
        run.draw()
        slots.findViewHolderForAdapterPosition(free)!!.itemView.performClick()
        run.idle()
        calendar.contentBinding.nextButton.performClick()
        run.idle()

        // the confirmation: the box ticked, then book
        val confirmation = run.screen as ReservationConfirmationFragment
        assertTrue(run.await { confirmation.viewModel.contentVisible.value == true })
        val binding = DataBindingUtil.getBinding<app.databinding.ReservationConfirmationBinding>(confirmation.requireView())!!
        binding.checkBox.performClick()
        binding.twoSidedButton.performClick()

        // back in the user reservations, which list the booked slot
        assertTrue(run.await { run.screen is UserReservationFragment && (run.screen as UserReservationFragment).recyclerView.childCount == 1 })
        val list = (run.screen as UserReservationFragment).recyclerView
        run.draw("reservations")
        assertTrue(list.getChildAt(0).height > 0)

        // its cancel icon; the server asks to confirm (with the refund), and the dialog's positive button confirms
        val booked = (run.screen as UserReservationFragment).viewModel.reservationItems.value!!.single()
        val shown = ShadowDialog.getLatestDialog()
        DataBindingUtil.getBinding<app.databinding.ReservationItemBinding>(list.getChildAt(0))!!.actionIcon.performClick()
        assertTrue(run.await { ShadowDialog.getLatestDialog().let { it !== shown && (it as? AlertDialog)?.isShowing == true } })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(run.await { list.adapter?.itemCount == 0 })
        run.draw("reservations-cancelled")
        assertTrue(!list.isShown || list.childCount == 0)
        assertTrue(run.shownTexts().contains("Reservations empty"))
        assertEquals("DELETE" to "true", server.lastRequestTo("reservation/${booked.id}")?.let { it.method to it.query["confirmed"] })
        run.stop()
    }
}
