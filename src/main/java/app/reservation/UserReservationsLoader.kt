package app.reservation

import alert.support.DateFormatting
import app.disposables.CompositeDisposable
import app.flags.ObservableFlag
import app.flags.ObservableFlagImpl
import app.resource.Resource
import app.scope.plusAssign
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.UserReservationResponse

class UserReservationsLoader(private val source: ReservationSource, private val dateFormatter: DateFormatting) {

    /**
     * Holds Resource.Initial until the first load updates it.
     */
    val reservations: ObservableValue<Resource<UserReservationResponse>> = AtomicObservableValue(Resource.Initial)
    val loading: ObservableFlag<Boolean> = ObservableFlagImpl()

    /**
     * Each loadUserReservations call adds one subscription here.
     */
    private val disposables = CompositeDisposable()

    fun loadUserReservations() {
        // The trade service call is passed as a lambda, so fetchStateful decides when it runs.
        // Every call starts a new request.
        disposables += reservations.updateBy(source.reservationDataSource.fetchStateful { source.tradeService.getUserReservations() })
    }
}
