/*
 * Asks the user to confirm a chosen gym team before storing it. The message and the positive
 * button both include the team's display text. Only the positive button writes selectedGymTeam, so
 * cancelling keeps the earlier team.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import app.icons.StringIds
import app.navigation2.getIconForGymTeam
import app.observable.StringResolver
import me.dravomex.extensions.format
import me.dravomex.network.model.GymTeam

@Suppress("FunctionName")
class GymTeamSelectedAction(
    private val gymTeam: GymTeam,
    private val model: RoomSettingViewModel
) : (RoomSettingViewModel.ViewEvents) -> Unit {
    override fun invoke(events: RoomSettingViewModel.ViewEvents) {
        // Computed once so the message and the button show the same text.
        val gymTeamText = getIconForGymTeam(gymTeam)
        events.showDialog(
            DialogDefinition(
                message = format(StringIds.gymTeamConfirmMessage, gymTeamText),
                positiveButton = format(
                    StringIds.gymTeamConfirmButton, gymTeamText
                ),
                negativeButton = StringResolver.resource(StringIds.cancelButton),
                onPositiveButtonClicked = {
                    model.selectedGymTeam.value = gymTeam
                }
            )
        )
    }
}
