/*
 * Logs hook events through the injected AnalyticsService, sending each enum's string value as the
 * parameter, so renaming an entry leaves the logged data unchanged.
 */
package me.dravomex.alert.hook

import analytics.core.AnalyticsService

class HookAnalytics(private val analytics: AnalyticsService) {

    fun trackHookShown(name: HookName) = analytics.logEventWithParams(
        "pt_hook_shown",
        "hook_name" to name.value,
    )

    /**
     * A triggered event records both the hook name and where it leads.
     */
    fun trackHookTriggered(name: HookName, destination: HookDestination) = analytics.logEventWithParams(
        "pt_hook_triggered",
        "hook_name" to name.value,
        "hook_destination" to destination.value,
    )

    enum class HookName(val value: String) {
        PvpMatcher("pvp_matcher"),
        Clan("clan")
    }

    enum class HookDestination(val value: String) {
        Market("market"),
        App("app")
    }

}
