/*
 * Builds a dialog from a loaded clan response and passes it to showError on the view events. Each
 * instance is a function of ViewEvents, so the dialog is only built when the caller invokes it.
 */
package me.dravomex.clan.info

import alert.support.DialogDefinition
import me.dravomex.clan.info.ClanInfoViewModel.ViewEvents
import me.dravomex.extensions.format
import me.dravomex.network.model.ClanResponse
import resources.resource
import app.icons.StringIds
import style.toPrimaryColor

class OnDataLoaded3(
	private val response: ClanResponse,
	private val model: ClanInfoViewModel) : (ViewEvents) -> Unit
{
	override fun invoke(events: ViewEvents) = events.showError(
		DialogDefinition(
			title = StringIds.clanInfoDialogTitle.resource(),
			message = StringIds.clanInfoDialogMessage.format(response.clan.name.orEmpty(), StringIds.toPrimaryColor().resource()),
			positiveButton = StringIds.clanInfoDialogPositiveButton.resource(),
			neutralButton = StringIds.clanInfoDialogNeutralButton.resource(),
			onPositiveButtonClicked = OnDataLoaded3_1(model)))
}
