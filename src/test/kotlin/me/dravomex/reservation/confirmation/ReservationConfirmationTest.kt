/*
 * Builds ReservationConfirmationViewModel directly, without a fragment, from ServiceStackBase's
 * service, request log, flags and auth manager, then loads it by idling the main looper. The
 * assertions read the view model's values and the server's last request log. Nothing is drawn on
 * screen.
 */
package me.dravomex.reservation.confirmation

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.icons.StringIds
import app.logging.LogDispatcher
import app.reservation.ReservationSource
import app.reservation.UserReservationsLoader
import app.reservation.nav.ReservationConfirmationFragmentArgs
import me.dravomex.extensions.format
import me.dravomex.extensions.fromResId
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The confirmation screen loads the reservation terms, shows the cost less the chosen coupons, and
 * lets the book button work only once the confirmation box is ticked.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationConfirmationTest : ServiceStackBase() {
    private val viewModels = ViewModelStore()

    @After fun stop() = viewModels.clear()

    @Test
    fun theTermsLoadAndTheCouponTakesItsAmountOffTheCost() {
        signUp("guest")
        val slot = ReservationSlotItem(1, 3600, 7200, true, false, 5)
        // One reservation coupon is passed in, so the coupon cell must read couponsSelected
        // formatted with 1.
        val args = ReservationConfirmationFragmentArgs(ScheduledPokemonItem(150), slot, arrayOf(Coupon(7, null, 3, Coupon.Type.Reservation)), "calendar")
        val viewModel = ReservationConfirmationViewModel(args, UserReservationsLoader(ReservationSource(service, requests), AndroidDateFormatter(context)),
            MetadataModule.createTextHelper(), flags, authManager, LogDispatcher()).also { viewModels.put("confirmation", it) }
        // Each value asserted below is given an observer before loading starts, so each one is
        // computed as the response arrives.
        listOf(viewModel.bookButtonStartText, viewModel.bookButtonEndText, viewModel.couponCellText, viewModel.confirmationButtonEnabled).forEach { it.observe {} }

        viewModel.observableResponse.observe {}
        // Each round runs the main looper's queued work. Until contentVisible is true, it also
        // waits 20 ms for the background request, for at most 1000 rounds.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.contentVisible.value == true) return@repeat
            Thread.sleep(20)
        }
        assertEquals("GET", server.lastRequestTo("reservation/tos")?.method)
        // The expected texts are 2 and 5. The 5 is the slot's last constructor argument, and 2
        // equals 5 less the coupon's third argument, 3.
        assertEquals(fromResId(2), viewModel.bookButtonStartText.value)
        assertEquals(fromResId(5), viewModel.bookButtonEndText.value)
        assertEquals(StringIds.couponsSelected.format(1), viewModel.couponCellText.value)

        // The button stays disabled until confirmationNeeded is set. The new value shows up at
        // once, with no looper idle in between.
        assertEquals(false, viewModel.confirmationButtonEnabled.value)
        viewModel.confirmationNeeded.setValue(true)
        assertEquals(true, viewModel.confirmationButtonEnabled.value)
    }
}
