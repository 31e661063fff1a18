/*
 * View event for result code 2: reopens the rank picker with the generic error string.
 */
package me.dravomex.battle.matcher

import app.icons.StringIds
import app.observable.StringResolver

internal val CancelRoomIsFullRankPicker = fun CreatePvpRoomViewModel.ViewEvents.() {
    showRankPicker(
        message = StringResolver.resource(StringIds.genericError),
    )
}
