/*
 * Wraps a request for a test reservation notification as a no-argument function. Invoking it POSTs
 * the registration token to reservation/test_notification and returns the parsed base response.
 */
package me.dravomex.reservation

import app.reservation.ReservationSource
import me.dravomex.network.HttpMethod
import me.dravomex.network.ReservationNotificationTestQuery as ReservationNotificationTest
import me.dravomex.network.model.BaseResponse
import me.dravomex.network.model.ReservationNotificationTestRequest

internal class TestReservationNotificationCall(private val source: ReservationSource, private val registrationToken: String?) :
    () -> BaseResponse {
    /**
     * A null token is still put into the request, so the call is sent either way.
     */
    override fun invoke(): me.dravomex.network.model.BaseResponse {
        return source.tradeService.request(
            HttpMethod.Post, "reservation/test_notification",
            ReservationNotificationTestRequest.serializer(),
            BaseResponse.serializer(),
            ReservationNotificationTest(ReservationNotificationTestRequest(registrationToken))
        )
    }
}
