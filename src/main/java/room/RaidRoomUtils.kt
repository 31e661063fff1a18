package room

import me.dravomex.network.model.BrideNorResponse

object RaidRoomUtils {

    /**
     * True while the room still has an invitation to give: a remaining count above zero, or no
     * count sent at all.
     */
    @JvmStatic
    fun hasInvitationLeft(brideNor: BrideNorResponse): Boolean = brideNor.remainingInvite?.let { it > 0 } ?: true
}
