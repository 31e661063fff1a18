/*
 * Hosts a screen about notification access for raid auto-join. The fragment builds its view model
 * from the raid and auth modules, a log dispatcher and a string factory. Once the view model is
 * ready, the fragment binds itself as the receiver of the view model's events. Those events open
 * the system notification settings, show toasts, reset the screen to its ready state after a
 * denial, or leave through close(), which picks a destination by app variant. The toolbar's up
 * button also routes to close().
 */
package me.dravomex.raid.autojoin.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.safedk.android.utils.Logger
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.AutoJoinNotificationTestBinding
import app.challenge2.EventPublisher
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.raid.RaidModule
import me.pokemate.R
import app.ui.navigation.ToPokeraidActiveRaidsDirections
import app.observable.StringResolver
import alert.support.AndroidLogger
import app.icons.DrawableIds
import app.icons.StringIds
import alert.support.NotificationPermissions as StringDescFactory
import text.StringDesc
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel

class AutoJoinNotificationTestFragment :
    BaseBindingFragment<AutoJoinNotificationTestViewModel, AutoJoinNotificationTestBinding>(), AutoJoinNotificationTestViewModel.ViewEvents {
    override fun getViewModelClass(): Class<AutoJoinNotificationTestViewModel> = AutoJoinNotificationTestViewModel::class.java
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_auto_join_notification_test

    override fun createViewModel(): ScopedViewModel {
        val raidAutoJoinManager = RaidModule.raidManager
        val authManager = AuthModule.authManager
        // On first launch, messages go both to the Android logger and, through a nested
        // dispatcher, to crashlytics; on later launches they go to crashlytics only.
        val logger = run {
            var logger: LogDispatcher
            if (AppState.isFirstLaunch) {
                logger = LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                logger = LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
            logger
        }
        val otherString = StringDescFactory(AppContextHolder.context)
        return AutoJoinNotificationTestViewModel(
            raidAutoJoinManager,
            authManager,
            logger,
            otherString,
        )
    }

    override fun openNotificationSettings() {
        // Sets both the "app_package"/"app_uid" extras and the provider package extra so the
        // settings screen can resolve this app whichever key the system reads; with no attached
        // context the extras are null and nothing is started.
        val notificationSettingsIntent =
            Intent().apply {
                this.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                this.putExtra("app_package", context?.packageName)
                this.putExtra("app_uid", context?.applicationInfo?.uid)
                this.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
            }
        context?.let { startActivityWithSafeDkLog(it, notificationSettingsIntent) }
    }

    override fun onViewModelReady() {
        // Registers this fragment, which implements ViewEvents, as the handler for the events the
        // view model dispatches.
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun showPermissionDenied() {
        val notificationSettingsIntent =
            Intent().apply {
                this.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                this.putExtra("app_package", context?.packageName)
                this.putExtra("app_uid", context?.applicationInfo?.uid)
                this.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
            }
        context?.let { startActivityWithSafeDkLog(it, notificationSettingsIntent) }
        // After sending the user to settings, the screen goes back to Ready: the state, the three
        // texts and the icon are all reset to their ready values.
        viewModel.notificationState.mutableLiveData.setValue(AutoJoinNotificationTestViewModel.NotificationState.Ready)
        viewModel.primaryText.mutableLiveData.setValue(StringResolver.resource(StringIds.notificationReadyTitle))
        viewModel.secondaryText.mutableLiveData.setValue(StringResolver.resource(StringIds.notificationReadyDescription))
        viewModel.statusText.mutableLiveData.setValue(StringResolver.resource(StringIds.notificationReadyButton))
        EventPublisher.publish(DrawableIds.notificationReadyImage, viewModel.iconRes)
    }

    override fun showMessage(effect: StringDesc) {
        // A detached fragment has no context, so the toast is skipped.
        showToast(effect, context ?: return)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast requires the button area's root view to be a Toolbar.
        setupToolbarDefault(binding.buttonArea.root as Toolbar, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the home (up) item would not reach onOptionsItemSelected.
        this.setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the toolbar's up arrow; it is consumed here and leaves through close().
        if (item.getItemId() == android.R.id.home) {
            close()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun close() {
        // Only two app variants have an active raids screen to return to.
        val direction: NavDirections =
            when (AppState.currentApp.ordinal) {
                0 -> {
                    ActionOnlyNavDirections(R.id.to_pokezone_active_raids)
                }
                2 -> {
                    ToPokeraidActiveRaidsDirections(true)
                }
                // Ordinals 1, 3 and 4 throw IllegalStateException, so close() must only be reached
                // in variants 0 and 2.
                1, 3, 4 -> error("Raid not supported")
                else -> throw NoWhenBranchMatchedException()
            }
        navigateFragmentSafely(direction)
    }

    companion object {
        @JvmStatic
        fun startActivityWithSafeDkLog(context: Context, intent: Intent?) {
            // The debug line is written before the null check, so it appears even when nothing is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
