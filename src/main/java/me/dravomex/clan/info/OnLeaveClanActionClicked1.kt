/*
 * Builds a confirmation dialog for leaving the given clan, naming it in the title and the message.
 */
package me.dravomex.clan.info

import alert.support.DialogDefinition
import me.dravomex.clan.info.ClanInfoViewModel.ViewEvents
import me.dravomex.extensions.format
import me.dravomex.network.model.ClanInfo
import dev.icerock.moko.resources.desc.desc as resource
import app.icons.StringIds

class OnLeaveClanActionClicked1(
	private val clan: ClanInfo,
	private val viewModel: ClanInfoViewModel) : (ViewEvents) -> Unit
{
	// Only the positive button has a handler: a bound reference to onLeaveClanConfirmed on the
	// captured view model. No handler is passed for the neutral button.
	override fun invoke(events: ViewEvents) = events.showDialog(
		DialogDefinition(
			title = StringIds.leaveClanDialogTitle.format(clan.name.orEmpty()),
			message = StringIds.leaveClanDialogMessage.format(clan.name.orEmpty()),
			positiveButton = StringIds.leaveClanDialogPositiveButton.resource(),
			neutralButton = StringIds.dialogNeutralButton.resource(),
			onPositiveButtonClicked = viewModel::onLeaveClanConfirmed))
}
