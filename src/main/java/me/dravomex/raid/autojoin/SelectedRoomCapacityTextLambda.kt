package me.dravomex.raid.autojoin

import ui.text.StringDesc
import me.dravomex.network.model.RoomCapacity
import navigation.capacityLabel

/**
 * Capacity is non-null, so there is no "any" text here.
 */
data object SelectedRoomCapacityTextLambda : (RoomCapacity) -> StringDesc {
    override fun invoke(capacity: RoomCapacity): StringDesc {
        return capacity.capacityLabel
    }
}
