/*
 * Loads the signed-in user's transaction history from CoinStore and turns the stream of load
 * states into data for a list screen. Subscribing to observableResponse starts a load, and each
 * state passes to onStatefulDataChanged before it reaches the UI. The overrides are hooks that the
 * stateful base class is given: the list, the empty screen and the sign-in prompt. Loaded
 * transactions are copied into transactions. Rows built by itemFactory report clicks back here,
 * and only auto-join items reach the Listener.
 */
package me.dravomex.coin.history

import recognition.toStateLiveData
import auth.AuthManager
import app.coin.ui.CoinStore
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.ObservableData as LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import app.logging.Logger2
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.AutoJoinTransactionItem
import me.dravomex.network.model.TransactionHistoryResponse
import me.dravomex.network.model.TransactionItem
import app.resource.Resource as StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.icons.StringIds
import app.observable.StringResolver

class TransactionHistoryViewModel(
    authManager: AuthManager,
    private val coinManager: CoinStore,
    private val dateFormatter: DateFormatting,
    private val textHelper: TextHelper,
    private val iconResolver: StringResourceMapper,
    val featureFlags: FeatureFlags,
    logger: Logger2,
) : BaseStatefulDataViewModel<TransactionHistoryResponse>(authManager, logger) {
    interface Listener {
        fun onItemClicked(transactionItem: TransactionItem)
    }

    override val tag: String = "TransactionHistoryViewModel"

    val events: EventsDispatcher<Listener> = EventsDispatcher(createExecutorOnMainLooper())

    /**
     * Marks this screen as needing sign-in, which is what onAuthRequired's sign-in prompt is for.
     */
    override fun isAuthRequired(): Boolean = true

    /**
     * A null list and an empty list both count as empty.
     */
    override fun isEmptyResponse(response: TransactionHistoryResponse): Boolean {
        return response.transactions.isNullOrEmpty()
    }

    /**
     * Reloads when the auth state changes so the list matches the current account.
     */
    override fun onAuthStateChanged() {
        coinManager.loadTransactionHistory()
    }

    // loads the history when collection starts and forwards every state to onDataStateChanged
    val observableResponse: LiveData<StatefulData<TransactionHistoryResponse>> =
        coinManager.transactionHistory.doOnBeforeSubscribe { coinManager.loadTransactionHistory() }
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    /**
     * Copies the list into its own LiveData so rows can bind to transactions rather than to the
     * whole response.
     */
    override fun onDataLoaded(response: TransactionHistoryResponse) {
        transactions.value = response.transactions
    }

    override fun onRetry() {
        coinManager.loadTransactionHistory()
    }

    /**
     * Null until the first loaded response arrives.
     */
    val transactions = MutableLiveData<List<TransactionItem>?>(null)

    /**
     * Each call builds a fresh row view model that shares this view model's click handler and
     * formatters.
     */
    val itemFactory = {
        TransactionItemViewModel(
            ::onTransactionItemClicked,
            dateFormatter,
            textHelper,
            iconResolver,
            featureFlags
        )
    }

    /**
     * Reuses the empty screen to show a sign-in title with a sign-in button.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            null,
            StringResolver.resource(StringIds.signInTitle),
            mainButtonTitle = StringResolver.resource(StringIds.signInButton)
        )
    }

    /**
     * Shows no main button, since an empty history gives the user nothing to act on.
     */
    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            null,
            StringResolver.resource(StringIds.noTransactionsMessage),
            mainButtonTitle = null
        )
    }

    /**
     * Clicks on items that are not AutoJoinTransactionItem are ignored, so they open nothing.
     */
    private fun onTransactionItemClicked(transactionItem: TransactionItem) {
        if(transactionItem !is AutoJoinTransactionItem) return
        events.dispatchEvent { onItemClicked(transactionItem) }
    }

}
