package notification.permission

import app.logging.Logger2
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import me.dravomex.alert.AlertManager
import viewmodel.BaseViewModel

/**
 * The fallback push-permission dialog (no runtime permission below API 33, or once it is blocked):
 * confirming opens the system notification settings, declining only closes it.
 */
class NotificationPermissionDialogViewModel(
    val alertManager: AlertManager,
    logger: Logger2,
) : BaseViewModel(logger) {
    override val tag = NotificationPermissionDialogViewModel::class.java.simpleName
    val events = EventsDispatcher<NotificationPermissionDialogEvents>(createExecutorOnMainLooper())

    interface NotificationPermissionDialogEvents {
        fun openSettings()
        fun finish()
    }
}
