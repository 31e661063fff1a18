/*
 * Hosts a test screen for reservation notifications. createViewModel builds the view model from
 * the navigation args (pokemon and slot) and from managers taken from the app's modules.
 * onViewModelReady then connects the view model's events to this fragment, which implements the
 * Events callbacks to show toasts, open the notification settings or the alarm app, and end the
 * screen. To end the screen, it puts a Boolean result on the previous back-stack entry and
 * navigates up.
 */
package me.dravomex.reservation.notification

import android.content.Intent
import android.os.Bundle
import android.provider.AlarmClock
import android.provider.Settings
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.logging.LogDispatcher
import app.core2.AppContextHolder
import app.core2.AppState
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.format
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.reservation.ReservationModule
import me.pokemate.R
import dev.icerock.moko.resources.desc.desc
import app.icons.DrawableIds
import app.icons.StringIds
import binding.assignTo
import app.databinding.ReservationNotificationTestBindingBase
import ui.text.e_2
import alert.support.AndroidLogger
import alert.support.NotificationPermissions
import app.ui2.BaseBindingFragment
import vh.ReservationSlotArgs
import app.ui.style.toPrimaryColor

class ReservationNotificationTestFragment : BaseBindingFragment<ReservationNotificationTestViewModel, ReservationNotificationTestBindingBase>(),
    ReservationNotificationTestViewModel.Events {
    override fun getViewModelClass(): Class<ReservationNotificationTestViewModel> =
        ReservationNotificationTestViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_reservation_notification_test

    val args: ReservationSlotArgs by navArgs()

    /**
     * The pokemon and slot are read through navArgs, so this must run once the fragment has its
     * arguments. Every other dependency comes from a module singleton, and NotificationPermissions
     * gets the application context from AppContextHolder rather than the fragment's context.
     */
    override fun createViewModel(): ReservationNotificationTestViewModel {
        val pokemon = args.pokemon
        val slot = args.slot
        val reservationManager = ReservationModule.getReservationManager()
        val analytics = ReservationModule.createAnalytics()
        val textHelper = MetadataModule.createTextHelper()
        val authManager = AuthModule.authManager
        // Debug builds additionally log to the Android log
        val logger = if (AppState.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return ReservationNotificationTestViewModel(
            scheduledPokemon = pokemon,
            reservation = slot,
            reservationManager = reservationManager,
            analytics = analytics,
            authManager = authManager,
            logger = logger,
            textHelper = textHelper,
            permissionUtils = NotificationPermissions(AppContextHolder.context),
        )
    }

    override fun onViewModelReady() {
        // Connects the view model's events to this fragment, which implements
        // ReservationNotificationTestViewModel.Events.
        viewModel.events.bind(this, this)
    }

    override fun showMessage(message: e_2) {
        // A detached fragment has no context, so the message is dropped without a toast.
        val context = context ?: return
        showToast(message, context)
    }

    override fun showPermissionDenied() {
        // The settings screen is opened first. The view model is then put in the Ready state, with
        // its title, message, hint and image. The message is formatted with the primary-color
        // string as its argument.
        openPermissionSettings()
        viewModel.state.value = ReservationNotificationTestViewModel.NotificationState.Ready
        viewModel.stateIcon.value = StringIds.notificationReadyTitle.desc()
        viewModel.statusText.value = StringIds.notificationReadyMessage.format(StringIds.toPrimaryColor.desc())
        viewModel.hintText.value = StringIds.notificationReadyHint.desc()
        DrawableIds.notificationReadyImage.assignTo(viewModel.statusMessageId)
    }

    override val supportsAdBanner: Boolean get() {
        finishWithResult(true)
        return true
    }

    override fun openPermissionSettings() {
        // Legacy extras plus the platform extra for the app notification settings screen
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra("app_package", context?.packageName)
            putExtra("app_uid", context?.applicationInfo?.uid)
            putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
        }

        // When the fragment is detached, context is null, so no activity starts. The package and
        // uid extras put above would be null in that case as well.
        context?.startActivity(intent)
    }

    override fun openAlarmApp() {
        val intent = Intent(AlarmClock.ACTION_SET_ALARM).apply {
            // FLAG_ACTIVITY_NEW_TASK starts the alarm app in its own task instead of this
            // activity's task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context?.startActivity(intent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The root of the included toolbar layout must be a Toolbar, or this cast throws.
        setupToolbarDefault(binding.toolbarBinding.root as Toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the up/home item is never delivered to onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button ends the screen with result true. Any other id falls through to the
            // default handling.
            android.R.id.home -> {
                finishWithResult(true)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finishWithResult(result : Boolean?) {
        // The result is stored on the previous back-stack entry under args.popBackToPreviousKey before
        // navigating up, so that screen can read it. With no previous entry it is dropped, but
        // navigation still happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(args.popBackToPreviousKey, result)
        findNavController().navigateUp()
    }
}
