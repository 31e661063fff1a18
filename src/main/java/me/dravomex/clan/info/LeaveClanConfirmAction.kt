/*
 * Asks the user to confirm leaving a clan. The title and message are both formatted with the clan
 * name, or with an empty string when the name is null. Only the positive button gets a handler,
 * viewModel.onLeaveClanConfirmed, so the leave request starts only from that button.
 */
package me.dravomex.clan.info

import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import me.dravomex.network.model.ClanInfo
import app.icons.StringIds

internal class LeaveClanConfirmAction(
    private val clan: ClanInfo,
    private val viewModel: ClanInfoViewModel
) : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        val title = StringIds.leaveClanConfirmTitle.format(clan.name ?: "")
        val message = StringIds.leaveClanConfirmMessage.format(clan.name ?: "")
        // The bound method reference keeps this viewModel instance, so confirmation runs on the
        // same view model that dispatched the event.
        viewEvents.showDialog(
            DialogDefinition(
                title,
                message,
                positiveButton = StringIds.leaveClanConfirmPositiveButton.desc(),
                neutralButton = StringIds.leaveClanConfirmNeutralButton.desc(),
                onPositiveButtonClicked = viewModel::onLeaveClanConfirmed
            )
        )
    }
}
