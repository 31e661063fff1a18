/*
 * Stateless function object that turns a room capacity into its display label by delegating to
 * roomCapacityLabel.
 */
package me.dravomex.raid.autojoin

import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.model.RoomCapacity
import app.raid.nav.roomCapacityLabel

data object SelectedRoomCapacityTextLambda : (RoomCapacity) -> StringDesc {
    override fun invoke(capacity: RoomCapacity): StringDesc {
        return roomCapacityLabel(capacity)
    }
}
