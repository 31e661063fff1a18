package notification.permission

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.databinding.NotificationPermissionBinding
import app.logging.LogDispatcher
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel
import me.dravomex.alert.AlertModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.permission.notification.NotificationPermissionViewModelOnPlatformPermissionDialogAllowSelected
import me.dravomex.permission.notification.NotificationPermissionViewModelOnPlatformPermissionDialogDoNotAllowSelected
import me.pokemate.R

/**
 * The push-permission screen (NotificationPermissionActivity, or navigation_notification_permission
 * in the main graph): confirming asks the platform, whose answer the launcher's callback handles.
 */
class NotificationPermissionFragment :
    BaseBindingFragment<NotificationPermissionViewModel, NotificationPermissionBinding>(),
    NotificationPermissionViewModel.NotificationPermissionViewEvents {

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            // Denied while a rationale can still be shown: ask again later. Otherwise (granted, or
            // denied for good) the interaction is stamped and the screen closes.
            if (!granted && shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                viewModel.permissionRequired.value = true
            } else {
                viewModel.alertManager.markPushPermissionInteraction()
                viewModel.eventsDispatcher.dispatchEvent(
                    if (granted) NotificationPermissionViewModelOnPlatformPermissionDialogAllowSelected.instance
                    else NotificationPermissionViewModelOnPlatformPermissionDialogDoNotAllowSelected.instance
                )
            }
        }

    override fun getLayoutId(): Int = R.layout.fragment_notification_permission

    override fun getViewModelClass(): Class<NotificationPermissionViewModel> = NotificationPermissionViewModel::class.java

    override fun createViewModel(): ScopedViewModel =
        NotificationPermissionViewModel(AlertModule.alertManager, LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))

    override fun onViewModelReady() {
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun requestPermission() = permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

    override fun finish() {
        (activity as? NotificationPermissionFragmentListener)?.dismiss() ?: findNavController().popBackStack()
    }

    interface NotificationPermissionFragmentListener {
        fun dismiss()
    }
}
