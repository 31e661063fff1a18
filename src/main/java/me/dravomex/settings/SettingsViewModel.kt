/*
 * Backs a settings screen: it publishes row visibility flags, header colors and profile fields as
 * observable data, loads the signed-in user's profile, and turns each click into a call on the
 * Listener attached to events. Most flags are derived from isLoggedIn, alone or combined with the
 * subscription and recap flags that onDataLoaded fills from the profile. Profile states flow from
 * profileManager through profileState, where onStatefulDataChanged refreshes isLoggedIn before the
 * base class handles the state. Logout runs in two steps: onLogoutClicked shows a confirmation
 * dialog, and its positive button calls onLogoutConfirmed, which calls the repository and then
 * reloads the profile.
 */
package me.dravomex.settings

import auth.AuthManager
import authdata.AuthRepository
import app.navigation.SettingsAnalytics
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.threadLocal
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.doOnBeforeError
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.threadLocal
import config.OnboardingConfig
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.observable.mediatorOf
import app.core2.AppState
import app.core2.AppModeChecks
import app.logging.Logger2 as Logger
import me.dravomex.app.App
import me.dravomex.app.FeatureFlags
import com.badoo.reaktive.single.subscribeOn
import me.dravomex.network.model.LogoutRequest
import me.dravomex.network.model.UserProfileResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.raid.RaidConfig
import app.resource.Resource
import me.dravomex.subscription.SubscriptionAnalytics
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import recognition.toStateLiveData as toObservableData
import app.icons.DrawableIds
import app.icons.StringIds
import app.raid3.BrideNorUtilsKt
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.resources.desc.StringDesc
import subscription.SubscriptionRepository
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import alert.support.CountryProvider
import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.StringDesc as LocalizedText
import app.observable.StringResolver as StringDescFactory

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
     * Events are run through an executor on the main looper, so Listener methods are called on the
     * main thread even when dispatched from a background callback.
     */
    val events = EventsDispatcher<Listener>(createExecutorOnMainLooper())

    /**
     * Starts from the auth manager's state at construction; afterwards it is rewritten only in
     * onStatefulDataChanged and onAuthStateChanged, and every flag mapped from it follows those
     * writes.
     */
    val isLoggedIn = MutableObservableData(authManager.isLoggedIn())
    /**
     * Starts true and is replaced by the profile's isRecapReady once a profile loads, so before
     * that a signed-in user with recap_enabled set already sees the recap card.
     */
    private val isPrivileged = MutableObservableData(true)
    /**
     * True only when the loaded profile reports a subscription while the user is signed in; see
     * onDataLoaded.
     */
    private val _isSubscribed = MutableObservableData(false)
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
            AppModeChecks.isFullFeatured(AppState.currentApp)
        }
        false
    }
    val displayEditProfileItem: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn ->
        isLoggedIn && !AppModeChecks.hidesProfileEditing(AppState.currentApp)
    }
    val displayYourCouponsItem: ObservableData<Boolean> = isLoggedIn.map { isRegistered ->
        isRegistered && featureFlags.isCouponsEnabled()
    }
    /**
     * Remote config is read once here, so a later change to coins_enabled is not picked up until
     * the view model is created again; the other constant MutableObservableData flags below work
     * the same way.
     */
    val displayCoinsItem: ObservableData<Boolean> = MutableObservableData(featureFlags.remoteConfig.getBoolean("coins_enabled"))
    /**
     * The drawable id is chosen once from the profile flag and converted to an Int through
     * getIntValue.
     */
    val accountLabelRes: ObservableData<Int> = MutableObservableData(
        BrideNorUtilsKt.getIntValue(if (featureFlags.isProfilePokemateEnabled()) DrawableIds.ic_poke_mate_profile
        else DrawableIds.ic_user)
    )
    /**
     * Either remote key alone is enough to show the row.
     */
    val displayRemoveAdsItem: ObservableData<Boolean> = MutableObservableData(
        featureFlags.remoteConfig.getBoolean("remove_ads_enabled") || featureFlags.remoteConfig.getBoolean("remove_ads_on_settings_enabled")
    )
    val displayCouponsItem: ObservableData<Boolean> = MutableObservableData(featureFlags.isCouponsEnabled())
    val displayLocationFlag: ObservableData<Boolean> = MutableObservableData(featureFlags.remoteConfig.getBoolean("location_flag_enabled"))
    val isRecapEnabled: ObservableData<Boolean> = MutableObservableData(false)
    /**
     * The when is an expression over App, so adding an App value will not compile until it is
     * given a branch here and in the other exhaustive when blocks below.
     */
    val displayPrivacyItem: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn ->
        isLoggedIn && when (AppState.currentApp) {
            App.PokeZone -> true
            App.PriveZo, App.PokeRaid -> false
            App.PokeMate -> true
            App.PokeBattle -> false
        }
    }
    val displaySignInButton: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn -> !isLoggedIn }
    val displayLocationItem: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn ->
        isLoggedIn && AppModeChecks.isFullFeatured(AppState.currentApp) &&
                raidConfig.remoteConfig.getBoolean("location_settings_enabled")
    }

    // Shown to signed-in users of the app with a Pokemon storage
    val displayPokemonStorageItem: ObservableData<Boolean> =
        isLoggedIn.map { isRegistered ->
            if (isRegistered) {
                return@map AppModeChecks.supportsPokemonStorage(AppState.currentApp)
            }
            false
        }

    // Shown to signed-in users of the app with a Pokemon storage
    val displayPokemonWishlistItem: ObservableData<Boolean> =
        isLoggedIn.map { isRegistered ->
            if (isRegistered) {
                return@map AppModeChecks.supportsPokemonStorage(AppState.currentApp)
            }
            false
        }
    val displayRatingItem: ObservableData<Boolean> = isLoggedIn.map { isLoggedIn ->
        isLoggedIn && AppModeChecks.isFullFeatured(AppState.currentApp)
    }
    val displayGradientBackgroundUnregistered: ObservableData<Boolean> =
        isLoggedIn.map { isLoggedIn -> !isLoggedIn }
    val displayUnregisteredAvatar: ObservableData<Boolean> =
        isLoggedIn.map { isLoggedIn -> !isLoggedIn }
    val displayCreateAccountButton: ObservableData<Boolean> =
        isLoggedIn.map { isLoggedIn -> !isLoggedIn }
    /**
     * Fixed per app and independent of sign-in state.
     */
    val displayStoreItem: ObservableData<Boolean> = MutableObservableData(
        when (AppState.currentApp) {
            App.PokeZone, App.PriveZo -> false
            App.PokeRaid, App.PokeMate, App.PokeBattle -> true
        }
    )
    /**
     * Needs all three: signed in, a profile marked recap-ready, and the recap_enabled remote key.
     */
    val displayRecapCard: ObservableData<Boolean> =
        mediatorOf(isLoggedIn, isPrivileged) { isLoggedIn, isPrivileged ->
            isLoggedIn && isPrivileged && featureFlags.remoteConfig.getBoolean("recap_enabled")
        }

    /**
     * Set from the profile's verified field, which must equal the exact string "verified".
     */
    private val isVerifiedFlag = MutableObservableData(false)
    val displayVerifiedBadge: ObservableData<Boolean> =
        mediatorOf(isLoggedIn, isVerifiedFlag) { isLoggedIn, isVerified -> isLoggedIn && isVerified }

    private val _isUpsellVisible = MutableObservableData(false)
    val isUpsellVisible: ObservableData<Boolean>
        get() = _isUpsellVisible

    /**
     * The subscribed header always gets the same hex color, and other users get one chosen per
     * app.
     */
    val usernameTextColor: ObservableData<String> =
        isLoggedInAndSubscribed.map { isLoggedInAndSubscribed ->
            when {
                isLoggedInAndSubscribed -> "#FFFFFF"
                else -> when (AppState.currentApp) {
                    App.PokeZone -> "#14141C"
                    App.PriveZo, App.PokeRaid, App.PokeBattle -> "#192038"
                    App.PokeMate -> "#403E47"
                }
            }
        }

    /**
     * This mapping and verifiedIconTint give the same hex color for each case, so a change to one
     * likely belongs in both.
     */
    val viewProfileButtonTextColor: ObservableData<String> =
        isLoggedInAndSubscribed.map { isLoggedInAndSubscribed ->
            when {
                isLoggedInAndSubscribed -> "#1AE0FB"
                else -> when (AppState.currentApp) {
                    App.PokeZone -> "#4F62C7"
                    App.PriveZo -> "#138592"
                    App.PokeRaid, App.PokeBattle -> "#395FAA"
                    App.PokeMate -> "#6B58D5"
                }
            }
        }

    val verifiedIconTint: ObservableData<String> =
        isLoggedInAndSubscribed.map { isLoggedInAndSubscribed ->
            when {
                isLoggedInAndSubscribed -> "#1AE0FB"
                else -> when (AppState.currentApp) {
                    App.PokeZone -> "#4F62C7"
                    App.PriveZo -> "#138592"
                    App.PokeRaid, App.PokeBattle -> "#395FAA"
                    App.PokeMate -> "#6B58D5"
                }
            }
        }

    private var _selectedCountry = MutableObservableData<StringDesc?>(null)
    val selectedCountry: ObservableData<StringDesc?>
        get() = _selectedCountry

    /**
     * Emits the self-profile states on the main scheduler and exposes the latest one to the view
     * as observable data.
     */
    val profileState: ObservableData<Resource<UserProfileResponse>> =
        profileManager.getSelfProfileFlow()
            .threadLocal()
            .observeOn(mainScheduler)
            .map { state ->
                // Show loading instead of an error when the user has logged in meanwhile
                if (state is Resource.ResourceNetworkError && isLoggedIn.value != true && authManager.isLoggedIn()) {
                    Resource.ResourceLoading
                } else {
                    state
                }
            }
            .doOnBeforeNext(this::onStatefulDataChanged)
            .doOnBeforeSubscribe {
                // Loads only when nothing but the empty state has been seen, so a resubscription
                // after data has arrived does not fetch again.
                if (profileState.value is Resource.ResourceEmpty) {
                    refreshProfile()
                }
            }
            .toObservableData()

    private val _username = MutableObservableData<String?>(null)
    val username: ObservableData<String?>
        get() = _username

    /**
     * Hands out the mutable isLoggedIn itself, so a write through this property changes every flag
     * derived from it.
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

    // Read by the settings content binding; no declared flag of these rows existed. Rows
    // that open account-bound screens and the header dividers follow isLoggedIn like the rows
    // above; feedback and help are shown to every user.
    val yourClansVisible: ObservableData<Boolean>
        get() = isLoggedIn
    val eliteRaidsVisible: ObservableData<Boolean>
        get() = isLoggedIn
    val promotedUsersVisible: ObservableData<Boolean>
        get() = isLoggedIn
    val pvpMatcherVisible: ObservableData<Boolean>
        get() = isLoggedIn
    val firstDividerVisible: ObservableData<Boolean>
        get() = isLoggedIn
    val secondDividerVisible: ObservableData<Boolean>
        get() = isLoggedIn
    val footerDividerVisible: ObservableData<Boolean>
        get() = isLoggedIn
    /**
     * Constant true: feedback and help stay visible whatever the sign-in state.
     */
    val feedbackVisible: ObservableData<Boolean> = MutableObservableData(true)
    val helpVisible: ObservableData<Boolean> = MutableObservableData(true)

    /**
     * Signed-out users may open this screen; rows are hidden or shown through the isLoggedIn flags
     * instead.
     */
    override fun isAuthRequired() = false

    override fun onRetry() {
        refreshProfile()
    }

    fun onLogoutConfirmed() {
        logger.info(tag, "Logout confirmed", null)
        analytics.analytics.logEvent("pt_logout")
        // The registration token is read before the call, while the user is still signed in.
        val request = LogoutRequest(authRepository.authManager.getRegistrationToken())
        // On success the user id is cleared and the subscription state is reset to empty so
        // subscription-based flags drop back; on error the confirmation dialog is shown again and
        // the empty onError swallows the error.
        authRepository.logout(request)
            .subscribeOn(ioScheduler)
            .doOnAfterSuccess { authRepository.authManager.setUserId(null) }
            .threadLocal()
            .doOnAfterSuccess { subscriptionManager.subscriptionState.onNext(Resource.ResourceEmpty) }
            .doOnBeforeError { onLogoutClicked() }
            .subscribe(onError = {}, onSuccess = { refreshProfile() })
    }

    fun refreshProfile() {
        // Every profile reload, whether from retry, sign-in change, logout or first subscription,
        // goes through this call.
        profileManager.refreshProfile(0)
    }

    fun onUserProfileClicked() {
        logger.debug(tag, "User profile clicked", null)
        // Ignored when signed out or before the sign-in state is known, because the check requires
        // an exact true.
        if (isLoggedIn.value == true) {
            when (AppState.currentApp) {
                // App.PriveZo opens its own profile screen; every other app opens the view-profile
                // screen.
                App.PriveZo -> events.dispatchEvent { openUserProfile() }
                App.PokeZone, App.PokeRaid, App.PokeMate, App.PokeBattle -> events.dispatchEvent { openViewProfile() }
            }
        }
    }

    fun onLogoutClicked() {
        // The positive button calls onLogoutConfirmed, so the logout request is sent only after
        // the user confirms.
        val dialog = DialogDefinition(message = StringResolver.resource(StringIds.logoutConfirmation),
            positiveButton = StringResolver.resource(StringIds.logout), negativeButton = StringResolver.resource(StringIds.cancel),
            onPositiveButtonClicked = { onLogoutConfirmed() })
        events.dispatchEvent { showLogoutDialog(dialog) }
    }

    fun onRegisterClicked() {
        // Register and sign-in open the same flow, told apart only by the sign-in mode flag: false
        // for register, true for sign-in.
        events.dispatchEvent { setSignInMode(false) }
    }

    override fun onSignInClicked() {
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
            // The feature flag is read when the event reaches the listener, not when the view
            // model is created.
            if (featureFlags.isPokeRaidClansEnabled()) {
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
            // The title and button texts are fixed resources; only the message varies with the
            // caller.
            showSubscriptionIntro(
                SubscriptionIntroductionDialogViewModel(
                    StringDescFactory.resource(StringIds.subscription_intro_title),
                    message,
                    StringDescFactory.resource(StringIds.subscription_intro_button),
                    localeUtils = resources
                )
            )
        }
    }

    fun onRecapButtonClicked() {
        events.dispatchEvent { openRecap() }
    }

    fun onHelpButtonClicked() {
        // The help URL is read from remote config on every click, so a changed value applies
        // without recreating the view model.
        events.dispatchEvent { openUrl(remoteConfig.remoteConfig.getString("help_content_url")) }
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

    /**
     * Copies the profile fields into the private flags; a null user clears the username, verified
     * badge, recap readiness and country.
     */
    override fun onDataLoaded(data: UserProfileResponse) {
        _username.value = data.user?.username
        isVerifiedFlag.value = data.user?.verified == "verified"
        isPrivileged.value = data.user?.isRecapReady ?: false
        // Both conditions must hold: a profile that says subscribed while isLoggedIn is false or
        // unknown still gives false.
        _isSubscribed.value = data.user?.userSubscriptionInfo?.isSubscribed == true && isLoggedIn.value == true
        // The analytics property is set from the value just written, so it always matches the flag
        // the view sees.
        subscriptionAnalytics.tracker.setUserProperty(
            "pt_subscription_status",
            if (_isSubscribed.value == true) "subscribed" else "not_subscribed"
        )
        _selectedCountry.value = data.user?.userSubscriptionInfo?.translatedName?.let { StringDescFactory.raw(it) }
        // Needs isSubscribed to be exactly false: a profile with no subscription info leaves the
        // upsell hidden, just as a subscribed one does.
        _isUpsellVisible.value =
            AppModeChecks.supportsSubscriptions(AppState.currentApp) &&
                    isLoggedIn.value == true &&
                    data.user?.userSubscriptionInfo?.isSubscribed == false
    }

    override fun onStatefulDataChanged(state: Resource<UserProfileResponse>) {
        // Refreshed before the base class handles the state, so flags derived from sign-in are
        // already current by then.
        isLoggedIn.value = authProvider.isLoggedIn()
        super.onStatefulDataChanged(state)
    }

    override fun onAuthStateChanged() {
        // Reloads the profile right away so the header and subscription flags match the new
        // account, or the lack of one.
        isLoggedIn.value = authProvider.isLoggedIn()
        refreshProfile()
    }

    override fun isEmptyResponse(data: UserProfileResponse): Boolean {
        // Every loaded profile counts as data, never as an empty response.
        return false
    }

    fun showInfoDialog() {
        // Uses the empty-screen view model of the base class with a fixed image, title and button
        // text.
        emptyScreenViewModel.show(
            DrawableIds.dialog_image,
            StringDescFactory.resource(StringIds.dialog_title),
            mainButtonTitle = StringResolver.resource(StringIds.dialog_button)
        )
    }

    /**
     * Implemented by the view that attaches to events; each click handler above calls exactly one
     * of these methods, and onYourClansItemClicked picks between openYourClans and openClans.
     */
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
