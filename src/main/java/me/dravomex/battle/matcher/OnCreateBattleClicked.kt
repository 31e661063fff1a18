package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.network.model.PvpRoomConfig
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import app.observable.StringResolver

/**
 * cost feeds both the message and button text and the Coin create call, so the shown and charged
 * amounts match.
 */
internal fun OnCreateBattleClicked(
    cost: Int,
    createConfig: PvpRoomConfig,
    viewModel: CreatePvpRoomViewModel,
) = fun CreatePvpRoomViewModel.ViewEvents.() {
    // Resolved but not passed to the dialog.
    StringResolver(StringIds.createRoomNegative)
    showDialog(
        DialogDefinition(
            title = StringResolver(StringIds.createRoomTitle),
            message = StringIds.createRoomMessage.format(cost, StringResolver(StringIds.instance.toPrimaryColor())),
            positiveText = StringIds.createRoomCoinButton.format(cost, StringResolver(StringIds.instance.toPrimaryColor())),
            neutralText = when {
                // When ads creation is off, a null neutralText leaves out that button, though its
                // handler is still set.
                createConfig.adsCreateEnabled -> StringResolver(StringIds.createRoomAdButton)
                else -> null
            },
            negativeText = null,
            onPositiveButtonPressed = CreateBattleCoinCostAction(viewModel, cost),
            onNeutralButtonPressed = CreateBattleNeutralAction(viewModel)
        )
    )
}
