/*
 * View event for result code 3: reopens the rank picker with the generic error string.
 */
package me.dravomex.battle.matcher

import app.icons.StringIds
import app.observable.StringResolver

internal val CancelUserNotInRoomRankPicker = fun CreatePvpRoomViewModel.ViewEvents.() {
    showRankPicker(
        message = StringResolver.resource(StringIds.genericError),
    )
}
