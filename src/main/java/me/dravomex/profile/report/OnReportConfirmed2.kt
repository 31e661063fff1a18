/*
 * Tells the view that the chosen option needs free text that is empty, via handleEvent.
 */
package me.dravomex.profile.report

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal object OnReportConfirmed2 : (UserReportViewModel.ViewEvents) -> Unit {

    override fun invoke(viewEvents: UserReportViewModel.ViewEvents) =
        viewEvents.handleEvent(StringIds.reportTextMissing.desc())
}
