package me.dravomex.battle.matcher

import me.dravomex.network.model.BaseResultCodeResponse
import dev.icerock.moko.resources.desc.desc

/**
 * Used only when response.message is non-null and non-empty, so the server text becomes the message.
 */
internal fun CancelServerErrorMessage(
    response: BaseResultCodeResponse,
) = fun CreatePvpRoomViewModel.ViewEvents.() {
    showRankPicker(
        message = response.message!!.desc(),
    )
}
