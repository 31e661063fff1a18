/*
 * Builds a confirmation dialog for removing a clan member, with the member's username in both the
 * title and the message.
 */
package me.dravomex.clan.info

import alert.support.DialogDefinition
import me.dravomex.clan.info.ClanInfoViewModel.ViewEvents
import me.dravomex.extensions.format
import me.dravomex.network.model.ClanMemberItem
import dev.icerock.moko.resources.desc.desc as resource
import app.icons.StringIds

class OnKickActionClicked1(
	private val clanMember: ClanMemberItem,
	private val viewModel: ClanInfoViewModel) : (ViewEvents) -> Unit
{
	// Both the positive and negative buttons call kickTrainer for the same member and differ only
	// in the flag passed: false for positive, true for negative. No handler is passed for the
	// neutral button.
	override fun invoke(events: ViewEvents) = events.showDialog(
		DialogDefinition(
			title = StringIds.kickMemberDialogTitle.format(clanMember.username.orEmpty()),
			message = StringIds.kickMemberDialogMessage.format(clanMember.username.orEmpty()),
			positiveButton = StringIds.kickMemberDialogPositiveButton.resource(),
			negativeButton = StringIds.kickMemberDialogNegativeButton.resource(),
			neutralButton = StringIds.dialogNeutralButton.resource(),
			onPositiveButtonClicked = {
				viewModel.kickTrainer(
					clanMember,
					false)
			},
			onNegativeButtonClicked = {
				viewModel.kickTrainer(
					clanMember,
					true)
			}))
}
