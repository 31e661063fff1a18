package me.dravomex.settings

import account.AuthManager
import account.AuthRepository
import app.navigation.SettingsAnalytics
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.threadLocal
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.threadLocal
import config.OnboardingConfig
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mediatorOf
import environment.AppEnvironment
import app.core2.AppModeChecks
import logging.Logger
import me.dravomex.app.App
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.subscribeOnBackground
import me.dravomex.network.model.LogoutRequest
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.raid.RaidConfig
import me.dravomex.repository.StatefulData
import me.dravomex.subscription.SubscriptionAnalytics
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import reactive.toObservableData
import app.icons.DrawableIds
import app.icons.StringIds
import resources.toIntValue
import strings.LocalizedText
import strings.StringDesc
import subscription.SubscriptionRepository
import threading.mainExecutor
import alert.support.CountryProvider
import alert.support.DialogDefinition

/**
 * Backs the settings screen. It derives item visibility from login state, app flavor, feature
 * flags and the loaded profile, and forwards user actions to a Listener through events.
 */
class SettingsViewModel(
    authManager: AuthManager,
    private val authRepository: AuthRepository,
    private val analytics: SettingsAnalytics,
    private val raidConfig: RaidConfig,
    private val remoteConfig: OnboardingConfig,
    private val profileManager: ProfileManager,
    private val subscriptionManager: SubscriptionRepository,
    private val subscriptionAnalytics: SubscriptionAnalytics,
    private val featureFlags: FeatureFlags,
    private val resources: CountryProvider,
    logger: Logger
) : BaseStatefulDataViewModel<UserProfileResponse>(authManager, logger) {

    override val tag: String = "SettingsViewModel"
    /**
     * Listener events are delivered on the main executor.
     */
    val events = EventsDispatcher<Listener>(mainExecutor())

    /**
     * Starts from the auth state at construction. Later it is kept in sync by onDataStateChanged
     * and onAuthStateChanged.
     */
    val isLoggedIn = MutableObservableData(authManager.isLoggedIn())
    private val isPrivileged = MutableObservableData(true)
    private val _isSubscribed = MutableObservableData(false)
    /**
     * Once logged in, exactly one of this and isLoggedInAndNotSubscribed is true. Both are false
     * when logged out.
     */
    val isLoggedInAndSubscribed: ObservableData<Boolean> =
        mediatorOf(isLoggedIn, _isSubscribed) { isLoggedIn, isSubscribed ->
            isLoggedIn && isSubscribed
        }
    val isLoggedInAndNotSubscribed: ObservableData<Boolean> =
        mediatorOf(isLoggedIn, _isSubscribed) { isLoggedIn, isSubscribed ->
            isLoggedIn && isSubscribed.not()
        }

    // Always hidden
    val displayRegionItem: ObservableData<Boolean> = isLoggedIn.map { isRegistered ->
        if (isRegistered) {
            AppModeChecks.isFullFeatured(AppEnvironment.app)
        }
        false
    }
    val displayEditProfileItem: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn ->
        isLoggedIn && !AppModeChecks.hidesProfileEditing(AppEnvironment.app)
    }
    val displayYourCouponsItem: ObservableData<Boolean> = isLoggedIn.map { isRegistered ->
        isRegistered && featureFlags.isCouponsEnabled()
    }
    /**
     * These flags are read once at construction. Later changes to the feature flag states don't
     * update them.
     */
    val displayCoinsItem: ObservableData<Boolean> = MutableObservableData(featureFlags.isCoinsEnabledState.value)
    val accountLabelRes: ObservableData<Int> = MutableObservableData(
        (if (featureFlags.isProfilePokemateEnabled()) DrawableIds.ic_poke_mate_profile
        else DrawableIds.ic_user).toIntValue()
    )
    val displayRemoveAdsItem: ObservableData<Boolean> = MutableObservableData(
        featureFlags.removeAdsState.value || featureFlags.removeAdsOnSettingsState.value
    )
    val displayCouponsItem: ObservableData<Boolean> = MutableObservableData(featureFlags.couponsState.value)
    val displayLocationFlag: ObservableData<Boolean> = MutableObservableData(featureFlags.locationFlagState.value)
    val isRecapEnabled: ObservableData<Boolean> = MutableObservableData(false)
    /**
     * Privacy is shown only to logged-in users of the apps mapped to true.
     */
    val displayPrivacyItem: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn ->
        isLoggedIn && when (AppEnvironment.app) {
            App.ONE -> true
            App.TWO, App.THREE -> false
            App.FOUR -> true
            App.FIVE -> false
        }
    }
    val displaySignInButton: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn -> !isLoggedIn }
    val displayLocationItem: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn ->
        isLoggedIn && AppModeChecks.isFullFeatured(AppEnvironment.app) &&
                raidConfig.remoteConfig.isEnabled("location_settings_enabled")
    }

    // Always hidden
    val displayPokemonStorageItem: ObservableData<Boolean> =
        isLoggedIn.map { isRegistered ->
            if (isRegistered) {
                AppModeChecks.supportsPokemonStorage(AppEnvironment.app)
            }
            false
        }

    // Always hidden
    val displayPokemonWishlistItem: ObservableData<Boolean> =
        isLoggedIn.map { isRegistered ->
            if (isRegistered) {
                AppModeChecks.supportsPokemonStorage(AppEnvironment.app)
            }
            false
        }
    val displayRatingItem: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn ->
        isLoggedIn && AppModeChecks.isFullFeatured(AppEnvironment.app)
    }
    val displayGradientBackgroundUnregistered: ObservableData<Boolean> =
        isLoggedIn.map { isLoggedIn -> !isLoggedIn }
    val displayUnregisteredAvatar: ObservableData<Boolean> =
        isLoggedIn.map { isLoggedIn -> !isLoggedIn }
    val displayCreateAccountButton: ObservableData<Boolean> =
        isLoggedIn.map { isLoggedIn -> !isLoggedIn }
    /**
     * Fixed per app at construction. Both this when and the ones below are expressions, so they
     * must cover every App value.
     */
    val displayStoreItem: ObservableData<Boolean> = MutableObservableData(
        when (AppEnvironment.app) {
            App.ONE, App.TWO -> false
            App.THREE, App.FOUR, App.FIVE -> true
        }
    )
    /**
     * Also re-evaluated when isPrivileged changes after a profile load. The remote flag is read
     * during each evaluation.
     */
    val displayRecapCard: ObservableData<Boolean> =
        mediatorOf(isLoggedIn, isPrivileged) { isLoggedIn, isPrivileged ->
            isLoggedIn && isPrivileged && featureFlags.remoteConfig.isEnabled("recap_enabled")
        }

    private val isVerifiedFlag = MutableObservableData(false)
    /**
     * The badge is hidden after logout even while isVerifiedFlag keeps its last value.
     */
    val displayVerifiedBadge: ObservableData<Boolean> =
        mediatorOf(isLoggedIn, isVerifiedFlag) { isLoggedIn, isVerified -> isLoggedIn && isVerified }

    private val _isUpsellVisible = MutableObservableData(false)
    val isUpsellVisible: ObservableData<Boolean>
        get() = _isUpsellVisible

    /**
     * White text is used on the subscribed background. Otherwise each app gets its own dark color.
     */
    val usernameTextColor: ObservableData<String> =
        isLoggedInAndSubscribed.map { isLoggedInAndSubscribed ->
            when {
                isLoggedInAndSubscribed -> "#FFFFFF"
                else -> when (AppEnvironment.app) {
                    App.ONE -> "#14141C"
                    App.TWO, App.THREE, App.FIVE -> "#192038"
                    App.FOUR -> "#403E47"
                }
            }
        }

    val viewProfileButtonTextColor: ObservableData<String> =
        isLoggedInAndSubscribed.map { isLoggedInAndSubscribed ->
            when {
                isLoggedInAndSubscribed -> "#1AE0FB"
                else -> when (AppEnvironment.app) {
                    App.ONE -> "#4F62C7"
                    App.TWO -> "#138592"
                    App.THREE, App.FIVE -> "#395FAA"
                    App.FOUR -> "#6B58D5"
                }
            }
        }

    /**
     * Uses the same color table as the view-profile button text.
     */
    val verifiedIconTint: ObservableData<String> =
        isLoggedInAndSubscribed.map { isLoggedInAndSubscribed ->
            when {
                isLoggedInAndSubscribed -> "#1AE0FB"
                else -> when (AppEnvironment.app) {
                    App.ONE -> "#4F62C7"
                    App.TWO -> "#138592"
                    App.THREE, App.FIVE -> "#395FAA"
                    App.FOUR -> "#6B58D5"
                }
            }
        }

    private var _selectedCountry = MutableObservableData<StringDesc?>(null)
    val selectedCountry: ObservableData<StringDesc?>
        get() = _selectedCountry

    /**
     * Stage order matters. The map runs before doOnBeforeNext, so isLoggedIn still holds the
     * previous auth state when the Error check runs. onDataStateChanged then refreshes it before
     * the base class sees the state.
     */
    private val profileState: ObservableData<StatefulData<UserProfileResponse>> =
        profileManager.profileUpdates()
            .threadLocal()
            .map { state ->
                // Show loading instead of an error when the user has logged in meanwhile
                if (state is StatefulData.Error && !isLoggedIn.value && authManager.isLoggedIn()) {
                    StatefulData.Loading
                } else {
                    state
                }
            }
            .doOnBeforeNext(this::onDataStateChanged)
            .doOnBeforeSubscribe {
                // Fetch only from Idle, so a later subscriber doesn't start another request while
                // data is loading or already loaded.
                if (profileState.value is StatefulData.Idle) {
                    refreshProfile()
                }
            }
            .toObservableData()

    private val _username = MutableObservableData<String?>(null)
    val username: ObservableData<String?>
        get() = _username

    /**
     * This is the same instance as isLoggedIn. Writing through it changes every flag derived from
     * isLoggedIn.
     */
    val loggedInState: MutableObservableData<Boolean>
        get() = isLoggedIn
    val displayAccountItem: ObservableData<Boolean>
        get() = isLoggedIn
    val displayNotificationsItem: ObservableData<Boolean>
        get() = isLoggedIn
    val displayBlockedUsersItem: ObservableData<Boolean>
        get() = isLoggedIn
    val displayTrainerRatingsItem: ObservableData<Boolean>
        get() = isLoggedIn
    val displayLogoutButton: ObservableData<Boolean>
        get() = isLoggedIn
    val displayProfileHeader: ObservableData<Boolean>
        get() = isLoggedIn
    val displaySubscriptionDetailsButton: ObservableData<Boolean>
        get() = isLoggedInAndSubscribed
    val displaySubscribedBackground: ObservableData<Boolean>
        get() = isLoggedInAndSubscribed
    val displaySubscribeButton: ObservableData<Boolean>
        get() = isLoggedInAndNotSubscribed

    /**
     * The screen also serves logged-out users, who see the sign-in and create-account controls.
     */
    override fun isAuthRequired() = false

    override fun onRetry() {
        refreshProfile()
    }

    fun onLogoutConfirmed() {
        logger.info(tag, "Logout confirmed")
        analytics.tracker.logEvent("pt_logout")
        // The registration token is read here, before the request starts, because clearSession
        // only runs after the logout call succeeds.
        val request = LogoutRequest(authRepository.sessionStorage.registrationToken())
        // The logout call runs in the background. The session is cleared only on success, and the
        // following refreshProfile then loads the profile as logged out.
        singleFromFunction { authRepository.api.logout(request) }
            .subscribeOnBackground()
            .doOnAfterSuccess { authRepository.clearSession() }
            .threadLocal()
            .doOnBeforeSubscribe { subscriptionManager.subscriptionState.value = StatefulData.Idle }
            .subscribe(onError = {}, onSuccess = { refreshProfile() })
    }

    fun refreshProfile() {
        profileManager.refreshProfile(0)
    }

    fun onUserProfileClicked() {
        logger.debug(tag, "User profile clicked", null)
        // Clicks are ignored while logged out. App TWO opens its own profile screen, and all other
        // apps open the view-profile screen.
        if (isLoggedIn.value) {
            when (AppEnvironment.app) {
                App.TWO -> events.dispatchEvent { openUserProfile() }
                App.ONE, App.THREE, App.FOUR, App.FIVE -> events.dispatchEvent { openViewProfile() }
            }
        }
    }

    fun onLogoutClicked() {
        // Logout always goes through a confirmation dialog, and only its confirm action triggers
        // onLogoutConfirmed.
        val dialog = DialogDefinition(onConfirmed = { onLogoutConfirmed() })
        events.dispatchEvent { showLogoutDialog(dialog) }
    }

    fun onRegisterClicked() {
        // false selects registration mode. onSignInClicked passes true for sign-in mode.
        events.dispatchEvent { setSignInMode(false) }
    }

    fun onSignInClicked() {
        events.dispatchEvent { setSignInMode(true) }
    }

    fun onRegionClicked() {
        events.dispatchEvent { openRegion() }
    }

    fun onAccountClicked() {
        events.dispatchEvent { openAccount() }
    }

    fun onEditProfileClicked() {
        events.dispatchEvent { openEditProfile() }
    }

    fun onBlockedUsersClicked() {
        events.dispatchEvent { openBlockedUsers() }
    }

    fun onPokemonStorageClicked() {
        events.dispatchEvent { openPokemonStorage() }
    }

    fun onPokemonWishlistClicked() {
        events.dispatchEvent { openPokemonWishlist() }
    }

    fun onPromotedUsersItemClicked() {
        events.dispatchEvent { openPromotedUsers() }
    }

    fun onFeedbackClicked() {
        events.dispatchEvent { openFeedback() }
    }

    fun onPrivacyClicked() {
        events.dispatchEvent { openPrivacy() }
    }

    fun onYourClansItemClicked() {
        events.dispatchEvent {
            // The clans flag is read when the event is delivered, so the current value picks the
            // screen.
            if (featureFlags.isNewClansEnabled()) {
                openYourClans()
            } else {
                openClans()
            }
        }
    }

    fun onEliteRaidsItemClicked() {
        events.dispatchEvent { openEliteRaids() }
    }

    fun onCouponClicked() {
        events.dispatchEvent { openCoupons() }
    }

    fun onCoinClicked() {
        events.dispatchEvent { openCoins() }
    }

    fun onRemoveAdsClicked() {
        events.dispatchEvent { openRemoveAds() }
    }

    fun onShowSubscriptionsButtonClicked() {
        events.dispatchEvent { openSubscriptions() }
    }

    fun onShowSubscriptionDetailsButtonClicked() {
        events.dispatchEvent { openSubscriptionDetails() }
    }

    fun onUserSubscribed(message: LocalizedText) {
        events.dispatchEvent {
            showSubscriptionIntro(
                SubscriptionIntroductionDialogViewModel(
                    StringResolver.resource(StringIds.subscription_intro_title),
                    message,
                    StringResolver.resource(StringIds.subscription_intro_button),
                    resources = resources
                )
            )
        }
    }

    fun onRecapButtonClicked() {
        events.dispatchEvent { openRecap() }
    }

    fun onHelpButtonClicked() {
        // The help URL is read from remote config on every click, not cached.
        events.dispatchEvent { openUrl(remoteConfig.values.getString("help_content_url")) }
    }

    fun onGoogleTranslateDisclaimerClicked() {
        events.dispatchEvent { openGoogleTranslateDisclaimer() }
    }

    fun onTrainerRatingsClicked() {
        events.dispatchEvent { openTrainerRatings() }
    }

    fun onNotificationsClicked() {
        events.dispatchEvent { openNotifications() }
    }

    fun onLocationSettingsClicked() {
        events.dispatchEvent { openLocationSettings() }
    }

    fun onPvpMatcherHookItemClicked() {
        events.dispatchEvent { openPvpMatcherHook() }
    }

    override fun onDataLoaded(data: UserProfileResponse) {
        _username.value = data.user?.username
        // Only the exact string "verified" sets the badge flag. A null user gives false.
        isVerifiedFlag.value = data.user?.verified == "verified"
        // Until the first profile arrives, isPrivileged stays true, so the recap card depends only
        // on login and the remote flag. After a load, a null value gives false.
        isPrivileged.value = data.user?.isRecapReady ?: false
        // A null user or missing subscription info counts as not subscribed. The result is also
        // false whenever the user is logged out.
        _isSubscribed.value = data.user?.userSubscriptionInfo?.subscribed == true && isLoggedIn.value
        // The analytics property follows _isSubscribed, so a logged-out user is reported as not
        // subscribed.
        subscriptionAnalytics.tracker.setUserProperty(
            "pt_subscription_status",
            if (_isSubscribed.value) "subscribed" else "not_subscribed"
        )
        // The country is shown as raw text from translatedName. It stays null when the profile has
        // none.
        _selectedCountry.value = data.user?.userSubscriptionInfo?.translatedName?.let { StringResolver.raw(it) }
        // The upsell needs an explicit subscribed == false. If subscription info is missing,
        // neither the upsell nor the subscribed state is shown.
        _isUpsellVisible.value =
            AppModeChecks.supportsSubscriptions(AppEnvironment.app) &&
                    isLoggedIn.value &&
                    data.user?.userSubscriptionInfo?.subscribed == false
    }

    override fun onDataStateChanged(state: StatefulData<UserProfileResponse>) {
        // Update isLoggedIn before calling super, so flags derived from it reflect the current
        // auth state when the base class handles the new data state.
        isLoggedIn.value = authManager.isLoggedIn()
        super.onDataStateChanged(state)
    }

    /**
     * Auth changes re-read login state at once, then reload the profile for the new session.
     */
    override fun onAuthStateChanged() {
        isLoggedIn.value = authManager.isLoggedIn()
        refreshProfile()
    }

    override fun isResponseValid(data: UserProfileResponse): Boolean {
        return false
    }

    override fun showInfoDialog() {
        alertPresenter.show(
            DrawableIds.dialog_image,
            StringResolver.resource(StringIds.dialog_title),
            buttonText = StringResolver.resource(StringIds.dialog_button)
        )
    }

    interface Listener {
        fun openUserProfile()
        fun openEliteRaids()
        fun openFeedback()
        fun openEditProfile()
        fun openRecap()
        fun openBlockedUsers()
        fun openPvpMatcherHook()
        fun openGoogleTranslateDisclaimer()
        fun openNotifications()
        fun openTrainerRatings()
        fun openLocationSettings()
        fun openAccount()
        fun openPrivacy()
        fun openViewProfile()
        fun openPokemonWishlist()
        fun openRegion()
        fun openPromotedUsers()
        fun openPokemonStorage()
        fun showLogoutDialog(definition: DialogDefinition)
        fun openCoins()
        fun openRemoveAds()
        fun openCoupons()
        fun openSubscriptions()
        fun openSubscriptionDetails()
        fun openUrl(url: String)
        fun showSubscriptionIntro(dialogViewModel: SubscriptionIntroductionDialogViewModel)
        fun setSignInMode(isSignInMode: Boolean)
        fun openClans()
        fun openYourClans()
    }
}
