/*
 * Drives a screen that sends a test push notification and shows whether it arrives. A tap runs
 * onTestNotificationClicked, which checks notification permission and, when it is granted, asks
 * the repository to send a test notification with the registration token. If the request succeeds,
 * a 30 second timer starts. A true value from raidManager.booleanState cancels that timer and
 * switches the screen to Success, while the timer firing first switches it to Error. Every display
 * flag is derived from notificationState, and onCleared disposes the subscription, the request and
 * the timer.
 */
package me.dravomex.raid.autojoin.notification

import app.raid3.BrideNorUtilsKt
import auth.AuthManager
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.threadLocal as prepareForSubscription
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.threadLocal
import com.badoo.reaktive.single.singleTimer
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import com.badoo.reaktive.disposable.Disposable as Cancellable
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.logging.Logger2
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.raid.RaidManager
import me.dravomex.utils.PermissionUtils
import app.observable.MutableObservableData
import app.observable.StringResolver
import app.icons.DrawableIds
import app.icons.StringIds
import dev.icerock.moko.resources.desc.StringDesc as TextDesc
import viewmodel.BaseViewModel
import com.badoo.reaktive.single.threadLocal as prepareSingle
import com.badoo.reaktive.observable.subscribe as subscribeObservable
import com.badoo.reaktive.single.subscribe as subscribeSingle

/**
 * Holds the test screen's state as observable fields the view binds to; one-shot view actions go
 * through eventsDispatcher instead.
 */
class AutoJoinNotificationTestViewModel(
    private val raidManager: RaidManager,
    private val authManager: AuthManager,
    logger: Logger2,
    private val permissionUtils: PermissionUtils
) : BaseViewModel(logger) {

    /**
     * Used as the log tag when the timeout fires.
     */
    override val tag: String = AutoJoinNotificationTestViewModel::class.java.simpleName

    /**
     * Implemented by the view; each call is delivered through eventsDispatcher.
     */
    interface ViewEvents {
        fun showMessage(message: TextDesc)
        fun openNotificationSettings()
        fun showPermissionDenied()
        fun close()
    }

    /**
     * Ready is the starting value and Sending is set as soon as the test button is tapped. Success
     * comes from booleanState, Error from a failed request or the timeout, and Disabled from
     * denied permission.
     */
    enum class NotificationState {
        Ready, Sending, Success, Error, Disabled
    }

    /**
     * The executor comes from createExecutorOnMainLooper, so view events are delivered through the
     * main looper.
     */
    val eventsDispatcher =
        EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    /**
     * Only source for the display flags below; writing it updates them all.
     */
    val notificationState = MutableObservableData(NotificationState.Ready)

    /**
     * Starts with the same texts and icon that the Ready state shows.
     */
    val primaryText = MutableObservableData<TextDesc>(StringResolver.resource(StringIds.testTitle))

    val secondaryText = MutableObservableData<TextDesc>(StringResolver.resource(StringIds.testDescription))

    val statusText = MutableObservableData<TextDesc>(StringResolver.resource(StringIds.testReadyStatus))

    /**
     * Holds the int returned by getIntValue rather than the drawable id itself.
     */
    val iconRes = MutableObservableData(BrideNorUtilsKt.getIntValue(DrawableIds.testReadyIcon))

    /**
     * The Ready, Sending, Success, Error and Disabled flags each match one state, so only one of
     * them is true at a time.
     */
    val displayReadyButton = notificationState.map { it == NotificationState.Ready }

    val displaySendingButton = notificationState.map { it == NotificationState.Sending }

    val displaySuccessButton = notificationState.map { it == NotificationState.Success }

    val displayErrorButton = notificationState.map { it == NotificationState.Error }

    /**
     * Shown for both Error and Disabled, so the user can leave after a failure or a denied
     * permission.
     */
    val displayDismissButton = notificationState.map { it == NotificationState.Error || it == NotificationState.Disabled }

    /**
     * Hides the state icon only while a send is in progress.
     */
    val displayStateIconButton = notificationState.map {NotificationState.Sending != it }

    val displayDisabledButton = notificationState.map { it == NotificationState.Disabled }

    /**
     * Holds the pending 30 second timeout timer.
     */
    private var notificationDisposable: Cancellable? = null

    /**
     * Holds the in-flight test request so onCleared can stop it.
     */
    private var requestDisposable: Cancellable? = null

    /**
     * Subscribes as soon as the view model is built and receives values on the main scheduler.
     * False values are ignored, so this only ever moves the screen to Success.
     */
    private val notificationSubscription =
        raidManager.booleanState.observeOn(
            mainScheduler
        ).prepareForSubscription().subscribeObservable { isAvailable ->
            if (isAvailable) {
                // Cancels the pending timeout so it cannot later overwrite Success with Error.
                notificationDisposable?.dispose()
                notificationState.value = NotificationState.Success
                primaryText.value = StringResolver.resource(StringIds.testSuccessTitle)
                secondaryText.value = StringResolver.resource(StringIds.testDescription)
                statusText.value = StringResolver.resource(StringIds.testSuccessStatus)
                iconRes.value = BrideNorUtilsKt.getIntValue(DrawableIds.testSuccessIcon)
            }
        }

    /**
     * Switches to Sending with the sending icon before the permission result is known, which hides
     * the test button and prevents a second tap while the check runs.
     */
    fun onTestNotificationClicked() {
        notificationState.value = NotificationState.Sending
        primaryText.value = StringResolver.resource(StringIds.testTitle)
        secondaryText.value = StringResolver.resource(StringIds.testDescription)
        statusText.value = StringResolver.resource(StringIds.testReadyStatus)
        iconRes.value = BrideNorUtilsKt.getIntValue(DrawableIds.testSendingIcon)
        permissionUtils.observeNotificationPermission { permissionState ->
            when (permissionState) {
                PermissionUtils.NotificationPermissionState.Authorized -> {
                    notificationState.value = NotificationState.Sending
                    primaryText.value = StringResolver.resource(StringIds.testTitle)
                    secondaryText.value = StringResolver.resource(StringIds.testDescription)
                    statusText.value = StringResolver.resource(StringIds.testSendingStatus)
                    iconRes.value = BrideNorUtilsKt.getIntValue(DrawableIds.testSendingIcon)
                    // The request result is observed on mainScheduler, so every state write below
                    // happens there. A failed request, in onError, shows the error texts without
                    // starting the timer.
                    requestDisposable =
                    raidManager.repository.testReservationNotification(authManager.getRegistrationToken())
                        .singleSubscribeComputation()
                        .observeOn(mainScheduler)
                        .subscribe(
                            onError = {
                                notificationState.value = NotificationState.Error
                                primaryText.value = StringResolver.resource(StringIds.testFailedTitle)
                                secondaryText.value = StringResolver.concat(
                                    StringResolver.concat(
                                        StringResolver.resource(StringIds.testErrorDescription),
                                        StringResolver.raw(" ")
                                    ),
                                    StringResolver.resource(StringIds.testHelpDescription)
                                )
                                statusText.value = StringResolver.resource(StringIds.testErrorStatus)
                                iconRes.value = BrideNorUtilsKt.getIntValue(DrawableIds.testFailedIcon)
                            },
                            onSuccess = { result ->
                                if (result.isSuccess) {
                                    // Clears any earlier timer so that only one timeout is ever
                                    // pending.
                                    notificationDisposable?.dispose()
                                    // Reports a timeout if no notification arrives within 30 seconds
                                    notificationDisposable = singleTimer(
                                        30000L,
                                        mainScheduler
                                    ).prepareSingle().subscribeSingle {
                                        // This only runs if booleanState has not emitted true
                                        // within 30000 ms, because that emission disposes the
                                        // timer first.
                                        logger.error(tag, "Notification retrieve timeout")
                                        notificationState.value = NotificationState.Error
                                        primaryText.value = StringResolver.resource(StringIds.testFailedTitle)
                                        secondaryText.value = StringResolver.concat(
                                            StringResolver.concat(
                                                StringResolver.resource(StringIds.testErrorDescription),
                                                StringResolver.raw(" ")
                                            ),
                                            StringResolver.resource(StringIds.testHelpDescription)
                                        )
                                        statusText.value = StringResolver.resource(StringIds.testErrorStatus)
                                        iconRes.value = BrideNorUtilsKt.getIntValue(DrawableIds.testFailedIcon)
                                    }
                                } else {
                                    // A completed request that reports no success shows a message
                                    // and closes the screen; no timer is started.
                                    eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.testRequestFailedMessage)) }
                                    eventsDispatcher.dispatchEvent { close() }
                                }
                            }
                        )
                }
                // Moves to Disabled, which shows the dismiss and disabled buttons. The help text
                // is appended after a space.
                PermissionUtils.NotificationPermissionState.Denied -> {
                    notificationState.value = NotificationState.Disabled
                    primaryText.value = StringResolver.resource(StringIds.testFailedTitle)
                    secondaryText.value = StringResolver.concat(
                        StringResolver.concat(
                            StringResolver.resource(StringIds.testDisabledDescription),
                            StringResolver.raw(" ")
                        ),
                        StringResolver.resource(StringIds.testHelpDescription)
                    )
                    statusText.value = StringResolver.resource(StringIds.testDisabledStatus)
                    iconRes.value = BrideNorUtilsKt.getIntValue(DrawableIds.testFailedIcon)
                }
                // notificationState is not written here, so it keeps the Sending value set at the
                // top of the method.
                PermissionUtils.NotificationPermissionState.NotDetermined -> {
                    primaryText.value = StringResolver.resource(StringIds.testFailedTitle)
                    secondaryText.value = StringResolver.concat(
                        StringResolver.concat(
                            StringResolver.resource(StringIds.testDisabledDescription),
                            StringResolver.raw(" ")
                        ),
                        StringResolver.resource(StringIds.testHelpDescription)
                    )
                    statusText.value = StringResolver.resource(StringIds.testDisabledStatus)
                    iconRes.value = BrideNorUtilsKt.getIntValue(DrawableIds.testFailedIcon)
                    // The failed texts written just above are replaced right after this dispatch,
                    // so the fields end on the Ready texts and icon.
                    eventsDispatcher.dispatchEvent { showPermissionDenied() }
                    primaryText.value = StringResolver.resource(StringIds.testTitle)
                    secondaryText.value = StringResolver.resource(StringIds.testDescription)
                    statusText.value = StringResolver.resource(StringIds.testReadyStatus)
                    iconRes.value = BrideNorUtilsKt.getIntValue(DrawableIds.testReadyIcon)
                }
            }
        }
    }

    /**
     * Dismiss and Done both close the screen through the same event.
     */
    fun onDismissButtonClicked() {
        eventsDispatcher.dispatchEvent { close() }
    }

    fun onDoneButtonClicked() {
        eventsDispatcher.dispatchEvent { close() }
    }

    /**
     * Only sends the event; the permission is checked again on the next test tap.
     */
    fun onPermissionButtonClicked() {
        eventsDispatcher.dispatchEvent { openNotificationSettings() }
    }

    override fun onCleared() {
        // Stops the availability callback from writing into this view model after it is cleared.
        // The pending request and the timeout are stopped as well.
        notificationSubscription.dispose()
        requestDisposable?.dispose()
        notificationDisposable?.dispose()
        super.onCleared()
    }
}
