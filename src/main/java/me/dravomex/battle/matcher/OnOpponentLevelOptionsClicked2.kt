/*
 * Shows a dialog built from the ads-unavailable title and message strings. It has OK as the
 * positive button and Cancel as the neutral button, and it handles the negative-click callback
 * through the view model's event dispatcher.
 */
package me.dravomex.battle.matcher

import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

class OnOpponentLevelOptionsClicked2(val viewModel: CreatePvpRoomViewModel) : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showDialog(DialogDefinition(title = StringIds.adsUnavailableTitle.desc(), message = StringIds.adsUnavailableMessage.desc(), positiveButton = StringIds.okButton.desc(), neutralButton = StringIds.cancelButton.desc(), onNegativeButtonClicked = { viewModel.eventsDispatcher.dispatchEvent { showAdsUnavailable() } })) })
