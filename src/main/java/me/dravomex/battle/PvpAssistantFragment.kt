/*
 * Hosts the PvP assistant screen and carries out its view model's requests with Android calls. The
 * fragment binds itself as the receiver of the view model's events and, as the rewarded ad
 * listener, forwards every ad callback back to the view model. Launching the assistant starts the
 * overlay service first and then asks for screen capture. The capture grant starts the foreground
 * capture service, and onCaptureStopped stops both services. Navigation, dialogs, toasts and links
 * are also performed here on request; the methods that need a context return early when the
 * fragment has none.
 */
package me.dravomex.battle

import ads.AdUnit2 as RewardedVideoConfig
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.result.contract.ActivityResultContracts
import app.capture.ScreenCaptureService
import me.dravomex.capture.PokemonGoScreenCaptureService
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import app.ads2.RewardedAdListener
import app.databinding.PvpAssistantFragmentBinding
import app.logging.LogDispatcher
import app.screen.detector.ScreenHolder
import app.ui.ToAuthDirections
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import app.ui.common.showToast
import app.ui2.BaseBindingFragment
import config.OnboardingConfig
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.ads.RewardedVideoDialogFragment
import me.dravomex.alert.AlertModule
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import app.viewmodel.ScopedViewModel

/**
 * The PvP assistant screen (`navigation_pvp_assistant`): its start button runs a rewarded video, then starts
 * the battle hint overlay (BattleHintFloatingWindowService); its stop button stops it. Its toolbar's history and help
 * items reach the view model's history and help actions.
 */
class PvpAssistantFragment : BaseBindingFragment<PvpAssistantViewModel, PvpAssistantFragmentBinding>(),
    PvpAssistantViewModel.PvpAssistantView, RewardedAdListener {

    override fun getViewModelClass() = PvpAssistantViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_pvp_assistant

    /**
     * Each dependency is built here from the app's module singletons, so the view model receives
     * fresh wrappers around the shared auth manager, remote config and crash reporter.
     */
    override fun createViewModel(): ScopedViewModel = PvpAssistantViewModel(AuthModule.authManager, LocaleInfo(),
        ScreenHolder(AlertModule.createOnboardingAnalytics().analytics), OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig),
        LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))

    override fun onViewModelReady() {
        // This fragment is both the lifecycle owner and the receiver of the view model's events.
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework never calls the two menu methods below, and the history
        // and help items would not appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the start screen of its app: no back button
        setupToolbarDefault(binding.buttonBar.toolbar, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pvp_assistant, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                viewModel.onHelpActionClicked()
                true
            }
            R.id.action_pvp_history -> {
                viewModel.onPvpHistoryActionClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showRewardedVideo() {
        // Shown as a child dialog with its ad configuration under the "config" key. The ad's
        // outcome returns through the RewardedAdListener methods below, each passed straight to
        // the view model.
        RewardedVideoDialogFragment().apply { arguments = bundleOf("config" to RewardedVideoConfig.DispatchingAdUnitA) }
            .show(childFragmentManager, "rewarded_video")
    }

    override fun onAdLoaded() = viewModel.onAdLoaded()
    override fun onAdFailed() = viewModel.onAdFailed()
    override fun onAdDismissed() = viewModel.onAdDismissed()
    override fun onUserEarnedReward() = viewModel.onUserEarnedReward()

    /** The system's screen capture dialog; the grant it gives starts the capture service, whose frames the overlay reads; a refusal stops the assistant as its stop button does. */
    private val screenCapture = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val context = context ?: return@registerForActivityResult
        val grant = result.data
        // A cancelled dialog and a result without data are both treated as a refusal.
        if (result.resultCode != Activity.RESULT_OK || grant == null) return@registerForActivityResult viewModel.onStopButtonClicked()
        // Started as a foreground service, with the result code and grant intent passed along,
        // since the capture service needs both to obtain the projection.
        ContextCompat.startForegroundService(context,
            ScreenCaptureService.createIntent(context, PokemonGoScreenCaptureService::class.java, result.resultCode, grant))
    }

    override fun launchPvpAssistant() {
        val context = context ?: return
        // The overlay is started before the capture permission is asked for, so it is already
        // running while the system dialog is shown.
        context.startService(Intent(context, BattleHintFloatingWindowService::class.java))
        startScreenCapturing()
    }

    override fun onCaptureStopped() {
        val context = context ?: return
        // Both services are stopped; stopping one that is not running has no effect.
        context.stopService(Intent(context, BattleHintFloatingWindowService::class.java))
        context.stopService(Intent(context, PokemonGoScreenCaptureService::class.java))
    }

    override fun showError(error: StringDesc) {
        val context = context ?: return
        showToast(error, context)
    }

    override fun onStartRequested() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun openPvpHistory() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.navigation_pvp_history))
    }

    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return
        showDialog(dialog, context)
    }

    override fun openUrl(url: String) {
        // The URL is handed to whichever activity handles viewing it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun startScreenCapturing() {
        // Unlike the other view methods, this one requires an attached context and throws when the
        // fragment has none.
        val projections = requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        screenCapture.launch(projections.createScreenCaptureIntent())
    }

    override fun onScreenCapturingStarted() {}
}
