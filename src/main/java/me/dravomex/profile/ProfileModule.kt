/*
 * Holds the shared ProfileManager and builds report view models and profile analytics that feed
 * both Firebase and Flurry.
 */
package me.dravomex.profile

import alert.support.AndroidLogger
import analytics.core.CompositeAnalyticsService
import analytics2.FlurryAnalytics
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportViewModel
import report.UserReportAnalytics

object ProfileModule {

    /**
     * ProfileManagerFactory builds it on the first getProfileManager call, and later calls reuse
     * it; Kotlin's default lazy synchronizes that first build.
     */
    private val profileManager = lazy(ProfileManagerFactory)

    fun getProfileManager() = profileManager.value

    fun provideUserReportViewModel(reportInfo: UserReportInfo): UserReportViewModel {
        // On first launch the logger wraps an Android logger plus a nested Crashlytics dispatcher;
        // on other launches it wraps only Crashlytics.
        val logger = if(AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        val analytics = UserReportAnalytics(CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())))
        return UserReportViewModel(reportInfo, analytics, ProfileModule.getProfileManager(), logger)
    }

    fun provideProfileAnalytics(): ProfileAnalytics {
        return ProfileAnalytics(CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())))
    }
}
