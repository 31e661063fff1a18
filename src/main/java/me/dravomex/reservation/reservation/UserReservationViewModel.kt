package me.dravomex.reservation.reservation

import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher

import auth.AuthManager
import app.disposables.CompositeDisposable
import app.disposables.Disposable
import errors.errorCategory
import forms.RegistrationForm
import livedata.toLiveData
import logging.Logger
import me.dravomex.extensions.format
import me.dravomex.extensions.or
import me.dravomex.network.model.UserReservationItem
import me.dravomex.network.model.UserReservationResponse
import me.dravomex.reservation.ReservationAnalytics
import me.dravomex.reservation.ReservationAnalytics.ReservationCancelFailureReason
import me.dravomex.repository.DataState
import me.dravomex.repository.StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import mvvm.join
import mvvm.rawDesc
import mvvm.resourceDesc
import observables.DoOnSubscribeObservable
import observables.asObservable
import observables.onEachValue
import placeholder.set
import app.reservation.UserReservationsLoader
import app.icons.DrawableIds
import app.icons.StringIds
import states.getValueOrNull
import states.toDataState
import style.toPrimaryColor
import subscriptions.subscribeSmart
import text.StringDesc
import threading.mainThreadExecutor

/**
 * Loads the user's reservations, shows them or an empty screen, and handles cancelling them with
 * an optional confirmation step.
 */
class UserReservationViewModel(
    val reservationManager: UserReservationsLoader,
    val analytics: ReservationAnalytics,
    authManager: AuthManager,
    logger: Logger,
    val stringProvider: RegistrationForm,
    val textHelper: TextHelper,
) : BaseStatefulDataViewModel<UserReservationResponse>(authManager, logger) {

    /**
     * Events are dispatched on the main thread.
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
    override val refreshable = true
    var cancelDisposable: Disposable? = null

    val events = EventsDispatcher<ViewEvents>(mainThreadExecutor())

    val reservationItems = MutableObservableData<List<UserReservationItem>?>(null)

    val isLoading = contentVisible.or(error)
    val disposables = CompositeDisposable()
    /**
     * Each item shares this view model's disposables and sends cancel taps to
     * onCancelButtonClicked, which starts unconfirmed.
     */
    val itemFactory: () -> UserReservationItemViewModel = {
        UserReservationItemViewModel(
            disposables = disposables,
            stringProvider = stringProvider,
            textHelper = textHelper,
            onCancelClicked = ::onCancelButtonClicked,
        )
    }

    /**
     * Reservations depend on the signed-in user, so every auth change reloads them.
     */
    override fun onAuthStateChanged() {
        reservationManager.loadUserReservations()
    }

    override fun onAuthenticationRequiredMainButtonClicked() {
        events.dispatchEvent { navigateToLogin() }
    }

    override fun onRetry() {
        reservationManager.loadUserReservations()
    }

    override fun onAuthRequired() {
        // Shown when the user is not signed in; its button leads to navigateToLogin.
        emptyScreenViewModel.set(
            image = DrawableIds.reservationsPlaceholder,
            title = resourceDesc(StringIds.reservationsAuthRequired),
            buttonText = resourceDesc(StringIds.signIn),
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.set(
            image = DrawableIds.reservationsPlaceholder,
            title = resourceDesc(StringIds.reservationsEmpty),
        )
    }

    fun onReserveRoomActionClicked() {
        events.dispatchEvent { onReserveRoomClicked() }
    }

    /**
     * Taps from the list always start unconfirmed, so the server decides whether a confirmation
     * dialog is needed.
     */
    fun onCancelButtonClicked(item: UserReservationItem) {
        cancelReservation(item, false)
    }

    /**
     * Only one cancel request runs at a time: a new call drops the previous subscription, so its
     * result is never shown. The first attempt is unconfirmed; if the server asks for confirmation
     * (result code 2), the dialog's confirm action calls this again with confirmed set to true.
     */
    fun cancelReservation(item: UserReservationItem, confirmed: Boolean) {
        cancelDisposable?.dispose()
        cancelDisposable = reservationManager
            .cancelReservation(item.id, confirmed)
            .subscribeSmart(
                onError = {
                    analytics.logCancelFailure(errorCategory(it))
                    events.dispatchEvent { showMessage(resourceDesc(StringIds.cancelReservationFailed)) }
                },
                onSuccess = {
                    if (it.success) {
                        if (confirmed) {
                            // A reservation with no cost is logged with value 0.
                            val value = item.cost ?: 0
                            analytics.tracker.logEvent("pt_reservation_cancelled", Pair("value", value))
                            analytics.tracker.logEvent(
                                "earn_virtual_currency",
                                Pair("value", value),
                                Pair("virtual_currency_name", "Coins"),
                            )
                        } else {
                            // An unconfirmed cancellation that the server accepts is logged as
                            // premature, with the same coin event as a confirmed one.
                            val value = item.cost ?: 0
                            analytics.tracker.logEvent("pt_reservation_premature_cancelled", Pair("value", value))
                            analytics.tracker.logEvent(
                                "earn_virtual_currency",
                                Pair("value", value),
                                Pair("virtual_currency_name", "Coins"),
                            )
                        }

                        events.dispatchEvent { showMessage(resourceDesc(StringIds.reservationCancelled)) }
                    } else {
                        // Result codes: 1 means the reservation no longer exists, 2 means the user
                        // must confirm first, and any other code is a server error.
                        when (it.resultCode) {
                            1 -> {
                                analytics.reportCancelFailure(ReservationCancelFailureReason.NoSuchReservation)
                                events.dispatchEvent { showMessage(resourceDesc(StringIds.reservationNotFound)) }
                            }
                            // the cancellation has to be confirmed by the user first
                            2 -> {
                                events.dispatchEvent {
                                    // A null or zero refund shows the no-refund text; for example,
                                    // a refund of 5 fills the refund message with 5.
                                    val refund = it.refundCoin
                                    showCancelConfirmation(
                                        title = resourceDesc(StringIds.cancelConfirmationTitle),
                                        message = StringIds.cancelConfirmationMessage.format(
                                            textHelper.formatPokemonName(item.dex, variant = item.variant) ?: ""
                                        ).join(rawDesc(" ")).join(
                                            if (refund != null && refund != 0) {
                                                StringIds.cancelRefundMessage.format(refund, resourceDesc(toPrimaryColor(StringIds)))
                                            } else {
                                                resourceDesc(StringIds.cancelNoRefundMessage)
                                            }
                                        ),
                                        positive = resourceDesc(StringIds.cancelConfirmationPositive),
                                        negative = resourceDesc(StringIds.cancelConfirmationNegative),
                                        onConfirm = {
                                            cancelReservation(item, true)
                                        }
                                    )
                                }
                            }
                            else -> {
                                if (it.message != null) {
                                    analytics.reportCancelFailure(ReservationCancelFailureReason.ServerErrorWithMessage)

                                    // The server's own message is shown as raw text, without a
                                    // string resource.
                                    events.dispatchEvent { showMessage(rawDesc(it.message)) }
                                } else {
                                    analytics.reportCancelFailure(ReservationCancelFailureReason.ServerError)

                                    events.dispatchEvent { showMessage(resourceDesc(StringIds.cancelReservationFailed)) }
                                }
                            }
                        }
                    }
                }
            )
    }

    override fun onCleared() {
        // This also disposes everything the item view models added through itemFactory.
        disposables.dispose()
        super<BaseStatefulDataViewModel>.onCleared()
    }

    //data loading
    override fun setResponse(value: StatefulData<UserReservationResponse>) {
        // Only a loaded state replaces the list; loading and error states keep the previous items
        // on screen, while handleResponse still sees every state.
        if (value.toDataState() == DataState.STATE_LOADED) {
            val response = value.getValueOrNull()
            reservationItems.set(response?.reservationList)
        }

        handleResponse(value)
    }

    /**
     * A null response, a null list and an empty list all count as empty.
     */
    override fun isEmptyResponse(response: UserReservationResponse?): Boolean =
        response?.reservationList.isNullOrEmpty()

    // reservations are (re)loaded whenever the stream gets subscribed
    val observableResponse = DoOnSubscribeObservable(
        { _: Disposable -> reservationManager.loadUserReservations() },
        reservationManager.reservations.asObservable(),
    ).onEachValue(::setResponse).toLiveData()
}
