/*
 * Handles a failed report request by recording the failure with its error category, showing a
 * generic failure message through the events dispatcher, and then enabling submitting again.
 */
package me.dravomex.profile.report

import app.util.errorCategory
import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal class OnReportConfirmed4(
    private val viewModel: UserReportViewModel,
    private val reportType: Int
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.reporter.trackReportFailed(viewModel.reportInfo.reportSource, reportType, errorCategory(throwable))
        viewModel.events.dispatchEvent { handleEvent(StringIds.reportFailed.desc()) }
        // Setting this back lets the user retry after the failure.
        viewModel.submitted.value = true
    }
}
