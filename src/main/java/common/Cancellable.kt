package common

import me.dravomex.network.model.BrideNorInfoResponse
import recognition.isRaidActive

/** The host may still cancel (close) the room: the server allows closing it and the raid is active at [now]. */
fun isCancellable(roomInfo: BrideNorInfoResponse, now: Long): Boolean =
    roomInfo.brideNor?.canClose == true && roomInfo.isRaidActive(now)
