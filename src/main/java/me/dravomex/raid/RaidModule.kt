/*
 * Wires the raid screens' view models and helpers by hand, taking collaborators from sibling
 * modules such as AuthModule, MetadataModule, ConfigModule and the Firebase module. Factory
 * functions pass their screen arguments (raid id, layout flags, counter data) first, then freshly
 * built dependencies. Every getter-backed property builds a new object on each read, so two view
 * models built in turn get distinct RaidAnalytics, RaidConfig and RaidRepository instances. The
 * one shared piece of state is the RaidManager, built lazily once and handed to every factory that
 * asks for it. Preference-backed stores read AppContextHolder.context when they are built, not
 * when the object loads.
 */
package me.dravomex.raid

import android.content.Context
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import bridenor.GuestPreferences
import bridenor.SomethingWentWrongViewModel
import app.core2.AppContextHolder
import app.core2.AppState
import counter.details.CounterDetailsViewModel
import app.floating.FloatingWindowAnalytics
import kotlin.Lazy
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.coupon.CouponModule
import me.dravomex.experiment.ExperimentModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.IabModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.CounterInformation
import me.dravomex.raid.active.announcement.AnnouncementConfig
import me.dravomex.raid.autojoin.AutoJoinAnalytics
import me.dravomex.raid.bounty.BountyConfig
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardChatViewModel
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardViewModel
import me.dravomex.raid.coordinator.info.RaidCoordinatorInfoViewModel
import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersViewModel
import me.dravomex.raid.member.BrideNorMembersViewModel
import me.dravomex.reservation.ReservationModule
import me.dravomex.subscription.SubscriptionModule
import me.dravomex.translation.TranslationModule
import network.NetworkFactory
import network.NetworkRequestManager
import onboarding.OnboardingConfig
import app.store.PreferenceStore
import app.store.SharedPreferencesStore
import app.metadata.query.PokemonTypeStyles
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import alert.support.StringResourceMapper

/**
 * Holds no state apart from raidManagerLazy, whose block runs at most once even when several
 * threads read raidManager together, since Kotlin's default lazy is synchronized.
 */
object RaidModule {
  /**
   * Builds the counter detail view model from the given counter data and a new PokemonTypeStyles.
   * The log dispatcher is chosen at each call: when AppState.isFirstLaunch is true, an
   * AndroidLogger sits ahead of a nested crashlytics-only dispatcher; otherwise only the
   * crashlytics dispatcher is used. The same expression repeats in every view-model factory below,
   * so a change to the logging setup must be made in each copy.
   */
  fun createCounterViewModel(counterInformation: CounterInformation): CounterDetailsViewModel {
    return CounterDetailsViewModel(
        counterInformation,
        PokemonTypeStyles(),
        if (AppState.isFirstLaunch)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
  }

  /** A new something-went-wrong view model, for the sheet's view model factory. */
  val raidCoordinatorApi: SomethingWentWrongViewModel get() = createRaidCoordinatorApi()

  /**
   * Backs raidCoordinatorApi, so each read of that property yields an independent view model whose
   * only dependency is a log dispatcher chosen by the first-launch rule.
   */
  fun createRaidCoordinatorApi(): SomethingWentWrongViewModel {
    return SomethingWentWrongViewModel(
        if (AppState.isFirstLaunch)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
  }

  /**
   * Builds the chat view model for one raid from the shared raidManager, a conversation API fresh
   * from ConversationModule, and TranslationModule's manager with new translation analytics. The
   * date formatter is bound to the application context read at this call.
   */
  fun createRaidCoordinatorDashboardChatViewModel(
      raidId: Int
  ): RaidCoordinatorDashboardChatViewModel {
    return RaidCoordinatorDashboardChatViewModel(
        raidId,
        AndroidDateFormatter(AppContextHolder.context),
        raidManager,
        ConversationModule.createConversationApi(),
        MPFirebaseMultiPlatformModule.crashlytics,
        LocaleInfo(),
        TranslationModule.translationManager,
        TranslationModule.getTranslationAnalytics(),
        ConfigModule.featureFlags,
        AuthModule.authManager,
        if (AppState.isFirstLaunch)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
  }

  /**
   * GuestPreferences here sits on the private "raid_coordinator" preferences file. Android returns
   * the same SharedPreferences object for the same name within a process, so separate dashboard
   * view models share one stored set of values even though each gets its own store wrapper. The
   * text helper and Pokémon search index are created anew for each view model.
   */
  fun createRaidCoordinatorDashboardViewModel(raidId: Int): RaidCoordinatorDashboardViewModel {
    return RaidCoordinatorDashboardViewModel(
        raidId,
        raidManager,
        GuestPreferences(
            SharedPreferencesStore(
                AppContextHolder.context.getSharedPreferences(
                    "raid_coordinator", Context.MODE_PRIVATE)),
            AuthModule.authManager),
        MetadataModule.createTextHelper(),
        raidConfig,
        AndroidDateFormatter(AppContextHolder.context),
        LocaleInfo(),
        MetadataModule.createPokemonSearchIndex(),
        MPFirebaseMultiPlatformModule.crashlytics,
        raidAnalytics,
        AuthModule.authManager,
        ConfigModule.featureFlags,
        if (AppState.isFirstLaunch)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
  }

  /**
   * Unlike the other factories, this constructor takes the log dispatcher fourth, ahead of the
   * text helper. Arguments are positional, so any reordering must follow the constructor. It gets
   * a new RaidRepository but no RaidManager.
   */
  fun createRaidCoordinatorInfoViewModel(raidId: Int): RaidCoordinatorInfoViewModel {
    return RaidCoordinatorInfoViewModel(
        raidId,
        AuthModule.authManager,
        raidRepository,
        if (AppState.isFirstLaunch)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
        MetadataModule.createTextHelper(),
        AndroidDateFormatter(AppContextHolder.context),
        StringResourceMapper())
  }

  /**
   * Passes both a new raidRepository and the shared raidManager. The RaidManager keeps the
   * repository it captured on first use, so the two are different instances. Crashlytics reaches
   * this view model twice: inside the log dispatcher and as a direct argument.
   */
  fun createRaidCoordinatorMembersViewModel(raidId: Int): RaidCoordinatorMembersViewModel {
    return RaidCoordinatorMembersViewModel(
        raidId,
        AuthModule.authManager,
        raidRepository,
        raidManager,
        raidAnalytics,
        if (AppState.isFirstLaunch)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
        MPFirebaseMultiPlatformModule.crashlytics,
        MetadataModule.createTextHelper(),
        AndroidDateFormatter(AppContextHolder.context),
        StringResourceMapper(),
        ConfigModule.featureFlags)
  }

  /**
   * splitLayout and chatScreenVisible pass straight through after raidId. The
   * FloatingWindowAnalytics built here wraps a CompositeAnalyticsService over Firebase analytics
   * and a new FlurryAnalytics, in that list order.
   */
  fun createRaidCoordinatorViewModel(
      raidId: Int,
      splitLayout: Boolean,
      chatScreenVisible: Boolean
  ): RaidCoordinatorViewModel {
    return RaidCoordinatorViewModel(
        raidId,
        splitLayout,
        chatScreenVisible,
        raidManager,
        raidAnalytics,
        raidConfig,
        FloatingWindowAnalytics(
            CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics()))),
        MetadataModule.createTextHelper(),
        ConfigModule.featureFlags,
        AuthModule.authManager,
        AndroidDateFormatter(AppContextHolder.context),
        MPFirebaseMultiPlatformModule.crashlytics,
        MetadataModule.createPokemonSearchIndex(),
        if (AppState.isFirstLaunch)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
  }

  /**
   * Uses the same dependency set and order as createRaidCoordinatorMembersViewModel, with isHost
   * inserted after raidId.
   */
  fun createBrideNorMembersViewModel(
      raidId: Int,
      isHost: Boolean
  ): BrideNorMembersViewModel {
    return BrideNorMembersViewModel(
        raidId,
        isHost,
        AuthModule.authManager,
        raidRepository,
        raidManager,
        raidAnalytics,
        if (AppState.isFirstLaunch)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
        MPFirebaseMultiPlatformModule.crashlytics,
        MetadataModule.createTextHelper(),
        AndroidDateFormatter(AppContextHolder.context),
        StringResourceMapper(),
        ConfigModule.featureFlags)
  }

  /**
   * A custom getter with no backing field constructs a new BountyConfig over the shared remote
   * config on every read, so a caller that wants one instance must keep the result.
   */
  val bountyConfig: BountyConfig
    get() = BountyConfig(
        MPFirebaseMultiPlatformModule.remoteConfig,
        MPFirebaseMultiPlatformModule.crashlytics
    )

  /**
   * Each read makes a new store wrapper over the "bounty_storage" file. Stored data carries across
   * wrappers because Android caches SharedPreferences by name.
   */
  val bountyStorage: PreferenceStore
    get() = SharedPreferencesStore(
        AppContextHolder.context.getSharedPreferences(
            "bounty_storage", Context.MODE_PRIVATE
        )
    )

  /**
   * Like bountyConfig, a new instance on every read, over the same remote config and crashlytics.
   */
  val announcementConfig: AnnouncementConfig
    get() = AnnouncementConfig(
        MPFirebaseMultiPlatformModule.remoteConfig,
        MPFirebaseMultiPlatformModule.crashlytics
    )

  /**
   * Each read makes a new wrapper over the "announcement_storage" preferences file.
   */
  val announcementStorage: PreferenceStore
    get() = SharedPreferencesStore(
        AppContextHolder.context.getSharedPreferences(
            "announcement_storage", Context.MODE_PRIVATE
        )
    )

  /**
   * Each read builds a fresh composite of Firebase analytics and a new FlurryAnalytics.
   */
  val autoJoinAnalytics: AutoJoinAnalytics
    get() = AutoJoinAnalytics(
        CompositeAnalyticsService(
            listOf(
                MPFirebaseMultiPlatformModule.analytics,
                FlurryAnalytics()
            )
        )
    )

  /**
   * Read once by each factory that needs it, and no factory caches it, so every view model holds
   * its own RaidAnalytics.
   */
  val raidAnalytics: RaidAnalytics
    get() = RaidAnalytics(
        CompositeAnalyticsService(
            listOf(
                MPFirebaseMultiPlatformModule.analytics,
                FlurryAnalytics()
            )
        )
    )

  /**
   * Each read gives a new RaidConfig; factories read it per view model.
   */
  val raidConfig: RaidConfig
    get() = RaidConfig(
        MPFirebaseMultiPlatformModule.remoteConfig,
        MPFirebaseMultiPlatformModule.crashlytics
    )

  /**
   * Each read creates a new trade service and request manager through NetworkFactory.
   */
  val raidRepository: RaidRepository
    get() = RaidRepository(NetworkFactory.createTradeService(), NetworkFactory.createRequestManager())

  /**
   * Holds the only cached dependency. The block runs on the first raidManager read, capturing one
   * raidRepository instance and the "autojoin_storage" preferences; later repository reads do not
   * change it. If the block throws, the lazy keeps no value and retries on the next read.
   */
  private val raidManagerLazy: Lazy<RaidManager> = lazy {
    RaidManager(
      raidRepository,
      NetworkRequestManager(
        OnboardingConfig(
          MPFirebaseMultiPlatformModule.remoteConfig,
          3
        )
      ),
      SharedPreferencesStore(
        AppContextHolder.context.getSharedPreferences(
          "autojoin_storage", Context.MODE_PRIVATE
        )
      )
    )
  }

  /**
   * Every factory and caller that reads this gets the same RaidManager.
   */
  val raidManager: RaidManager
    get() = raidManagerLazy.value
}
