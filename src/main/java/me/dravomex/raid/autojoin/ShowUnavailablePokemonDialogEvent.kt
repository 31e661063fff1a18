/*
 * Builds an unavailable-Pokemon dialog from a join-queue response and shows it through the
 * listener's showDialog. The title, the formatted message and the OK button are all resolved from
 * string ids.
 */
package me.dravomex.raid.autojoin

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.extensions.joinStrings
import me.dravomex.network.model.JoinQueueResponse
import app.icons.StringIds
import app.observable.StringResolver
import app.ui.style.toPrimaryColor

class ShowUnavailablePokemonDialogEvent(
    private val response: JoinQueueResponse,
    private val viewModel: AutoJoinViewModel
) : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        val title = StringResolver.resource(StringIds.unavailablePokemonTitle)
        // The message template is filled with two values: the joined Pokemon names and the
        // resource resolved from StringIds.toPrimaryColor().
        val message = format(
            StringIds.unavailablePokemonMessage,
            response.unavailablePokemon?.mapNotNull {
                viewModel.textHelper.getPokemonName(dex = it.dex, variantId = it.variant)
            }?.joinStrings() ?: "",
            StringResolver.resource(StringIds.toPrimaryColor())
        )
        val positiveButton = StringResolver.resource(StringIds.okButton)

        listener.showDialog(
            DialogDefinition(
                title = title,
                message = message,
                positiveButton = positiveButton
            )
        )
    }
}
