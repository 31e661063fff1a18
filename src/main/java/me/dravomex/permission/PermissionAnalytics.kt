/*
 * Sends permission-flow analytics events through the injected AnalyticsService. Each report method
 * logs one fixed event name with the same two parameters, the string values of the given screen
 * and permission taken from the nested enums. The caller picks the stage by the method it calls
 * and the context by the enum constants it passes.
 */
package me.dravomex.permission

import analytics.core.AnalyticsService
import app.core2.AppState

class PermissionAnalytics(
    val tracker: AnalyticsService,
) {
    enum class Screen(val value: String) {
        CreateClan("create_clan"),
        ExploreClans("explore_clans"),
        ExploreGyms("explore_gyms"),
        ActiveRaids("active_raids"),
        /**
         * Built once when the enum class initializes, so it keeps the app name current at that
         * moment; later changes to AppState.currentApp do not alter it.
         */
        AppMainScreen(AppState.currentApp.appName + "_main_screen"),
    }

    enum class Permission(val value: String) {
        FineLocation("fine_location"),
        PushNotification("push_notification")
    }

    enum class UserPushPermissionState(val value: String) {
        Allowed("allowed"),
        NotAllowed("not_allowed")
    }

    fun reportPermissionRequested(screen: Screen, permission: Permission) {
        tracker.logEventWithParams(
            "pt_permission_requested",
            "screen" to screen.value,
            "permission" to permission.value,
        )
    }

    fun reportPermissionGranted(screen: Screen, permission: Permission) {
        tracker.logEventWithParams(
            "pt_permission_granted",
            "screen" to screen.value,
            "permission" to permission.value,
        )
    }

    fun reportPermissionDenied(screen: Screen, permission: Permission) {
        tracker.logEventWithParams(
            "pt_permission_denied",
            "screen" to screen.value,
            "permission" to permission.value,
        )
    }

    fun reportPermissionBlocked(screen: Screen, permission: Permission) {
        tracker.logEventWithParams(
            "pt_permission_blocked",
            "screen" to screen.value,
            "permission" to permission.value,
        )
    }
}
