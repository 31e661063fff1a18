/*
 * Shows the rank picker with the generic error text as its message.
 */
package me.dravomex.battle.matcher

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object OnCreatePvpRoomConfirmed3_3 : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showRankPicker(StringIds.genericError.desc()) })
