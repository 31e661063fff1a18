/*
 * Shows the rank picker, using the message from the given room-creation response as its text.
 */
package me.dravomex.battle.matcher

import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.model.CreatePvpRoomResponse

class OnCreatePvpRoomConfirmed3_7(val response: CreatePvpRoomResponse) : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showRankPicker(response.message.desc()) })
