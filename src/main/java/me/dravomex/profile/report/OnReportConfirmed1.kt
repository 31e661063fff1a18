/*
 * Tells the view that no report option was chosen, passing a fixed message to handleEvent.
 */
package me.dravomex.profile.report

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal object OnReportConfirmed1 : (UserReportViewModel.ViewEvents) -> Unit {

    override fun invoke(viewEvents: UserReportViewModel.ViewEvents) =
        viewEvents.handleEvent(StringIds.reportOptionMissing.desc())
}
