/*
 * Handles the server's answer to a report request. A success logs a reported event with the report
 * type and source, shows a confirmation, and then asks the view to finish. Any other answer is
 * tracked as a server error, shows a message, and enables submitting again.
 */
package me.dravomex.profile.report

import me.dravomex.network.model.UserReportResponse
import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal class OnReportConfirmed5(
    private val viewModel: UserReportViewModel,
    private val reportType: Int
) : (UserReportResponse) -> Unit {

    override fun invoke(response: UserReportResponse) {
        when {
            response.isSuccess -> {
                viewModel.reporter.tracker.logEventWithParams(
                    "pt_user_reported",
                    "report_type" to reportType,
                    "source" to viewModel.reportInfo.reportSource.requestParam
                )
                viewModel.events.dispatchEvent { handleEvent(StringIds.reportSent.desc()) }
                viewModel.events.dispatchEvent { finish() }
            }

            else -> {
                viewModel.reporter.trackReportFailed(viewModel.reportInfo.reportSource, reportType, "server_error")
                viewModel.events.dispatchEvent {
                    // If the server gives no message, the generic failure text is shown instead.
                    handleEvent(response.message?.desc() ?: StringIds.reportFailed.desc())
                }
                viewModel.submitted.value = true
            }
        }
    }
}
