/*
 * Runs the refund-request screen for one fixed transaction. Refund reasons are loaded from
 * `coinManager.service` into a `BehaviorSubject`, and `observableResponse` exposes that subject:
 * subscribing to it starts the load, and each emission goes to the base class before
 * `onDataLoaded` fills `refundOptions`. The user picks a reason through a picker event, may type
 * free text, and sends. While that request runs, `state` moves from Selection to Loading and then
 * to Success or back to Selection, which drives the three display flags. All one-shot UI actions
 * reach the listener through `eventsDispatcher`.
 */
package me.dravomex.coin.history

import alert.support.DateFormatting
import alert.support.PickerOption
import alert.support.SelectorDefinition
import alert.support.StringResourceMapper
import refund.RefundAnalytics
import android.os.Parcelable
import app.icons.StringIds
import app.logging.Logger2
import app.util.errorCategory
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import app.coin.ui.CoinStore
import me.dravomex.extensions.observableSubscribeComputation
import me.dravomex.extensions.loadFrom
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import app.observable.ObservableData
import me.dravomex.network.model.RefundOption
import me.dravomex.network.model.RefundReasonsResponse
import me.dravomex.network.model.TransactionItem
import app.resource.Resource
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.resource.Resource as StatefulData

/**
 * The transaction is fixed for the life of this object, and its `type` is used both to fetch
 * reasons and to send the request.
 */
class RequestRefundViewModel(
    private val transactionItem: TransactionItem,
    private val coinManager: CoinStore,
    private val dateFormatter: DateFormatting,
    private val textHelper: TextHelper,
    private val transactionIcons: StringResourceMapper,
    private val refundRepository: RefundAnalytics,
    authManager: AuthManager,
    logger: Logger2
) : BaseStatefulDataViewModel<RefundReasonsResponse>(authManager, logger) {

    override val tag: String = "RequestRefundViewModel"

    /**
     * Fixed at true; nothing in this class changes it.
     */
    val canRetry: Boolean = true

    override fun isAuthRequired() = true

    /**
     * Wraps the transaction so the icon, label and date can be derived with `map`; no code here
     * assigns it again.
     */
    private val selectedTransaction = MutableLiveData(transactionItem)

    /** The transaction the refund is asked for (the refund views read it). */
    @JvmField
    val transaction: TransactionItem = transactionItem

    /** The coin store the refund request goes through (the reason view's send click reads it). */
    @JvmField
    val coinStore: CoinStore = coinManager

    /**
     * Subscription of the current reason load; it is replaced on every load and disposed in
     * `onCleared`.
     */
    private var disposable: Disposable? = null

    /**
     * Subscription of the send request, disposed in `onCleared`.
     */
    private var refundDisposable: Disposable? = null

    override fun onRetry() {
        loadRefundReasons()
    }

    /**
     * `showReasonPicker` hands back the picked value as a `Parcelable`; `onReasonClicked` casts it
     * back to `RefundOption`.
     */
    interface RequestRefundViewModelListener {
        fun onRefundCompleted(updatedTransactionItem: TransactionItem)
        fun showMessage(message: StringDesc)
        fun dismissSelection()
        fun showReasonPicker(stringResolver: SelectorDefinition, onReasonSelected: (Parcelable) -> Unit)
    }

    /**
     * Listener calls run on the main looper, so they may touch views.
     */
    val eventsDispatcher = EventsDispatcher<RequestRefundViewModelListener>(createExecutorOnMainLooper())

    /**
     * Starts as `ResourceEmpty`, and a new subscriber first receives the latest stored state.
     */
    private val refundReasonsSource = BehaviorSubject<StatefulData<RefundReasonsResponse>>(
        StatefulData.ResourceEmpty
    )

    /**
     * Starts in Selection. Each display flag below is true for exactly one state.
     */
    val state = MutableLiveData<State>(State.Selection)
    val displayLoading = state.map { it == State.Loading }
    val displaySelection = state.map { it == State.Selection }
    val displaySuccess = state.map { it == State.Success }

    // Subscribing triggers loading; every state change is passed on to the base class.
    val observableResponse: ObservableData<Resource<RefundReasonsResponse>> =
        refundReasonsSource.observableSubscribeComputation()
            .doOnBeforeSubscribe { loadRefundReasons() }
            .observeOn(mainScheduler)
            .doOnBeforeNext(::onStatefulDataChanged)
            .toStateLiveData()

    public override fun onAuthStateChanged() {
        loadRefundReasons()
    }

    /**
     * Both subscriptions are disposed before the base cleanup runs.
     */
    override fun onCleared() {
        disposable?.dispose()
        refundDisposable?.dispose()

        super.onCleared()
    }

    fun loadRefundReasons() {

        // Disposing first stops the earlier subscription, so a repeated load from retry or an auth
        // change does not leave two loads feeding the subject.
        disposable?.dispose()

        disposable = refundReasonsSource.loadFrom(
            coinManager.service
                .getRefundReasons(transactionItem.type))

    }

    /**
     * Null options and an empty list both count as empty.
     */
    override fun isEmptyResponse(response: RefundReasonsResponse): Boolean {
        return response?.options.isNullOrEmpty()
    }

    /**
     * With no options there is nothing to choose, so the listener gets the unchanged transaction
     * at once. Otherwise the list becomes available to the picker.
     */
    override fun onDataLoaded(data: RefundReasonsResponse) {
        when {
            data.options.isNullOrEmpty() -> eventsDispatcher.dispatchEvent {
                onRefundCompleted(selectedTransaction.value)
            }
            else -> refundOptions.value = data.options
        }
    }

    /**
     * Null until `onDataLoaded` stores a non-empty list.
     */
    val refundOptions = MutableLiveData<List<RefundOption>?>(null)
    val selectedOption = MutableLiveData<RefundOption?>(null)

    /**
     * False when nothing is selected, as well as for options that are not free text.
     */
    val displayFreeText = selectedOption.map { it?.isFreeText == true }
    val reasonText = selectedOption.map { it?.text ?: "" }
    val reasonInput = MutableLiveData("")
    /**
     * Recomputed when either source changes. A non-free-text option, or no option at all, gives
     * true. A free-text option with "" gives false, and with "abc" gives true.
     */
    val sendRefundRequestButtonEnabled = displayFreeText.mergeWith(reasonInput) { showFreeText,
                                                                                 userInput ->
        showFreeText.not() || userInput.isNotEmpty()
    }

    val transactionTypeIcon =
        selectedTransaction.map { transactionIcons.transactionItemLabel(it) }
    val transactionTypeText =
        selectedTransaction.map { textHelper.getTransactionLabel(it) }
    /**
     * A null timestamp is read as 0. For example, 1_600_000_000 seconds becomes 1_600_000_000_000
     * milliseconds before formatting.
     */
    val transactionDateText = selectedTransaction.map {
        // timestamp is in seconds
        val timestamp = (it.timestamp ?: 0) * 1000L
        dateFormatter.formatShortDateTime(timestamp)
    }

    fun onDoneButtonClicked() {
        eventsDispatcher.dispatchEvent {
            onRefundCompleted(selectedTransaction.value)
        }
    }

    /**
     * Does nothing when no option is selected. `userInput` is sent whether or not the option is
     * free text.
     */
    fun onSendRefundRequestClicked(userInput: String) {

        selectedOption.value?.let { option ->
            state.value = State.Loading
            // Reaktive's `Single.subscribe` calls exactly one of `onError` or `onSuccess`, and
            // both callbacks update `state`.
            refundDisposable = coinManager.sendRefundRequest(transactionItem.type, option.id, userInput).subscribe(
                onError = { throwable ->
                    state.value = State.Selection
                    val refundId = selectedOption.value?.id ?: 0
                    refundRepository.logSendFailureWithReason(refundId, errorCategory(throwable))
                    eventsDispatcher.dispatchEvent {
                        // On a thrown error the state goes back to Selection and the error
                        // category is logged. The listener then gets both the generic error and
                        // `onRefundCompleted` with the unchanged transaction.
                        showMessage(StringIds.genericError.desc())
                        onRefundCompleted(selectedTransaction.value)
                    }
                },
                onSuccess = { response ->
                    when {
                        response.isSuccess -> {
                            // The id is read again from `selectedOption` at callback time rather
                            // than taken from `option`, and it falls back to 0 when that value is
                            // null.
                            val refundId = selectedOption.value?.id ?: 0
                            refundRepository.analytics.logEventWithParams(
                                "pt_refund_send_successful",
                                "selected_option" to refundId)
                            // Success hides the loading and selection views and shows the success
                            // view.
                            state.value = State.Success
                            eventsDispatcher.dispatchEvent {
                                dismissSelection()
                                showMessage(StringIds.refundRequestSent.desc())
                            }
                        }
                        else -> {
                            // Unlike the error path, a rejected request keeps the screen open in
                            // Selection and does not call `onRefundCompleted`, so the user can
                            // send again.
                            state.value = State.Selection
                            val refundId = selectedOption.value?.id ?: 0

                            // Codes 9 and 8 log different reasons but show the same generic
                            // message. Codes 6 and 7 show their own messages, and any other code
                            // falls through to the message check.
                            when (response.resultCode) {
                                9 -> {
                                    refundRepository.logSendFailure(refundId, RefundAnalytics.RefundFailReason.EmptyResultError)
                                    eventsDispatcher.dispatchEvent {
                                        showMessage(StringIds.genericError.desc())
                                    }
                                }
                                6 -> {
                                    refundRepository.logSendFailure(refundId, RefundAnalytics.RefundFailReason.CantBeRefunded)
                                    eventsDispatcher.dispatchEvent {
                                        showMessage(StringIds.refundNotPossible.desc())
                                    }
                                }
                                7 -> {
                                    refundRepository.logSendFailure(refundId, RefundAnalytics.RefundFailReason.RefundAlreadyRequested)
                                    eventsDispatcher.dispatchEvent {
                                        showMessage(StringIds.refundAlreadyRequested.desc())
                                    }
                                }
                                8 -> {
                                    refundRepository.logSendFailure(refundId, RefundAnalytics.RefundFailReason.ServerParameterError)
                                    eventsDispatcher.dispatchEvent {
                                        showMessage(StringIds.genericError.desc())
                                    }
                                }
                                else ->
                                    when (val error = response.message) {
                                        // Without a server message, the generic error text is
                                        // shown.
                                        null -> {
                                            refundRepository.logSendFailure(refundId, RefundAnalytics.RefundFailReason.ServerError)
                                            eventsDispatcher.dispatchEvent {
                                                showMessage(StringIds.genericError.desc())
                                            }
                                        }
                                        else -> {
                                            // The server's own text is shown as given.
                                            refundRepository.logSendFailure(refundId, RefundAnalytics.RefundFailReason.ServerErrorWithMessage)
                                            eventsDispatcher.dispatchEvent {
                                                showMessage(error.desc())
                                            }
                                        }
                                    }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Builds the picker from the loaded options and the current selection. Each `PickerOption`
     * carries its `RefundOption` as its value.
     */
    fun onReasonClicked() {
        eventsDispatcher.dispatchEvent {
            val info = SelectorDefinition(title = StringIds.refundReasonTitle.desc(),
                 selectedOption = selectedOption.value,
                 options = refundOptions.value!!.map { PickerOption(it.text.desc(), value = it) },
                 null)

            showReasonPicker(info) {
                // The cast holds because every picker value was built from a `RefundOption` above.
                // Setting the selection updates `displayFreeText`, `reasonText` and the button
                // state.
                selectedOption.value = it as RefundOption
            }
        }
    }

    /**
     * Screen phases: Loading while a send runs, Selection while choosing, and Success after an
     * accepted request.
     */
    enum class State {
        Loading,
        Selection,
        Success
    }
}
