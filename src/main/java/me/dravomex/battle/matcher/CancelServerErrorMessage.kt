package me.dravomex.battle.matcher

import me.dravomex.network.model.BaseResultCodeResponse
import text.hardString

/**
 * Used only when response.message is non-null and non-empty, so the server text becomes the title.
 */
internal fun CancelServerErrorMessage(
    response: BaseResultCodeResponse,
) = fun CreatePvpRoomViewModel.ViewEvents.() {
    showRankPicker(
        title = response.message.hardString,
    )
}
