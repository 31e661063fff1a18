package notification.permission

import app.observable.MutableObservableData
import app.logging.Logger2
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.alert.AlertManager
import viewmodel.BaseViewModel

/**
 * The push-permission screen: its binding sends the confirm/not-now clicks, the fragment the
 * platform dialog's answer.
 */
class NotificationPermissionViewModel(
    val alertManager: AlertManager,
    logger: Logger2,
) : BaseViewModel(logger) {
    override val tag = NotificationPermissionViewModel::class.java.simpleName
    val eventsDispatcher = EventsDispatcher<NotificationPermissionViewEvents>(createExecutorOnMainLooper())
    val events get() = eventsDispatcher
    val permissionRequired = MutableObservableData(false)

    interface NotificationPermissionViewEvents {
        fun requestPermission()
        fun finish()
    }
}
