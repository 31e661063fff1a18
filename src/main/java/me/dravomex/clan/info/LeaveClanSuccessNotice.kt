/*
 * Tells the user they left the clan, then sets loading to true. The clan name comes from the view
 * model's observed response at the moment the event runs, and is empty when there is no value or
 * no clan.
 */
package me.dravomex.clan.info

import me.dravomex.extensions.format
import app.raid3.BrideNorUtilsKt
import app.icons.StringIds

internal class LeaveClanSuccessNotice(private val viewModel: ClanInfoViewModel) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showError(
            StringIds.leaveClanSucceeded.format((BrideNorUtilsKt.getValueOrNull(viewModel.observableResponse.value)?.clan?.name ?: ""))
        )
        viewEvents.setLoading(true)
    }
}
