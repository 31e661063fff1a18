package app.reservation

import alert.support.DateFormatting
import com.badoo.reaktive.disposable.CompositeDisposable
import app.resource.Resource
import com.badoo.reaktive.disposable.plusAssign
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.UserReservationResponse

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
        disposables += reservations.updateBy(source.reservationDataSource.operation { source.tradeService.getUserReservations() })
    }
}
