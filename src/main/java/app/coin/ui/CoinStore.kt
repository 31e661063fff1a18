/*
 * Keeps the coin screen's transaction history and in-app coin packages as observable values, both
 * starting as Resource.ResourceEmpty. Each load method builds its request from service, with
 * service.networkScheduler as the receiver for fetchStateful. It then passes that request to
 * updateBy on the matching value and keeps the returned disposable in disposables. The refund
 * request instead returns a Single to the caller, who must subscribe to it before the action runs.
 */
package app.coin.ui

import com.badoo.reaktive.disposable.CompositeDisposable
import app.resource.Resource
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.TransactionHistoryResponse
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.network.model.RequestRefundResponse
import me.dravomex.coin.RequestRefundAction
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribeOn
import app.coin.ui.TradeDependencies as CoinRepository

class CoinStore(val service: CoinRepository) {
    val transactionHistory: ObservableValue<Resource<TransactionHistoryResponse>> =
        AtomicObservableValue(Resource.ResourceEmpty)
    val coinPackages: ObservableValue<Resource<UserCoinResponse>> =
        AtomicObservableValue(Resource.ResourceEmpty)

    /**
     * Each load call adds one more entry here, and earlier entries stay until this container is
     * disposed or replaced.
     */
    var disposables = CompositeDisposable()

    fun loadTransactionHistory() {
        disposables.add(
            transactionHistory.updateBy(
                with(service.networkScheduler) {
                    service.getTransactionHistory().fetchStateful()
                }
            )
        )
    }

    /** Asks for a refund of the transaction with the chosen reason (and the user's text for a free-text reason). */
    fun sendRefundRequest(transactionId: Int, reasonCode: Int, reasonText: String?): Single<RequestRefundResponse> =
        singleFromFunction(RequestRefundAction(service, transactionId, reasonCode, reasonText)).subscribeOn(ioScheduler).observeOn(mainScheduler)

    fun loadInAppCoinPackages() {
        disposables.add(
            coinPackages.updateBy(
                with(service.networkScheduler) {
                    service.getInAppCoinPackages().fetchStateful()
                }
            )
        )
    }
}
