/*
 * Builds ReservationNotificationTestViewModel for a scheduled dex 150 slot over a real
 * UserReservationsLoader and ServiceStackBase's services. It then follows the view model's state:
 * Sending once the test notification request has gone out and polling has begun, and Success once
 * the loader's loading subject emits.
 */
package me.dravomex.reservation.notification

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import alert.support.NotificationPermissions
import android.os.Looper
import app.logging.LogDispatcher
import app.reservation.ReservationSource
import app.reservation.UserReservationsLoader
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.reservation.ReservationAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReservationNotificationTest : ServiceStackBase() {

    @Test
    fun theTestNotificationArrivingTurnsTheScreenToSuccess() {
        signUp("guest")
        authManager.subscribeToTopic("device-token")
        val loader = UserReservationsLoader(ReservationSource(service, requests), AndroidDateFormatter(context))
        val viewModel = ReservationNotificationTestViewModel(ScheduledPokemonItem(150, null), ReservationSlotItem(1, 3600, 7200, true, false, 10),
            loader, ReservationAnalytics(analytics), authManager, LogDispatcher(), MetadataModule.createTextHelper(), NotificationPermissions(context))

        // the server accepts the request and the screen waits for the notification
        viewModel.requestTestNotification()
        // Polls until pollDisposable is set, which marks the start of polling. The test does not
        // idle before this, so the request's outcome arrives only through these rounds.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.pollDisposable != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals(ReservationNotificationTestViewModel.NotificationState.Sending, viewModel.state.value)

        // the push handler reports the notification through the loader
        loader.loading.onNext(true)
        shadowOf(Looper.getMainLooper()).idle()
        // One idle is enough: the loader's emission reaches the view model as main-looper work.
        assertEquals(ReservationNotificationTestViewModel.NotificationState.Success, viewModel.state.value)
        // On success the view model disposes its poll, so no further polling is left running.
        assertTrue(viewModel.pollDisposable!!.isDisposed)
    }
}
