/*
 * Displays the active raids list on top of a generic stateful list fragment, which receives the
 * view model, the item live data, the per-row layout and the item factory through the overrides
 * below. The view model is built by hand from module-level singletons. Once the activity exists,
 * the fragment subscribes to its state and registers itself for three event streams: list,
 * challenge banner and announcement banner. Each event callback turns a view model request into a
 * navigation, dialog, toast or external intent. Polling stops whenever the screen pauses.
 */
package me.dravomex.raid.active

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import app.binding.JoinAlertListener
import app.ui.ToAuthDirections
import app.binding.ToJoinBrideNorDirections
import app.binding.ToBrideNorDirections
import app.core2.AppContextHolder
import app.core2.AppState
import app.icons.StringIds
import app.logging.LogDispatcher
import dev.icerock.moko.resources.desc.desc
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import alert.support.StringResourceMapper
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import app.dialog.CaptchaAnalytics
import config.OnboardingConfig
import location.select.DialogClickListener
import me.dravomex.alert.AlertModule
import me.dravomex.auth.AuthModule
import me.dravomex.challenge.ChallengeModule
import me.dravomex.challenge.banner.ChallengeBannerViewModel
import me.dravomex.experiment.ExperimentModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.raid.RaidModule
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel
import me.dravomex.reservation.ReservationModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.ui.common.navigateFragmentSafely
import recognition.createInvalidRegionJoinDialog
import recognition.createLocationRequiredJoinDialog
import recognition.verifyRecaptcha
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.resolve
import me.dravomex.raid.active.BrideNorItemViewModel
import androidx.databinding.ViewDataBinding

class ActiveRaidsFragment :
    BaseStatefulDataListFragment<ActiveRaidListViewModel, ViewDataBinding, ViewDataBinding, BrideNorInfo, BrideNorItemViewModel>(),
    ActiveRaidListViewModel.Events,
    ChallengeBannerViewModel.ViewEvents,
    AnnouncementBannerViewModel.Events {

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_active_raids
    val pullToRefreshEnabled = true
    @LayoutRes
    override fun getContentLayoutId() = R.layout.bound_recycler_view_gray_divider

    override fun getViewModelClass() = ActiveRaidListViewModel::class.java

    override fun getItemsLiveData(viewModel: ActiveRaidListViewModel) = viewModel.raidRooms

    fun retryAction(viewModel: ActiveRaidListViewModel) = viewModel.retry

    override fun getItemLayoutId(item: BrideNorInfo) = R.layout.item_raid_room

    /**
     * Hands the base list the view model's factory function, which it calls to get a fresh item
     * view model for each row.
     */
    override fun createItemSource(viewModel: ActiveRaidListViewModel): () -> BrideNorItemViewModel = viewModel.itemFactory

    override fun createViewModel(): ActiveRaidListViewModel {
        // General analytics and captcha analytics each get their own composite service, and each
        // composite forwards every event to both listed trackers.
        return ActiveRaidListViewModel(
            authManager = AuthModule.authManager,
            raidManager = RaidModule.raidManager,
            dateFormatter = AndroidDateFormatter(AppContextHolder.context),
            config = RaidModule.raidConfig,
            onboardingManager = AlertModule.onboardingManager,
            crashlytics = MPFirebaseMultiPlatformModule.crashlytics,
            analytics = CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics()
                )
            ),
            reservationTextHelper = MetadataModule.createTextHelper(),
            reservationAnalytics = ReservationModule.createAnalytics(),
            captchaAnalytics = CaptchaAnalytics(
                CompositeAnalyticsService(
                    listOf(
                        MPFirebaseMultiPlatformModule.analytics,
                        FlurryAnalytics()
                    )
                )
            ),
            experimentManager = ExperimentModule.experimentManager,
            stringResourceMapper = StringResourceMapper(),
            announcementConfig = RaidModule.announcementConfig,
            announcementStorage = RaidModule.announcementStorage,
            challengeManager = ChallengeModule.challengeManager,
            onboardingConfig = OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig, 1),
            localeInfo = LocaleInfo(),
            logger = if (AppState.isFirstLaunch) {
                // On first launch, log lines go to the Android logger and also to a nested
                // dispatcher that forwards them to crash reporting. On later launches they go only
                // to crash reporting.
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The super call comes first, and the view model is used right after it. The fragment is
        // passed twice to each bind call and implements every Events interface, so it is the
        // receiver of all three streams.
        super.onActivityCreated(savedInstanceState)
        viewModel.raidRoomsState.subscribe(this)
        viewModel.challengeStatus.subscribe(this)
        viewModel.events.bind(this, this)
        viewModel.challengeBannerViewModel.events.bind(this, this)
        viewModel.announcementBannerViewModel.events.bind(this, this)
    }

    override fun onPause() {
        // Polling stops before super.onPause, so no refresh runs while the screen is not in front.
        // Nothing in this class starts it again.
        viewModel.logger.debug(viewModel.tag, "Stopping polling active raids list: user left active raids screen")
        viewModel.stopPolling()
        super.onPause()
    }

    override fun displayRegionalRaidInvalidRegionDialog() {
        // If the fragment is detached, there is no context and the method returns without showing
        // a dialog. The same holds for the location-required dialog.
        val context = context ?: return
        // The trailing lambda runs when the dialog's button is pressed, and it hands control back
        // to the view model.
        createInvalidRegionJoinDialog(context) {
            viewModel.onUpdateLocationButtonClicked()
        }.show()
    }

    override fun showCreateBrideNor() {
        // Shares the install link through the system chooser
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "https://invite.example/install")
            type = "text/plain"
        }

        // A null chooser title leaves the chooser with the system's default title.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun showUpdateLocation() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_location_settings))
    }

    override fun showJoinBrideNorAlert(brideNorId: Int) {
        // With no context the whole block is skipped, including the analytics event and the stored
        // timestamp. Both are recorded only when the alert was actually shown.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(StringIds.joinBrideNorAlertTitle.desc().resolve(it))
                .setMessage(StringIds.joinBrideNorAlertMessage.desc().resolve(it))
                .setPositiveButton(StringIds.joinBrideNorAlertPositive.desc().resolve(it), DialogClickListener(this))
                .setNegativeButton(StringIds.joinBrideNorAlertNegative.desc().resolve(it), JoinAlertListener(this, brideNorId, 0))
                .setNeutralButton(StringIds.joinBrideNorAlertNeutral.desc().resolve(it), JoinAlertListener(this, brideNorId, 1))
                .show()
            viewModel.analytics.logEventWithParams("pt_tutorial_dialog_shown", "value" to "join_raid_room")
            val onboardingManager = viewModel.onboardingManager
            // Stores the onboarding clock's current time under this preference key each time the
            // alert appears.
            onboardingManager.prefs.putLong("join_raid_room_alert_last_show", onboardingManager.clock.getCurrentTime())
        }
    }

    override fun showBrideNorOnboarding(brideNorId: Int) {
        navigateFragmentSafely(ToJoinBrideNorDirections(brideNorId, true))
    }

    override fun openBrideNor(brideNorId: Int) {
        navigateFragmentSafely(ToBrideNorDirections(brideNorId, false, false))
    }

    override fun showEmptyResponseAction() {
        navigateFragmentSafely(ToAuthDirections(toLogin = false))
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached. The action
     * string becomes the captcha site key, and success or failure goes back to the view model
     * through method references.
     */
    override fun displayCaptcha(action: String) {
        verifyRecaptcha(
            context = requireContext(),
            siteKey = action,
            onSuccess = viewModel::onCaptchaResultReceived,
            onError = viewModel::onCaptchaVerificationFailed
        )
    }

    override fun displayRegionalRaidLocationRequiredDialog() {
        val context = context ?: return
        createLocationRequiredJoinDialog(context) {
            viewModel.onUpdateLocationButtonClicked()
        }.show()
    }

    override fun showFilters() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_active_raids_filter))
    }

    override fun openUrl(url: String) {
        // When no activity is attached, the URL is silently ignored. Otherwise it is parsed and
        // opened with a generic view intent.
        activity?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            it.startActivity(intent)
        }
    }

    override fun showMessage(text: StringDesc) {
        val context = requireContext()
        // Callers must pass a ResourceStringDesc, because any other StringDesc subtype fails this
        // cast with a ClassCastException. requireContext also throws if the fragment is detached.
        Toast.makeText(context, (text as ResourceStringDesc).resolve(context), Toast.LENGTH_SHORT).show()
    }

    override fun onBannerClick() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_challenge_status))
    }
}
