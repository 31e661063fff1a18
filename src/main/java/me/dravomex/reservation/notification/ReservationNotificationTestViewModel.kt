/*
 * Drives a screen that asks the backend to send a test notification and shows the progress through
 * a NotificationState plus parallel LiveData for icon, status text, hint and drawable id.
 * requestTestNotification sets the Sending look, then lets the permission callback choose one of
 * three branches. In the first branch the backend request runs, and an accepted response starts a
 * 30-second timeout that switches to Error. The init subscription to reservationManager.loading
 * switches to Success and cancels that timeout, so whichever happens first decides the result.
 * Button flags are derived from state, and onCleared disposes both subscriptions.
 */
package me.dravomex.reservation.notification

import auth.AuthManager
import binding.assignTo
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.singleTimer
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.observeOn
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import app.logging.Logger2
import me.dravomex.extensions.format
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.ReservationSlotItem
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.reservation.ReservationAnalytics
import app.reservation.UserReservationsLoader
import me.dravomex.utils.PermissionUtils
import me.dravomex.utils.TextHelper
import me.dravomex.extensions.singleOnMainThread
import app.icons.DrawableIds
import app.icons.StringIds
import app.ui.style.statusArgument
import app.raid3.BrideNorUtilsKt.getIntValue
import viewmodel.BaseViewModel

/**
 * ViewModel for user reservation test notification screen
 */
class ReservationNotificationTestViewModel(
    scheduledPokemon: ScheduledPokemonItem,
    reservation: ReservationSlotItem,
    private val reservationManager: UserReservationsLoader,
    analytics: ReservationAnalytics,
    private val authManager: AuthManager,
    logger: Logger2,
    textHelper: TextHelper,
    private val permissionUtils: PermissionUtils
) : BaseViewModel(logger) {

    /**
     * Implemented by the screen. This class reaches it through the events dispatcher, and the
     * three On*ButtonClicked objects call it directly.
     */
    interface Events {
        fun showMessage(message: StringDesc)
        fun openAlarmApp()
        fun openPermissionSettings()
        fun showPermissionDenied()
        /**
         * Receives true from OnDoneButtonClicked and null when the backend rejects the test
         * request.
         */
        fun finishWithResult(isSuccess: Boolean?)
    }

    /**
     * Used as the log tag when the 30-second timeout fires.
     */
    override val tag: String = "UserReservationNotificationViewModel"

    /**
     * dispatchEvent calls on this dispatcher run their Events lambdas through an executor on the
     * main looper.
     */
    val events = EventsDispatcher<Events>(mainThreadExecutor())

    /**
     * Title, subtitle and schedule text are computed once from the constructor arguments, and
     * nothing in this class updates them later.
     */
    val title: LiveData<String?> = MutableLiveData(textHelper.getPokemonName(scheduledPokemon.dex, variantId = scheduledPokemon.variant))
    val subtitle: LiveData<String?> = MutableLiveData(textHelper.formatDate(reservation.startDateTs))
    val scheduleText: LiveData<StringDesc?> = MutableLiveData(textHelper.formatDateRange(reservation.startDateTs, reservation.endDateTs))

    /**
     * UI states
     */
    enum class NotificationState {
        Ready,
        Sending,
        Success,
        Error,
        Disabled
    }

    /**
     * Every show* flag below is mapped from this value, so changing state alone switches which
     * buttons are visible.
     */
    val state = MutableLiveData(NotificationState.Ready)
    val stateIcon = MutableLiveData<StringDesc>(StringIds.stateIconReady.desc())
    val statusText = MutableLiveData<StringDesc>(StringIds.statusTextReady.format(StringIds.statusArgument().desc()))
    val hintText = MutableLiveData<StringDesc>(StringIds.hintTextReady.desc())
    /**
     * Starts from the int that getIntValue returns for the ready drawable. Later it is changed
     * only through assignTo.
     */
    val statusMessageId = MutableLiveData(getIntValue(DrawableIds.iconReady))

    // Button visibility
    val showReadyButton = state.map { it == NotificationState.Ready }
    val showSendingButton = state.map { it == NotificationState.Sending }
    val showSuccessButton = state.map { it == NotificationState.Success }
    val showErrorButton = state.map { it == NotificationState.Error }
    /**
     * Example: both Error and Disabled make this true. Error also turns on showErrorButton and
     * turns off showStateIconButton.
     */
    val showDoneButton = state.map { it == NotificationState.Error || it == NotificationState.Disabled }
    /**
     * True for Ready, Success and Disabled. It hides the state icon while a request is in flight
     * or has failed.
     */
    val showStateIconButton = state.map { it != NotificationState.Error && it != NotificationState.Sending }
    val showDisabledButton = state.map { it == NotificationState.Disabled }

    /**
     * Holds the 30-second timeout. It is disposed before each replacement, so at most one timeout
     * is held here at a time.
     */
    var pollDisposable: Disposable? = null

    /**
     * Declared without an initializer, so the init block must assign it exactly once.
     */
    val notificationDisposable: Disposable

    init {
        // Observed on mainScheduler because the handler writes LiveData values.
        notificationDisposable = (reservationManager.loading.observeOn(mainScheduler))
            .subscribe(onNext = { isLoading ->
                if (isLoading) {
                    // Cancels the pending timeout so it cannot overwrite Success with Error
                    // afterwards.
                    pollDisposable?.dispose()
                    state.value = NotificationState.Success
                    stateIcon.value = StringIds.stateIconSuccess.desc()
                    statusText.value = StringIds.statusTextSuccess.desc()
                    hintText.value = StringIds.hintTextSuccess.desc()
                    DrawableIds.iconSuccess.assignTo(statusMessageId)
                }
            })
    }

    /**
     * Request test notification from backend
     */
    fun requestTestNotification() {
        // Resets every field to the Sending look before the permission check. A repeated press
        // after Error or Disabled then starts from the same values.
        state.value = NotificationState.Sending
        stateIcon.value = StringIds.stateIconReady.desc()
        statusText.value = StringIds.statusTextReady.format(StringIds.statusArgument().desc())
        hintText.value = StringIds.hintTextReady.desc()
        DrawableIds.iconSending.assignTo(statusMessageId)

        permissionUtils.observeNotificationPermission { permState: PermissionUtils.NotificationPermissionState ->
            // Branches follow the declaration order of NotificationPermissionState
            when (permState.ordinal) {
                // The first declared permission state starts the backend request.
                0 -> {
                    state.value = NotificationState.Sending
                    stateIcon.value = StringIds.stateIconReady.desc()
                    statusText.value = StringIds.statusTextReady.format(StringIds.statusArgument().desc())
                    hintText.value = StringIds.hintTextSending.desc()
                    DrawableIds.iconSending.assignTo(statusMessageId)
                    // The registration token goes to the backend. observeOn(mainScheduler) makes
                    // both callbacks write LiveData on the main thread, and any error switches
                    // straight to Error.
                    reservationManager.source
                        .testReservationNotification(authManager.getRegistrationToken())
                        .singleSubscribeComputation()
                        .observeOn(mainScheduler)
                        .subscribe(
                            onError = {
                                state.value = NotificationState.Error
                                stateIcon.value = StringIds.stateIconWarning.desc()
                                statusText.value = StringIds.statusTextError.desc()
                                hintText.value = StringIds.hintTextError.desc()
                                DrawableIds.iconError.assignTo(statusMessageId)
                            },
                            onSuccess = { response ->
                                if (response.isSuccess) {
                                    // Disposes a timeout left from an earlier press so only the
                                    // latest request can time out.
                                    pollDisposable?.dispose()
                                    // Give up when the notification has not arrived within 30 seconds
                                    pollDisposable = singleTimer(30000L, computationScheduler)
                                        .singleOnMainThread()
                                        .subscribe(onSuccess = {
                                            logger.error(tag, "Notification retrieve timeout")
                                            state.value = NotificationState.Error
                                            stateIcon.value = StringIds.stateIconWarning.desc()
                                            statusText.value = StringIds.statusTextError.desc()
                                            hintText.value = StringIds.hintTextError.desc()
                                            DrawableIds.iconError.assignTo(statusMessageId)
                                        })

                                } else {
                                    // The message is dispatched before finishWithResult(null), so
                                    // the screen gets them in that order.
                                    events.dispatchEvent { showMessage(StringIds.testNotificationFailed.desc()) }
                                    events.dispatchEvent { finishWithResult(null) }
                                }
                            }
                        )
                }

                // Disabled shows both the done and disabled buttons and keeps the state icon
                // visible.
                1 -> {
                    state.value = NotificationState.Disabled
                    stateIcon.value = StringIds.stateIconWarning.desc()
                    statusText.value = StringIds.statusTextDisabled.desc()
                    hintText.value = StringIds.hintTextDisabled.desc()
                    DrawableIds.iconError.assignTo(statusMessageId)
                }

                // state is not assigned here, so it stays Sending from the start of the method.
                // The warning values are replaced by the Ready values within this same callback,
                // right after showPermissionDenied is dispatched.
                2 -> {
                    stateIcon.value = StringIds.stateIconWarning.desc()
                    statusText.value = StringIds.statusTextDisabled.desc()
                    hintText.value = StringIds.hintTextDisabled.desc()
                    DrawableIds.iconError.assignTo(statusMessageId)
                    events.dispatchEvent { showPermissionDenied() }

                    stateIcon.value = StringIds.stateIconReady.desc()
                    statusText.value = StringIds.statusTextReady.format(StringIds.statusArgument().desc())
                    hintText.value = StringIds.hintTextReady.desc()
                    DrawableIds.iconReady.assignTo(statusMessageId)
                }
            }
        }
    }

    /**
     * Disposes both subscriptions before the base cleanup, so neither callback writes LiveData
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        notificationDisposable.dispose()
        pollDisposable?.dispose()
        super.onCleared()
    }

}
