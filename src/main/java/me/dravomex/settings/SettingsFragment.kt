/*
 * Settings screen that builds its SettingsViewModel from module singletons and carries out the
 * view model's Listener callbacks, mostly by navigating to other destinations. onViewModelReady
 * binds the view model's events to this fragment and subscribes it to profileState, and the header
 * click in the content binding is sent back into the view model. Buying a subscription runs in a
 * separate activity started with request code 2592. A successful result refreshes the profile and
 * hands a confirmation message back to the view model.
 */
package me.dravomex.settings

import analytics.core.AnalyticsService
import analytics.core.CompositeAnalyticsService
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.core.os.bundleOf
import me.dravomex.profile.UserProfileFragment
import app.ui.common.navigateFragmentSafely
import app.ui.common.showDialog
import config.OnboardingConfig
import app.core2.AppState
import app.databinding.SettingsBinding
import app.databinding.SettingsBinding3
import app.ui2.BaseStatefulDataSheetFragment
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.ProfileModule
import me.dravomex.raid.RaidModule
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.SubscriptionModule
import me.dravomex.subscription.packets.SubscriptionPacketsActivity
import me.pokemate.R
import app.navigation.SettingsAnalytics
import app.ui.ToAuthDirections
import app.binding.ToEliteRaidsDirections
import app.ui.ToProfileDirections
import app.binding.ToPromotedUsersDirections
import app.zone.ToPvpMatcherTabDirections
import app.navigation.ToUserClanListDirections
import app.navargs.ToUserProfileDirections
import app.icons.StringIds
import subscription.showDialog
import app.observable.StringResolver
import analytics2.FlurryAnalytics
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo

class SettingsFragment : BaseStatefulDataSheetFragment<SettingsViewModel, SettingsBinding, SettingsBinding3>(), SettingsViewModel.Listener {

    override fun getViewModelClass() = SettingsViewModel::class.java
    override fun getLayoutId() = R.layout.fragment_settings
    override fun getContentLayoutId() = R.layout.fragment_settings_content

    /**
     * Collects its dependencies from the auth, raid, profile, config, subscription and Firebase
     * modules. Analytics events go through a CompositeAnalyticsService, so each event reaches both
     * Firebase analytics and Flurry.
     */
    override fun createViewModel(): SettingsViewModel {
        val authManager = AuthModule.authManager
        val authRepository = AuthModule.createAuthRepository()
        val analytics = SettingsAnalytics(
            CompositeAnalyticsService(
                listOf<AnalyticsService>(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())
            )
        )

        val raidConfig = RaidModule.raidConfig
        val onboardingConfig = OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig, 5)
        val profileManager = ProfileModule.getProfileManager()
        val featureFlags = ConfigModule.featureFlags
        val localeInfo = LocaleInfo()
        // On first launch, log output goes to an AndroidLogger plus a nested dispatcher for
        // Crashlytics; on every other launch it goes only to Crashlytics.
        val loggingDispatcher = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        val subManager = SubscriptionModule.getSubscriptionManager()
        val subAnalytics = SubscriptionModule.createAnalytics()

        // The arguments are positional, so their order must match the SettingsViewModel
        // constructor exactly.
        return SettingsViewModel(
            authManager,
            authRepository,
            analytics,
            raidConfig,
            onboardingConfig,
            profileManager,
            subManager,
            subAnalytics,
            featureFlags,
            localeInfo,
            loggingDispatcher,
        )
    }

    override fun onViewModelReady() {
        // Registers this fragment as both lifecycle owner and listener for the view model's
        // events, which is how the Listener overrides below get called.
        viewModel.events.bind(this, this)
        viewModel.profileState.subscribe(this)
    }

    override fun showLogoutDialog(dialog: DialogDefinition){
        // requireContext throws if the fragment is not attached when the dialog is requested.
        showDialog(dialog, requireContext())
    }

    override fun showSubscriptionIntro(model: SubscriptionIntroductionDialogViewModel) {
        // Returns without showing anything when there is no context, unlike showLogoutDialog.
        showDialog(context ?: return, viewLifecycleOwner, model)
    }

    override fun setSignInMode(signInMode: Boolean) {
        // The same auth destination serves both modes, and signInMode picks which one it opens in.
        navigateFragmentSafely(ToAuthDirections(signInMode))
    }

    override fun openAccount() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_account_settings))
    }

    override fun openPrivacy() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_privacy_settings))
    }

    override fun openLocationSettings() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_location_settings))
    }

    override fun openEditProfile() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_edit_profile))
    }

    override fun openNotifications() {
    }

    override fun openSubscriptionDetails() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_subscription_details))
    }

    override fun openPokemonStorage() {
        // Uses the same destination and argument as openUserProfile.
        navigateFragmentSafely(ToUserProfileDirections(0))
    }

    // The user's own profile on its wishlist page (UserProfilePagerAdapter: 0 storage, 1 wishlist).
    override fun openPokemonWishlist() {
        // A hand-built NavDirections lets the bundle carry UserProfileFragment.INITIAL_TAB next to
        // userId. These keys must match the ones the destination reads.
        navigateFragmentSafely(object : NavDirections {
            override val actionId = R.id.to_user_profile
            override val arguments = bundleOf("userId" to 0, UserProfileFragment.INITIAL_TAB to 1)
        })
    }

    override fun openRegion() {
    }

    // The header with the user's name and avatar opens the user's profile (nothing in the binding
    // calls onUserProfileClicked).
    override fun onContentBindingReady() {
        contentBinding.contentLayout.setOnClickListener { viewModel.onUserProfileClicked() }
    }

    override fun openUserProfile() {
        navigateFragmentSafely(ToUserProfileDirections(0))
    }

    override fun openPvpMatcherHook() {
        navigateFragmentSafely(ToPvpMatcherTabDirections(true))
    }

    override fun openEliteRaids() {
        navigateFragmentSafely(ToEliteRaidsDirections(true, true))
    }

    override fun openYourClans() {
        navigateFragmentSafely(ToUserClanListDirections(true, true))
    }

    override fun openCoins() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_coin))
    }

    override fun openRemoveAds() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_remove_ads))
    }

    override fun openCoupons() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_coupon_list))
    }

    override fun openPromotedUsers() {
        navigateFragmentSafely(ToPromotedUsersDirections(true, true))
    }

    override fun openClans() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_explore_clans))
    }

    override fun openFeedback() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_feedback))
    }

    override fun openUrl(url: String) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openGoogleTranslateDisclaimer() {
        // All three texts are resolved from StringResolver resources against this context, and the
        // single button only dismisses the dialog.
        val ctx = requireContext()
        AlertDialog.Builder(ctx)
            .setTitle(StringResolver.resource(StringIds.disclaimerTitle).toString(ctx))
            .setMessage(StringResolver.resource(StringIds.disclaimerMessage).toString(ctx))
            .setPositiveButton(StringResolver.resource(StringIds.dialogPositive).toString(ctx)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun openTrainerRatings() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_trainer_ratings))
    }

    override fun openBlockedUsers() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_blocked_users))
    }

    override fun openViewProfile() {
        navigateFragmentSafely(ToProfileDirections(0))
    }

    override fun openSubscriptions() {
        val ctx = context ?: return
        // 2592 is the request code checked in onActivityResult
        startActivityForResult(SubscriptionPacketsActivity.createIntent(ctx, "subscription_packets"), 2592)
    }

    override fun openRecap() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_recap))
    }

    private fun onUserSubscribed(plus: Boolean) {
        // The profile is refreshed before the message is posted, so the screen can pick up the new
        // subscription state.
        viewModel.refreshProfile()

        // plus selects the message variant for purchases that include packets.
        val message = if (plus) StringResolver.resource(StringIds.subscribedWithPacketsMessage) else StringResolver.resource(StringIds.subscribedMessage)
        viewModel.onUserSubscribed(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, and any result for 2592 that is not RESULT_OK, skip this block.
        if (requestCode == 2592 && resultCode == Activity.RESULT_OK) {
            // isPlus is true only when data has extras whose subscription_packets boolean is true.
            // Missing data or extras count as false, so RESULT_OK with null data leads to
            // onUserSubscribed(false).
            val isPlus = data != null && (data.extras?.getBoolean("subscription_packets") ?: false)
            onUserSubscribed(isPlus)
        }
        // super runs for every result, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
