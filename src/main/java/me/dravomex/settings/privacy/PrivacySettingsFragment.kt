/*
 * Android fragment for the privacy settings screen. It builds its view model by hand from profile,
 * analytics, crash-reporting, auth and logging objects, then acts as that view model's Events
 * receiver, turning events into toasts and navigation. The event binding is made in
 * onViewModelReady. Subscribing to the response stream in onActivityCreated is what triggers the
 * first load. The toolbar's home item and a finished save both navigate up.
 */
package me.dravomex.settings.privacy

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import app.core2.AppState
import app.databinding.PrivacySettingsBinding
import app.databinding.PrivacySettingsBinding2
import app.ui.ToAuthDirections as AuthenticationRequiredDirections
import analytics2.FlurryAnalytics
import app.ui.common.navigateFragmentSafely as navigateSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import dev.icerock.moko.resources.desc.StringDesc
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import app.observable.StringResolver
import app.navigation.SettingsAnalytics
import app.ui2.BaseStatefulDataSheetFragment
import app.viewmodel.ScopedViewModel

class PrivacySettingsFragment : BaseStatefulDataSheetFragment<PrivacySettingsViewModel, PrivacySettingsBinding, PrivacySettingsBinding2>(), PrivacySettingsViewModel.Events {

    /**
     * Layout of the outer sheet returned by getLayoutId; the settings content has its own layout,
     * returned by getContentLayoutId.
     */
    @LayoutRes
    private val layoutId: Int = R.layout.fragment_privacy_settings
    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.fragment_privacy_settings_content

    override fun getLayoutId(): Int = layoutId

    override fun getViewModelClass(): Class<PrivacySettingsViewModel> = PrivacySettingsViewModel::class.java
    override fun onViewModelReady() {
        // Binds this fragment as the receiver of dispatched events, tied to its own lifecycle.
        viewModel.events.bind(this, this)
    }

    /**
     * Analytics events fan out to both Firebase analytics and Flurry through the composite
     * service, and SettingsAnalytics wraps that for the view model's save handlers. The same crash
     * reporter is passed both as the view model's error reporter and into the log dispatcher.
     */
    override fun createViewModel(): ScopedViewModel {
        val pm = ProfileModule.getProfileManager()
        val platformLogger = MPFirebaseMultiPlatformModule.analytics
        val flurryAnalytics = FlurryAnalytics()
        val baseAnalytics = CompositeAnalyticsService(listOf<AnalyticsService>(
            platformLogger,
            flurryAnalytics
        ))
        val analytics = SettingsAnalytics(baseAnalytics)
        val crashReporter = MPFirebaseMultiPlatformModule.crashlytics
        val authManager = AuthModule.authManager
        // On first launch, logs pass through an Android logger and then a dispatcher to the crash
        // reporter; on later launches they go only to the crash reporter.
        val logger = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(crashReporter)) else LogDispatcher(crashReporter)
        return PrivacySettingsViewModel(pm, analytics, crashReporter, authManager, logger)
    }

    /**
     * Reached through CloseOnSave once a save succeeds, so a successful save pops this screen.
     */
    override fun finish() {
        findNavController().navigateUp()
    }

    override fun showMessage(message: StringDesc) {
        // A detached fragment has no context, and the message is then dropped.
        val context = context ?: return
        showToast(message, context)
    }

    override fun showAuthenticationRequired() {
        navigateSafely(AuthenticationRequiredDirections(false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model's stream loads settings on a subscription made while nothing is loaded
        // yet, so this call starts the first fetch.
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the home item below would not be delivered to onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow pops the back stack just as finish does; any other item falls
        // through to the superclass.
        return if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws a ClassCastException if the button area's root view is not a Toolbar.
        setupToolbarDefault(binding.buttonArea.root as Toolbar)
    }
}
