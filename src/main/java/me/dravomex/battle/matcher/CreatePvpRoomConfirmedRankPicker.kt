/*
 * View event that reopens the rank picker with the generic error string.
 */
package me.dravomex.battle.matcher

import app.icons.StringIds
import app.observable.StringResolver

internal val CreatePvpRoomConfirmedRankPicker = fun CreatePvpRoomViewModel.ViewEvents.() {
    showRankPicker(
        message = StringResolver.resource(StringIds.genericError),
    )
}
