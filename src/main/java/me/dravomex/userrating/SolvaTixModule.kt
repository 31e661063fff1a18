package me.dravomex.userrating

import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.alert.AlertModule
import me.dravomex.app.ConfigModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.userrating.UserRatingModule.createRatingClient
import me.dravomex.userrating.UserRatingModule.createRemoteConfigStore
import me.dravomex.userrating.UserRatingModule.ratingManager
import me.dravomex.userrating.rate.SolvaTixViewModel
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import alert.support.AndroidLogger

/**
 * The guest-rating screen's factory, moved out of UserRatingModule unchanged: it builds the
 * SolvaTixViewModel over UserRatingModule's rating manager, analytics client and config store.
 */
object SolvaTixModule {
    /**
     * Each call builds a new view model with its own analytics client and config store; only
     * ratingManager is shared. On first launch, logs go to AndroidLogger as well as crashlytics;
     * otherwise they go to crashlytics only.
     */
    fun createSolvaTixViewModel(brideNorRatingInfo: SanitizedBrideNorRatingInfo): SolvaTixViewModel = SolvaTixViewModel(
        brideNorRatingInfo = brideNorRatingInfo,
        ratingManager = ratingManager,
        ratingTracker = createRatingClient(),
        alertManager = AlertModule.alertManager,
        onboardingConfig = createRemoteConfigStore(),
        logger = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
        featureFlags = ConfigModule.featureFlags,
        textHelper = MetadataModule.createTextHelper()
    )
}
