/*
 * Shows a dialog that offers to create the room with coins. Its message is filled in with the
 * primary currency name, and its buttons are watch-ad and cancel. Cancelling dispatches
 * showOptionsScreen through the view model's event dispatcher as a new event, so it does not act
 * on the events object passed in here.
 */
package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import currency.getPrimaryCurrencyName
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format
import app.icons.StringIds

class OnCreatePvpRoomConfirmed3_6(val viewModel: CreatePvpRoomViewModel) : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showDialog(DialogDefinition(title = StringIds.coinCreateTitle.desc(), message = StringIds.coinCreateMessage.format(StringIds.getPrimaryCurrencyName().desc()), positiveButton = StringIds.watchAdButton.desc(), negativeButton = StringIds.cancelButton.desc(), onNegativeButtonClicked = { viewModel.eventsDispatcher.dispatchEvent { showOptionsScreen() } })) })
