package recognition

import me.dravomex.network.model.BrideNorInfoResponse

/** [BrideNorInfoResponse.isRaidActive] in the two-argument form the coordinator calls: [now] in milliseconds. */
fun isRaidActive(info: BrideNorInfoResponse, now: Long): Boolean = info.isRaidActive(now)
