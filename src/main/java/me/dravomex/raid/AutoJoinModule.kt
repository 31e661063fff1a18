/*
 * Builds the auto-join view model. The two screen flags pass straight through, and every other
 * constructor argument is filled from the app's module objects. RaidModule's raid manager,
 * auto-join analytics and raid config come in through the members imported from that object.
 */
package me.dravomex.raid

import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.coupon.CouponModule
import me.dravomex.experiment.ExperimentModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.iab.IabModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.raid.RaidModule.autoJoinAnalytics
import me.dravomex.raid.RaidModule.raidConfig
import me.dravomex.raid.RaidModule.raidManager
import me.dravomex.raid.autojoin.AutoJoinViewModel
import me.dravomex.reservation.ReservationModule
import me.dravomex.subscription.SubscriptionModule

/**
 * The auto-join screen's factory, moved out of RaidModule unchanged: it builds the
 * AutoJoinViewModel over RaidModule's raid manager, analytics and config.
 */
object AutoJoinModule {
  /**
   * The logger always writes to the crash reporter. On a first launch the outer dispatcher also
   * wraps an Android logger, so the logs go to the device log as well.
   */
  fun createAutoJoinViewModel(background: Boolean, splitLayout: Boolean): AutoJoinViewModel {
    // Arguments are positional, so their order must follow AutoJoinViewModel's constructor.
    // Swapping two arguments of the same type would still compile and hand the wrong value to the
    // view model.
    return AutoJoinViewModel(
        background,
        splitLayout,
        AuthModule.authManager,
        raidManager,
        SubscriptionModule.getSubscriptionManager(),
        autoJoinAnalytics,
        ReservationModule.createAnalytics(),
        SubscriptionModule.createAnalytics(),
        MPFirebaseMultiPlatformModule.crashlytics,
        raidConfig,
        CoinModule.getCoinConfig(),
        ConfigModule.featureFlags,
        AndroidDateFormatter(AppContextHolder.context),
        MetadataModule.createTextHelper(),
        CoinModule.getCoinManager(),
        CouponModule.createCouponAnalytics(),
        ExperimentModule.experimentManager,
        IabModule.createQueryHelper(),
        if (AppState.isFirstLaunch)
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
        LocaleInfo())
  }
}
