/*
 * View event for a failed response with an unmapped code and no server message: reopens the
 * generic rank picker.
 */
package me.dravomex.battle.matcher

import app.icons.StringIds
import app.observable.StringResolver

internal val CancelServerErrorRankPicker = fun CreatePvpRoomViewModel.ViewEvents.() {
    showRankPicker(
        message = StringResolver.resource(StringIds.genericError),
    )
}
