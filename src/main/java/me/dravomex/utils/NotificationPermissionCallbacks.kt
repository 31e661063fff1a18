package me.dravomex.utils

import alert.support.NotificationPermissionObserver

/** Hands the observed permission state to the waiting observer. */
class NotificationPermissionCallback(
    private val observer: NotificationPermissionObserver
) : (PermissionUtils.NotificationPermissionState) -> Unit {
    override fun invoke(state: PermissionUtils.NotificationPermissionState) = observer.onSuccess(state)
}

/** Hands a failure to start observing to the waiting observer. */
class NotificationPermissionErrorCallback(
    private val observer: NotificationPermissionObserver
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = observer.onError(error)
}
