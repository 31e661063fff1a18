/*
 * Backs the screen listing the signed-in user's reservations and handles cancelling one.
 * Reservation states from the loader pass through onStatefulDataChanged, which refreshes
 * reservationItems only on a loaded state and hands every state to the stateful base class.
 * Cancelling starts unconfirmed from an item's selection; a server reply with result code 2 asks
 * the view for confirmation, and that callback repeats the request with confirmed set. One-off UI
 * actions reach the view through the events dispatcher on the main looper. Item view models share
 * the disposables container, which is disposed with any pending cancel request in onCleared.
 */
package me.dravomex.reservation.reservation

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor

import alert.support.DateFormatting
import auth.AuthManager
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.subscribe as subscribeSmart
import app.util.errorCategory
import recognition.toStateLiveData
import app.logging.Logger2 as Logger
import app.resource.Resource
import me.dravomex.extensions.format
import me.dravomex.extensions.or
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.network.model.UserReservationItem
import me.dravomex.network.model.UserReservationResponse
import me.dravomex.reservation.ReservationAnalytics
import me.dravomex.reservation.ReservationAnalytics.ReservationCancelFailureReason
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.desc
import app.reservation.UserReservationsLoader
import app.icons.DrawableIds
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import text.StringDesc

class UserReservationViewModel(
    val reservationManager: UserReservationsLoader,
    val analytics: ReservationAnalytics,
    authManager: AuthManager,
    logger: Logger,
    val dateFormatter: DateFormatting,
    val textHelper: TextHelper,
) : BaseStatefulDataViewModel<UserReservationResponse>(authManager, logger) {

    /**
     * Callbacks implemented by the view; each call is delivered through events, never invoked
     * directly.
     */
    interface ViewEvents {

        fun showMessage(message: StringDesc)

        fun showCancelConfirmation(
            title: StringDesc,
            message: StringDesc,
            positive: StringDesc,
            negative: StringDesc,
            onConfirm: () -> Unit,
        )

        fun navigateToLogin()

        fun onReserveRoomClicked()
    }

    override val tag = "UserReservationViewModel"
    override fun isAuthRequired() = true
    val refreshable = true
    /**
     * Holds only the most recent cancel request, so each new request can drop the previous one
     * before starting.
     */
    var cancelDisposable: Disposable? = null

    val events = EventsDispatcher<ViewEvents>(mainThreadExecutor())

    val reservationItems = MutableObservableData<List<UserReservationItem>>(emptyList())

    val isLoading = contentVisible.or(error)
    /**
     * Shared with every item view model built by itemFactory and disposed once in onCleared.
     */
    val disposables = CompositeDisposable()
    /**
     * Each call builds a fresh item view model; selecting its item routes to
     * onCancelButtonClicked, so a list selection always starts the unconfirmed cancel path.
     */
    val itemFactory: () -> UserReservationItemViewModel = {
        UserReservationItemViewModel(
            disposeBy = disposables,
            dateUtils = dateFormatter,
            textHelper = textHelper,
            onItemSelected = ::onCancelButtonClicked,
        )
    }

    /**
     * Any auth change reloads, so the list reflects the current account.
     */
    override fun onAuthStateChanged() {
        reservationManager.loadUserReservations()
    }

    override fun onSignInClicked() {
        events.dispatchEvent { navigateToLogin() }
    }

    override fun onRetry() {
        reservationManager.loadUserReservations()
    }

    /**
     * Shown instead of the list when no user is signed in, with a sign-in button title.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.reservationsPlaceholder,
            headerMessage = StringIds.reservationsAuthRequired.desc(),
            mainButtonTitle = StringIds.signIn.desc(),
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            headerImage = DrawableIds.reservationsPlaceholder,
            headerMessage = StringIds.reservationsEmpty.desc(),
        )
    }

    fun onReserveRoomActionClicked() {
        events.dispatchEvent { onReserveRoomClicked() }
    }

    /**
     * The first attempt is always unconfirmed; the server decides whether confirmation is needed.
     */
    fun onCancelButtonClicked(item: UserReservationItem) {
        cancelReservation(item, false)
    }

    /**
     * Sends the cancel request and maps the outcome: a failed call logs its error category and
     * shows a generic failure, a successful result logs analytics and shows a success message, and
     * any other result is branched on its result code.
     */
    fun cancelReservation(item: UserReservationItem, confirmed: Boolean) {
        // Disposing the earlier request first keeps a stale result from showing a message or a
        // confirmation dialog after a newer request has started.
        cancelDisposable?.dispose()
        cancelDisposable = reservationManager
            .cancelReservation(item.id, confirmed)
            .singleSubscribeComputationObserveMain()
            .subscribeSmart(
                onError = {
                    analytics.logCancelFailure(errorCategory(it))
                    events.dispatchEvent { showMessage(StringIds.cancelReservationFailed.desc()) }
                },
                onSuccess = {
                    if (it.isSuccess) {
                        // Only the first event name depends on confirmation; both paths also log
                        // earn_virtual_currency with the same value.
                        if (confirmed) {
                            // A reservation without a cost is logged with value 0.
                            val value = item.cost ?: 0
                            analytics.tracker.logEventWithParams("pt_reservation_cancelled", Pair("value", value))
                            analytics.tracker.logEventWithParams(
                                "earn_virtual_currency",
                                Pair("value", value),
                                Pair("virtual_currency_name", "Coins"),
                            )
                        } else {
                            val value = item.cost ?: 0
                            analytics.tracker.logEventWithParams("pt_reservation_premature_cancelled", Pair("value", value))
                            analytics.tracker.logEventWithParams(
                                "earn_virtual_currency",
                                Pair("value", value),
                                Pair("virtual_currency_name", "Coins"),
                            )
                        }

                        events.dispatchEvent { showMessage(StringIds.reservationCancelled.desc()) }
                    } else {
                        // Codes 1 and 2 get dedicated handling; every other code falls through to
                        // the server-message check.
                        when (it.resultCode) {
                            1 -> {
                                analytics.reportCancelFailure(ReservationCancelFailureReason.NoSuchReservation)
                                events.dispatchEvent { showMessage(StringIds.reservationNotFound.desc()) }
                            }
                            // the cancellation has to be confirmed by the user first
                            2 -> {
                                events.dispatchEvent {
                                    // it here is still the cancel response from onSuccess, not the
                                    // dispatcher receiver.
                                    val refund = it.refundCoin
                                    // The message joins the formatted confirmation text (with an
                                    // empty name if getPokemonName returns null), a space, then
                                    // refund text: a refund of 50 yields the refund message with
                                    // 50, while a null or zero refund yields the no-refund
                                    // message.
                                    showCancelConfirmation(
                                        title = StringIds.cancelConfirmationTitle.desc(),
                                        message = StringResolver.concat(StringResolver.concat(StringIds.cancelConfirmationMessage.format(
                                            textHelper.getPokemonName(item.dex, variantId = item.variant) ?: ""
                                        ), " ".desc()),
                                            if (refund != null && refund != 0) {
                                                StringIds.cancelRefundMessage.format(refund, StringIds.toPrimaryColor().desc())
                                            } else {
                                                StringIds.cancelNoRefundMessage.desc()
                                            }
                                        ),
                                        positive = StringIds.cancelConfirmationPositive.desc(),
                                        negative = StringIds.cancelConfirmationNegative.desc(),
                                        onConfirm = {
                                            cancelReservation(item, true)
                                        }
                                    )
                                }
                            }
                            else -> {
                                // A server-supplied message is shown verbatim; without one the
                                // generic failure text is used.
                                if (it.message != null) {
                                    analytics.reportCancelFailure(ReservationCancelFailureReason.ServerErrorWithMessage)

                                    events.dispatchEvent { showMessage(it.message.desc()) }
                                } else {
                                    analytics.reportCancelFailure(ReservationCancelFailureReason.ServerError)

                                    events.dispatchEvent { showMessage(StringIds.cancelReservationFailed.desc()) }
                                }
                            }
                        }
                    }
                }
            )
    }

    /**
     * Item subscriptions and any pending cancel request are disposed before the base class cleans
     * up.
     */
    override fun onCleared() {
        disposables.dispose()
        cancelDisposable?.dispose()
        super<BaseStatefulDataViewModel>.onCleared()
    }

    //data loading
    override fun onStatefulDataChanged(value: Resource<UserReservationResponse>) {
        // Only a loaded state replaces the list; loading and error states keep the previous items
        // on screen, while applyStatefulData still sees every state.
        if (value is Resource.ResourceLoaded) {
            // A null reservation list becomes an empty list, so the view never receives null.
            reservationItems.value = value.value.reservationList.orEmpty()
        }

        applyStatefulData(value)
    }

    /**
     * A null list and an empty list count as empty.
     */
    override fun isEmptyResponse(response: UserReservationResponse): Boolean =
        response.reservationList.isNullOrEmpty()

    // reservations are (re)loaded whenever the stream gets subscribed
    val observableResponse = reservationManager.reservations
        .doOnBeforeSubscribe { reservationManager.loadUserReservations() }
        .observeOn(mainScheduler)
        .doOnBeforeNext { onStatefulDataChanged(it) }
        .toStateLiveData()
}
