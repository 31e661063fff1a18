/*
 * Builds a view event that shows the room-creation dialog for a coin cost. The cost is formatted
 * into both the message and the positive button, and a positive click confirms creation with the
 * Coin source. The dialog has no negative button, and the neutral button's text depends on
 * createConfig.
 */
package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.network.model.PvpRoomConfig
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import app.observable.StringResolver

internal fun OnCreateBattleClicked(
    cost: Int,
    createConfig: PvpRoomConfig,
    viewModel: CreatePvpRoomViewModel,
) = fun CreatePvpRoomViewModel.ViewEvents.() {
    // Resolved but not passed to the dialog.
    StringResolver.resource(StringIds.createRoomNegative)
    showDialog(
        DialogDefinition(
            title = StringResolver.resource(StringIds.createRoomTitle),
            message = StringIds.createRoomMessage.format(cost, StringResolver.resource(StringIds.toPrimaryColor())),
            positiveButton = StringIds.createRoomCoinButton.format(cost, StringResolver.resource(StringIds.toPrimaryColor())),
            neutralButton = when {
                // When adsCreateEnabled is false the neutral text is null, but
                // onNeutralButtonClicked is still set to CreateBattleNeutralAction.
                createConfig.adsCreateEnabled -> StringResolver.resource(StringIds.createRoomAdButton)
                else -> null
            },
            negativeButton = null,
            onPositiveButtonClicked = CreateBattleCoinCostAction(viewModel, cost),
            onNeutralButtonClicked = CreateBattleNeutralAction(viewModel)
        )
    )
}
