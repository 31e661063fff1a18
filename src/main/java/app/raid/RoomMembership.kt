package app.raid

import me.dravomex.network.model.BrideNorResponse

/** Whether the trainer [userId] is among the room's members. */
fun hasMember(room: BrideNorResponse, userId: Int?): Boolean = userId != null && room.members.orEmpty().any { it.id == userId }
