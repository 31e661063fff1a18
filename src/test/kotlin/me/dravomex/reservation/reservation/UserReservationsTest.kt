package me.dravomex.reservation.reservation

import me.dravomex.screen.ServiceStackBase
import alert.support.AndroidDateFormatter
import android.os.Looper
import app.logging.LogDispatcher
import app.reservation.ReservationSource
import app.reservation.UserReservationsLoader
import me.dravomex.metadata.MetadataModule
import me.dravomex.reservation.ReservationAnalytics
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.AuthResponse
import me.dravomex.network.model.RegisterRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserReservationsTest : ServiceStackBase() {

    @Test
    fun aTrainerWithoutReservationsSeesTheEmptyScreen() {
        service.requestWithBody(HttpMethod.Post, "auth/register", RegisterRequest.serializer(), AuthResponse.serializer()) {
            // The register call returns a session whose userId goes into authManager, so the
            // loader's requests are made as this trainer.
            RegisterRequest("g@u.est", "pw", "guest", 30, null, 0, 0, 0, null, "android", 1, null, null, null, null)
        }.session!!.userId.let { authManager.saveUserId(it) }
        val viewModel = UserReservationViewModel(UserReservationsLoader(ReservationSource(service, requests), AndroidDateFormatter(context)),
            ReservationAnalytics(analytics), authManager, LogDispatcher(), AndroidDateFormatter(context), MetadataModule.createTextHelper())

        // the reservations are loaded when the screen observes the response
        viewModel.observableResponse.observe {}
        // Makes 1000 passes. Each pass runs the main looper's queued work, and sleeps 20 ms only
        // while joinStatus is still null, so the backend threads can answer.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.emptyScreenViewModel.joinStatus.value != null) return@repeat
            Thread.sleep(20)
        }
        assertEquals(emptyList<Any>(), viewModel.reservationItems.value)
        // The empty text is compared as a resource description, so the test does not depend on the
        // locale's wording.
        assertEquals(StringIds.reservationsEmpty.desc(), viewModel.emptyScreenViewModel.joinStatus.value)
    }
}
