/*
 * Logs one onboarding-start event whose feature and result parameters are the string values of the
 * nested enums, not their Kotlin names.
 */
package me.dravomex.alert.onboarding

import analytics.core.AnalyticsService

class OnboardingAnalytics(val analytics: AnalyticsService) {
    fun trackOnboardingStarted(feature: Feature, result: Result) = analytics.logEventWithParams(
        "pt_onboarding_started",
        "feature" to feature.value,
        "result" to result.value
    )

    enum class Feature(val value: String) {
        PvpMatcher("pvp_matcher")
    }

    enum class Result(val value: String) {
        CreateBattle("create_battle"),
        ListBattles("list_battles")
    }
}
