package helpers

import me.dravomex.network.model.BrideNorResponse

/** True when [userId] is a member of the room and its owner (the host). */
fun isRaidRoomHost(room: BrideNorResponse, userId: Int?): Boolean =
    room.members?.any { it.id == userId && it.isOwner == true } == true
