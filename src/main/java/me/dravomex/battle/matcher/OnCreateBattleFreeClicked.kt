/*
 * Builds a view event that shows the dialog for creating a free room. It sets only a title, a
 * message formatted with a primary-colour string, and a positive button. A positive click confirms
 * creation with no source and no cost.
 */
package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.icons.StringIds
import app.ui.style.toPrimaryColor
import app.observable.StringResolver

internal fun OnCreateBattleFreeClicked(viewModel: CreatePvpRoomViewModel) =
    fun CreatePvpRoomViewModel.ViewEvents.() {
        showDialog(
            DialogDefinition(
                title = StringResolver.resource(StringIds.freeRoomTitle),
                message = StringIds.freeRoomMessage.format(StringResolver.resource(StringIds.toPrimaryColor())),
                positiveButton = StringResolver.resource(StringIds.freeRoomPositive),
                onPositiveButtonClicked = CreateBattleFreeAction(viewModel),
            )
        )
    }
