/*
 * Logs a failed user report to the analytics service as EVENT_REPORT_FAILED, with the report type,
 * the source's request param and the reason.
 */
package report

import analytics.core.AnalyticsService
import me.dravomex.profile.report.UserReportSource

class UserReportAnalytics(val tracker: AnalyticsService) {


  fun trackReportFailed(source: UserReportSource, reportType: Int, reason: String) {
    tracker.logEventWithParams(EVENT_REPORT_FAILED,
      "report_type" to reportType,
      "source" to source.requestParam,
      "reason" to reason)
  }

}

const val EVENT_REPORT_FAILED = "pt_user_reported_failed"
