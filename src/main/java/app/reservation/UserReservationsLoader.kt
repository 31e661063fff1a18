package app.reservation

import alert.support.DateFormatting
import com.badoo.reaktive.disposable.CompositeDisposable
import app.resource.Resource
import com.badoo.reaktive.disposable.plusAssign
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.UserReservationResponse
import me.dravomex.network.model.ReservationDeleteResponse
import me.dravomex.reservation.CancelReservationCallback
import me.dravomex.reservation.CancelUserReservationCall
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess

class UserReservationsLoader(val source: ReservationSource, private val dateFormatter: DateFormatting) {

    /**
     * Holds Resource.Initial until the first load updates it.
     */
    val reservations: ObservableValue<Resource<UserReservationResponse>> = AtomicObservableValue(Resource.ResourceEmpty)
    val loading: ObservableValue<Boolean> = AtomicObservableValue(false)

    /**
     * Each loadUserReservations call adds one subscription here.
     */
    private val disposables = CompositeDisposable()

    fun loadUserReservations() {
        // The trade service call is passed as a lambda, so fetchStateful decides when it runs.
        // Every call starts a new request.
        // The previous call's subscription is disposed first, so only the latest one is held.
        disposables.clear()
        disposables += reservations.updateBy(source.reservationDataSource.operation { source.tradeService.getUserReservations() })
    }

    /** Cancels a reservation (confirmed once the user agreed); a successful cancel reloads the list. */
    fun cancelReservation(reservationId: Long, confirmed: Boolean): Single<ReservationDeleteResponse> =
        source.reservationDataSource.single { CancelUserReservationCall(source, reservationId, confirmed)() }
            .doOnAfterSuccess(CancelReservationCallback(this))
}
