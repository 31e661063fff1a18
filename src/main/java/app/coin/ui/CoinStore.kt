package app.coin.ui

import app.disposables.CompositeDisposable
import app.resource.Resource
import app.rx.Subscriptions
import app.state.AtomicObservableValue
import app.state.ObservableValue
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.TransactionHistoryResponse
import me.dravomex.network.model.UserCoinResponse
import network.fetchStateful

class CoinStore(val service: CoinRepository) {
    /**
     * Both values hold ResourceEmpty until a load first writes them.
     */
    val transactionHistory: ObservableValue<Resource<TransactionHistoryResponse>> =
        AtomicObservableValue(Resource.ResourceEmpty)
    val coinPackages: ObservableValue<Resource<UserCoinResponse>> =
        AtomicObservableValue(Resource.ResourceEmpty)

    /**
     * Every load subscription is registered here.
     */
    var disposables = CompositeDisposable()

    /**
     * Each call issues a fresh request on the service's network scheduler and writes its result
     * into transactionHistory.
     */
    fun loadTransactionHistory() {
        Subscriptions.subscribeTo(
            disposables,
            transactionHistory.updateBy(
                service.networkScheduler.fetchStateful(
                    networkRequest = service.getTransactionHistory()
                )
            )
        )
    }

    /**
     * Same flow as loadTransactionHistory, writing into coinPackages.
     */
    fun loadInAppCoinPackages() {
        Subscriptions.subscribeTo(
            disposables,
            coinPackages.updateBy(
                service.networkScheduler.fetchStateful(
                    networkRequest = service.getInAppCoinPackages()
                )
            )
        )
    }
}
