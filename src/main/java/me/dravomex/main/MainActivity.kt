/*
 * Hosts the main bottom-navigation screen. It builds MainViewModel from module singletons, picks a
 * bottom menu and a start destination from the current App value and feature flags, and then wires
 * the nav controller, deep links, tab icons, titles and badges. Badge and tab visibility are
 * seeded in onCreate from the view model's current values and kept in step by bindings made in
 * onViewModelCreated. The view model drives the UI through the Events callbacks implemented here,
 * such as permission prompts, promotions, the rating prompt and the rewarded-video reminder. A
 * billing subscription opened in onCreate logs purchases and errors and is disposed in onDestroy.
 */
package me.dravomex.main

import app.util.setNegativeButtonText
import app.util.setNeutralButtonText
import app.util.setPositiveButtonText
import analytics.core.CompositeAnalyticsService
import android.Manifest
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.subscribe
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.ImageTextViewBinding
import app.databinding.MainBindingBase
import destinations.MainDestinationChangedListener
import dev.icerock.moko.mvvm.utils.bind
import app.observable.StringResolver
import app.logging.LogDispatcher
import app.logging.Logger2
import me.dravomex.ads.AdsModule
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertDialogHelper
import me.dravomex.alert.AlertModule
import me.dravomex.alert.rating.RatingViewModel
import me.dravomex.app.App
import me.dravomex.app.ConfigModule
import me.dravomex.app.PokeRaidBottomNavigationExtraElement
import me.dravomex.experiment.ExperimentModule
import me.dravomex.extensions.observableSubscribeComputation
import me.dravomex.extensions.resolveText
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.AndroidInAppBillingManager
import me.dravomex.iab.MPIabModule
import me.dravomex.permission.PermissionAnalytics
import me.dravomex.view.BaseFragment
import me.dravomex.zone.onboarding.ZoneOnboardingActivity
import me.pokemate.R
import app.fcm.TokenSuccessListener
import app.ui.common.navigateActivity
import app.ui.common.navigateActivitySafely
import app.ui.common.showDialog
import app.ui.common.showToast
import notification.permission.NotificationPermissionDialogHelper
import notification.permission.NotificationPermissionDialogViewModel
import permissions.PermissionResultCallback
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.NotificationPermissions
import alert.core.ZoneOnboardingPreferences as OnboardingManager
import promotion.IapPromotionArgs
import app.icons.DrawableIds as Images
import resources.Strings
import dev.icerock.moko.resources.desc.StringDesc
import analytics2.FlurryAnalytics as SecondaryAnalytics
import app.ui2.BaseViewModelActivity
import viewmodel.BaseViewModel

/**
 * Implements both MainViewModel.Events and RatingViewModel.RatingViewModelEvents, so the same
 * instance is passed as the event receiver to both view models' events.bind calls.
 */
class MainActivity : BaseViewModelActivity<MainViewModel, MainBindingBase>(),
    MainViewModel.Events,
    RatingViewModel.RatingViewModelEvents {

    @LayoutRes
    override val layoutId: Int = R.layout.activity_main
    override val viewModelClass: Class<MainViewModel> = MainViewModel::class.java

    /**
     * Debug builds send log lines to the Android logger and to a nested dispatcher wrapping
     * Crashlytics; other builds send them only to Crashlytics. It is built lazily, and in this
     * class only the billing subscription callbacks read it.
     */
    private val logger: Logger2 by lazy {
        if (AppState.isDebug)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
            )
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
    }
    /**
     * Fetched from MPIabModule on first access, which happens in onCreate when the billing
     * subscription is opened.
     */
    private val iabManager: AndroidInAppBillingManager by lazy {
        MPIabModule.getAndroidInAppBillingManager()
    }

    /**
     * The local logger shadows the field and repeats its debug/release split, so the view model
     * gets its own dispatcher instance. PermissionAnalytics is built over a composite service
     * holding two analytics implementations, the Firebase one and the secondary one.
     */
    override fun createViewModel(): BaseViewModel {
        val logger =
            if (AppState.isDebug)
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
                )
            else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)

        val onboardingManager = AlertModule.onboardingManager
        val alertManager = AlertModule.alertManager
        val alertAnalytics = AlertModule.createAlertAnalytics()
        val experimentManager = ExperimentModule.experimentManager
        val adsManager = AdsModule.createAdsAnalytics()
        val featureFlags = ConfigModule.featureFlags
        val clientConfig = ConfigModule.provideClientConfigRepository()
        val compositeAnalyticsService = CompositeAnalyticsService(
            listOf(
                MPFirebaseMultiPlatformModule.analytics,
                SecondaryAnalytics(),
            )
        )
        return MainViewModel(
            onboardingManager,
            alertManager,
            alertAnalytics,
            experimentManager,
            adsManager,
            featureFlags,
            PermissionAnalytics(compositeAnalyticsService),
            NotificationPermissions(AppContextHolder.context),
            AlertModule.createPromotionHelper(),
            clientConfig,
            logger,
        )
    }

    /**
     * Badge handles for the bottom tabs. They stay null until onCreate creates them, and clanTab
     * stays null when neither clan case applies, so bindings that fire while a handle is null
     * change nothing.
     */
    private var friendshipTab: BadgeDrawable? = null
    private var userReservationTab: BadgeDrawable? = null
    private var pvpMatcherTab: BadgeDrawable? = null
    private var clanTab: BadgeDrawable? = null
    private var eliteRaidsTab: BadgeDrawable? = null
    private var pvpShowdownTab: BadgeDrawable? = null

    /**
     * Held so onDestroy can dispose the billing stream subscription opened in onCreate.
     */
    private var billingSubscription: Disposable? = null

    /**
     * Turns the alert into IapPromotionArgs and opens the promoted-users destination through
     * navigateActivitySafely on the nav host.
     */
    override fun showIapPromotion(alert: Alert.IapPromotion) {
        val arguments = IapPromotionArgs(alert).toBundle()
        navigateActivitySafely(R.id.nav_host_fragment, R.id.to_promoted_users, arguments)
    }

    /**
     * displayEarnMoreCoins is always true; visible only sets autoShowRewardedVideo. So false still
     * opens the daily reward screen, just without auto-playing the video.
     */
    override fun setRewardedVideoButtonVisible(visible: Boolean) {
        val arguments = Bundle().apply {
            putBoolean("displayEarnMoreCoins", true)
            putBoolean("autoShowRewardedVideo", visible)
        }
        navigateActivitySafely(R.id.nav_host_fragment, R.id.navigation_daily_reward, arguments)
    }

    /**
     * Ignores modelClass and always returns AlertModule's RatingViewModel cast to T, so this
     * factory must only be asked for RatingViewModel.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AlertModule.createRatingViewModel() as T
        }
    }

    /**
     * Created on first use, which is showRatingPrompt.
     */
    private val alertDialogHelper: AlertDialogHelper by lazy {
        AlertDialogHelper()
    }

    // Level 33 is when notifications permission was introduced.
    private val notificationPermissionLauncher: ActivityResultLauncher<String>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // registerForActivityResult has to run before the activity reaches STARTED, which is
            // why the call sits in a field initializer. The lambdas report granted, denied and
            // blocked outcomes, and the blocked one also tells the view model through
            // onPushPermissionBlocked. The lambdas read viewModel only when a result arrives.
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                PermissionResultCallback(
                    {
                        viewModel.permissionAnalytics.reportPermissionGranted(
                            PermissionAnalytics.Screen.AppMainScreen,
                            PermissionAnalytics.Permission.PushNotification,
                        )
                    },
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                    {
                        viewModel.permissionAnalytics.reportPermissionDenied(
                            PermissionAnalytics.Screen.AppMainScreen,
                            PermissionAnalytics.Permission.PushNotification,
                        )
                    },
                    {
                        with(viewModel) {
                            permissionAnalytics.reportPermissionBlocked(
                                PermissionAnalytics.Screen.AppMainScreen,
                                PermissionAnalytics.Permission.PushNotification,
                            )
                            onPushPermissionBlocked()
                        }
                    },
                )
            )
        } else {
            // On these versions the launcher is null. showNotificationPermissionDialog never
            // reaches it here because it checks the same SDK bound.
            null
        }

    /**
     * Takes one of three paths. On 33+ when a rationale is due, it opens the in-app permission
     * screen. On 33+ otherwise, it logs the request and shows the system prompt. Below 33, it
     * shows the helper dialog driven by fallbackViewModel.
     */
    override fun showNotificationPermissionDialog(fallbackViewModel: NotificationPermissionDialogViewModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // sdk version is level 33 and above
            if (this.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // user has once denied request so provide rational to select options
                navigateActivity(
                    R.id.nav_host_fragment,
                    R.id.navigation_notification_permission,
                    flags = 0,
                )
            } else {
                // Logged before launching, so the requested event comes before whichever granted,
                // denied or blocked event the launcher callback records.
                viewModel.permissionAnalytics.reportPermissionRequested(
                    PermissionAnalytics.Screen.AppMainScreen,
                    PermissionAnalytics.Permission.PushNotification,
                )
                // The ?. only satisfies the nullable type; on this branch the SDK check above
                // means the launcher was registered.
                notificationPermissionLauncher?.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        } else {
            NotificationPermissionDialogHelper.show(this, this, fallbackViewModel)
        }
    }

    /**
     * Uses the same helper dialog as the pre-33 path, driven by the view model the caller passes.
     */
    override fun showPushPermissionBlocked(viewModel: NotificationPermissionDialogViewModel) {
        NotificationPermissionDialogHelper.show(this, this, viewModel)
    }

    override fun showMessage(message: StringDesc) {
        showToast(message, this)
    }

    override fun onPromotionSelected(definition: DialogDefinition) {
        showDialog(definition, this)
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it.
     */
    override fun onPromotionMessage(messageUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(messageUrl)))
    }

    override fun showClientConfigWarning() {
        // Shows nothing itself: it requests the Firebase instance ID and leaves the rest to
        // TokenSuccessListener.INSTANCE once that task succeeds.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenSuccessListener.INSTANCE)
    }

    override fun openProfileVerification() {
        navigateActivity(R.id.nav_host_fragment, R.id.navigation_verify_profile, flags = 0)
    }

    override fun showRatingPrompt() {
        // ViewModelProvider keeps the instance in this activity's ViewModelStore, so later prompts
        // reuse the same RatingViewModel and the factory runs only the first time.
        val vm = ViewModelProvider(this, viewModelFactory).get(RatingViewModel::class.java)
        // Routes the rating view model's events to this activity's RatingViewModelEvents methods,
        // tied to the activity's lifecycle.
        vm.events.bind(this, this)
        alertDialogHelper.showRatingAlert(this, this, vm)
    }

    override fun showMessage2(text: StringDesc) {
        // Builds the rewarded-video reminder dialog from an inflated ImageTextViewBinding, with
        // the text resolved against this context.
        val binding = ImageTextViewBinding.inflate(LayoutInflater.from(this))
        binding.lifecycleOwner = this@MainActivity
        binding.titleText.text = text.toString(this)
        val alertDialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setPositiveButtonText(StringResolver.resource(Strings.watchRewardedVideo)) {
                // The positive button asks the view model to start the daily rewarded video.
                viewModel.onWatchDailyRewardedVideoClicked()
            }
            .setNegativeButtonText(StringResolver.resource(Strings.rewardedVideoReminderOptOut)) {
                // Opting out stores isRewardedVideoAlertOptedOut in the alert preferences and then
                // logs an event; the neutral button below only logs and leaves the preference
                // unchanged.
                with(viewModel) {
                    alertManager.alertPreferences.isRewardedVideoAlertOptedOut = true
                    eventTracker.analytics.logEvent("pt_rewarded_video_reminder_opted_out")
                }
            }
            .setNeutralButtonText(StringResolver.resource(Strings.rewardedVideoReminderDismiss)) {
                with(viewModel) {
                    eventTracker.analytics.logEvent("pt_rewarded_video_reminder_dismissed")
                }
            }

        alertDialog.show()
    }

    override fun onBackPressed() {
        // With no nav host fragment found, back falls through to the default handling.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) ?: return super.onBackPressed()
        // forEach is inline, so the return inside it leaves onBackPressed itself. Any child
        // fragment that is a BaseFragment with supportsAdBanner true therefore swallows the press,
        // and super runs only when no fragment matches.
        navHostFragment.childFragmentManager
            .fragments
            .forEach { fragment ->
                if ((fragment as? BaseFragment)?.supportsAdBanner == true) return
            }
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate. Only App ordinals 0 through 4 call
        // it; any later ordinal starts without it.
        when (AppState.currentApp.ordinal) {
            0, 1, 2, 3, 4 -> installSplashScreen()
        }
        super.onCreate(savedInstanceState)

        // startActivity does not stop this method, so the rest of onCreate still runs and builds
        // the main screen beneath the onboarding screen.
        if (AppState.currentApp == App.PokeZone && !onboardingManager.isZoneOnboardingCompleted) {
            startActivity(Intent(this, ZoneOnboardingActivity::class.java))
        }

        // The !! fails at once with a NullPointerException if the layout lacks nav_view.
        val navView: BottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view)!!

        // Only PokeRaid consults the flag. For example, ClanHook inflates the explore-clans
        // variant, which lets the clan badge below attach to navigation_explore_clans.
        val bottomNavMenu = when (AppState.currentApp) {
            // The flag's element picks a menu variant; Clan falls through to the clans menu.
            App.PokeRaid -> when (viewModel.featureFlags.bottomNavigationExtraElement) {
                PokeRaidBottomNavigationExtraElement.PromotedUsers -> R.menu.bottom_nav_menu
                PokeRaidBottomNavigationExtraElement.ClanHook -> R.menu.pokeraid_bottom_nav_menu_explore_clans
                PokeRaidBottomNavigationExtraElement.PvpMatcherHook -> R.menu.pokeraid_bottom_nav_menu_pvp_matcher
                PokeRaidBottomNavigationExtraElement.EliteRaids -> R.menu.pokeraid_bottom_nav_menu_elite_raids
                else -> R.menu.pokeraid_bottom_nav_menu_clans
            }
            else -> R.menu.bottom_nav_menu
        }

        // The menu has to be inflated before setupWithNavController so there are items to link
        // with destinations.
        navView.inflateMenu(bottomNavMenu)

        // The cast assumes nav_host_fragment is a NavHostFragment. Inflating the graph by hand
        // lets the start destination be chosen at runtime before the graph is handed to the
        // controller.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
        // Mapped from the App ordinal. For example, ordinal 2 starts on active raids, and every
        // ordinal from 4 up starts on the PvP assistant.
        val startDestination = when (AppState.currentApp.ordinal) {
            0 -> R.id.navigation_zone_tools
            1 -> R.id.navigation_search_pokemon_tab
            2 -> R.id.navigation_active_raids
            3 -> R.id.navigation_friendship
            else -> R.id.navigation_pvp_assistant
        }
        graph.setStartDestination(startDestination)
        // The start destination is set first because assigning the graph navigates to it.
        navController.graph = graph

        navView.setupWithNavController(navController)
        try {
            val intent = intent
            // A launch intent carrying an action_deeplink string is turned into an ACTION_VIEW
            // intent so the nav controller can match it against the graph's deep links. A null or
            // blank value is ignored.
            val url = intent.getStringExtra("action_deeplink")
            if (url?.isNotBlank() == true) {
                val deepLinkIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url),
                )
                navController.handleDeepLink(deepLinkIntent)
            }
        } catch (e: Exception) {
            // Wrapping the failure gives the Crashlytics report this type with the original as its
            // cause, and the catch keeps a bad link from aborting onCreate.
            val exception: Throwable = FirebaseNotificationDeeplinkError(e)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }


        // Each findItem is null-checked because the menu variants above do not all contain every
        // destination, and absent items are skipped. Icons and titles come from the shared
        // drawable and string resources, replacing whatever the menu XML set.
        navView.menu.findItem(R.id.navigation_active_raids)?.apply {
            setIcon(Images.activeRaids.drawableResId)
            title = StringResolver.resource(Strings.activeRaids).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_user_reservation)?.apply {
            setIcon(Images.userReservation.drawableResId)
            title = StringResolver.resource(Strings.userReservation).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_friendship)?.apply {
            // The friendshipNew icon is used only while the friendship tracker flag is on.
            val icon = if (viewModel.featureFlags.isFriendshipTrackerEnabled()) {
                Images.friendshipNew
            } else {
                Images.friendship
            }
            setIcon(icon.drawableResId)
            title = StringResolver.resource(Strings.friendship).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_your_friends)?.apply {
            setIcon(Images.yourFriends.drawableResId)
            title = StringResolver.resource(Strings.yourFriends).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_message_box_tab)?.apply {
            // Ordinal 0 gets the alternate icon and title for the message box and every other
            // ordinal gets the default pair; the settings item below follows the same rule.
            val icon = when (AppState.currentApp.ordinal) {
                0 -> Images.messageBoxAlt
                else -> Images.messageBox
            }
            setIcon(icon.drawableResId)

            val title = when (AppState.currentApp.ordinal) {
                0 -> Strings.messageBoxAlt
                else -> Strings.messageBox
            }
            setTitle(StringResolver.resource(title).toString(this@MainActivity))
        }

        navView.menu.findItem(R.id.navigation_settings)?.apply {
            val icon = when (AppState.currentApp.ordinal) {
                0 -> Images.settingsAlt
                else -> Images.settings
            }
            setIcon(icon.drawableResId)

            val title = when (AppState.currentApp.ordinal) {
                0 -> Strings.settingsAlt
                else -> Strings.settings
            }
            setTitle(StringResolver.resource(title).toString(this@MainActivity))
        }

        navView.menu.findItem(R.id.navigation_search_pokemon)?.apply {
            setIcon(Images.searchPokemon.drawableResId)
            title = StringResolver.resource(Strings.searchPokemon).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_trader_list)?.apply {
            setIcon(Images.traderList.drawableResId)
            title = StringResolver.resource(Strings.traderList).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_pvp_assistant)?.apply {
            setIcon(Images.pvpAssistant.drawableResId)
            title = StringResolver.resource(Strings.pvpAssistant).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_pvp_history)?.apply {
            setIcon(Images.pvpHistory.drawableResId)
            title = StringResolver.resource(Strings.pvpHistory).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_user_clan_list)?.apply {
            setIcon(Images.userClanList.drawableResId)
            title = StringResolver.resource(Strings.userClanList).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_pvp_matcher_tab)?.apply {
            setIcon(Images.pvpMatcher.drawableResId)
            title = StringResolver.resource(Strings.pvpMatcher).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_elite_raids_tab)?.apply {
            setIcon(Images.eliteRaids.drawableResId)
            title = StringResolver.resource(Strings.eliteRaids).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_pvp_showdown_main)?.apply {
            setIcon(Images.pvpShowdown.drawableResId)
            title = StringResolver.resource(Strings.pvpShowdown).toString(this@MainActivity)

            // Seeded from the current value, with null counting as hidden; the binding then keeps
            // visibility in step with featureEnabled.
            isVisible = viewModel.featureEnabled.value == true
            viewModel.featureEnabled.bind(this@MainActivity) {
                isVisible = it
            }
        }

        navView.menu.findItem(R.id.navigation_zone_tools)?.apply {
            setIcon(Images.zoneTools.drawableResId)
            title = StringResolver.resource(Strings.zoneTools).toString(this@MainActivity)
        }

        navView.menu.findItem(R.id.navigation_community)?.apply {
            setIcon(Images.community.drawableResId)
            title = StringResolver.resource(Strings.community).toString(this@MainActivity)
        }

        // getOrCreateBadge attaches a badge to the item. Each badge is seeded from its LiveData's
        // current value, with null as hidden, and later changes arrive through the bindings in
        // onViewModelCreated.
        friendshipTab = navView.getOrCreateBadge(R.id.navigation_friendship).apply {
            setVisible(viewModel.friendshipBadgeVisible.value == true)
        }

        userReservationTab = navView.getOrCreateBadge(R.id.navigation_user_reservation).apply {
            setVisible(viewModel.bookingBadgeVisible.value == true)
        }

        pvpMatcherTab = navView.getOrCreateBadge(R.id.navigation_pvp_matcher_tab).apply {
            setVisible(viewModel.pvpMatcherBadgeVisible.value == true)
        }

        val pokeRaidBottomNavigationElement = viewModel.featureFlags.bottomNavigationExtraElement

        // The flag is checked before the app. ClanHook badges the explore-clans item; otherwise
        // PokeMate badges its user clan list item; any other case leaves clanTab null, so clan
        // badge updates are dropped.
        clanTab = if (pokeRaidBottomNavigationElement == PokeRaidBottomNavigationExtraElement.ClanHook) {
            navView.getOrCreateBadge(R.id.navigation_explore_clans)
        } else if (AppState.currentApp == App.PokeMate) {
            navView.getOrCreateBadge(R.id.navigation_user_clan_list)
        } else {
            null
        }
        clanTab?.setVisible(viewModel.clanBadgeVisible.value == true)

        eliteRaidsTab = navView.getOrCreateBadge(R.id.navigation_elite_raids_tab).apply {
            setVisible(viewModel.eliteRaidsBadgeVisible.value == true)
        }

        pvpShowdownTab = navView.getOrCreateBadge(R.id.navigation_pvp_showdown_main).apply {
            setVisible(viewModel.pvpShowdownBadgeVisible.value == true)
        }

        // Receives this activity on every destination change of the controller.
        navController.addOnDestinationChangedListener(MainDestinationChangedListener(this))

        // clear system notifications on app start
        if (savedInstanceState == null) {
            (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
        }

        // log completed purchases and billing errors
        billingSubscription = iabManager.notifiedProductIds
            .observableSubscribeComputation()
            .subscribe(
                onError = { error ->
                    logger.error("MainActivity", "Error: ${error.message}")
                },
                onNext = { purchase ->
                    logger.info("MainActivity", "Purchase completed $purchase", null)
                }
            )
    }

    override fun onDestroy() {
        // Disposing before super stops billing callbacks from logging after teardown; the ?.
        // covers a destroy that happens before onCreate assigned the handle.
        billingSubscription?.dispose()
        super.onDestroy()
    }

    @Suppress("TooGenericExceptionCaught")
    public override fun onNewIntent(intent: Intent) {
        // Deep links delivered to an already running instance go straight to the nav controller.
        super.onNewIntent(intent)
        try {
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.handleDeepLink(intent)
        } catch (e: Exception) {
            // Any exception, including a failed cast of the nav host, is recorded to Crashlytics
            // and the intent is otherwise dropped.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a permission change made in system settings while the activity
        // was in the background is reflected once it returns.
        viewModel.setPushPermissionUserProperty()
    }

    override fun onViewModelCreated() {
        // Binds each badge LiveData to its drawable. The ?.apply drops values that arrive while a
        // handle is still null, and onCreate makes up for that by seeding each badge from the
        // current value.
        viewModel
            .friendshipBadgeVisible
            .bind(this) { isEnabled ->
                friendshipTab?.apply {
                    setVisible(isEnabled)
                }
            }

        viewModel
            .bookingBadgeVisible
            .bind(this) { isVisible ->
                userReservationTab?.apply {
                    setVisible(isVisible)
                }
            }

        viewModel
            .pvpMatcherBadgeVisible
            .bind(this) { isVisible ->
                pvpMatcherTab?.apply {
                    setVisible(isVisible)
                }
            }

        viewModel
            .clanBadgeVisible
            .bind(this) { isVisible ->
                clanTab?.apply {
                    setVisible(isVisible)
                }
            }

        viewModel
            .eliteRaidsBadgeVisible
            .bind(this) { isVisible ->
                eliteRaidsTab?.apply {
                    setVisible(isVisible)
                }
            }

        viewModel
            .pvpShowdownBadgeVisible
            .bind(this) { isVisible ->
                pvpShowdownTab?.apply {
                    setVisible(isVisible)
                }
            }

        // Routes MainViewModel events to the Events methods implemented here.
        viewModel.events.bind(this, this)
    }

    override fun submitFeedback(appPackage: String, appUrl: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")))
        } catch (e: ActivityNotFoundException) {
            // When no activity handles the market scheme, the fallback opens appUrl instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
        }
    }

    /**
     * Exists only to tag deep-link failures from onCreate in Crashlytics, with the original
     * exception kept as the cause.
     */
    class FirebaseNotificationDeeplinkError(cause: Throwable) : Throwable(cause)

    /**
     * Read only in onCreate; the lazy delegate fetches AlertModule.onboardingManager on that first
     * access.
     */
    private val onboardingManager: OnboardingManager by lazy {
        AlertModule.onboardingManager
    }

}
