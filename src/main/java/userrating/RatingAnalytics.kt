/*
 * Every method builds the event name from the rating type and an outcome word, then logs through
 * the analytics service. Failed events carry a Reason value, error events a free category string,
 * and rated events the stars and tip.
 */
package userrating

import analytics.core.AnalyticsService
import me.dravomex.network.model.BrideNorRatingType

/**
 * Rating events: one name per rating type and outcome, with the details as parameters.
 */
class RatingAnalytics(private val analyticsService: AnalyticsService) {

    enum class Reason(val value: String) {
        CODE_ONE("code_one"),
        CODE_TWO("code_two"),
        SUBMIT("submit"),
        TIP_REQUIRED("tip_required"),
        SERVER_MESSAGE("server_message"),
        SERVER_ERROR("server_error")
    }

    fun logEvent(type: BrideNorRatingType, reason: Reason) {
        // Always logged under the failed outcome, whatever the reason.
        analyticsService.logEventWithParams(eventName(type, "failed"), "reason" to reason.value)
    }

    fun logError(type: BrideNorRatingType, category: String) {
        analyticsService.logEventWithParams(eventName(type, "error"), "category" to category)
    }

    fun logRated(type: BrideNorRatingType, stars: Int, tipAmount: Int?) {
        // A missing tip is logged as 0, so no tip and a zero tip look the same.
        analyticsService.logEventWithParams(eventName(type, "rated"), "stars" to stars, "tip_amount" to (tipAmount ?: 0))
    }

    fun logEmpty(type: BrideNorRatingType) {
        analyticsService.logEvent(eventName(type, "empty"))
    }

    /**
     * For example, a type named Host with outcome rated gives host_rating_rated.
     */
    private fun eventName(type: BrideNorRatingType, outcome: String) = "${type.name.lowercase()}_rating_$outcome"
}
