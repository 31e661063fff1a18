package recognition

import me.dravomex.network.model.BrideNorMessageItem

/** [isSystemMessage] in the call form the coordinator's room chat uses. */
fun BrideNorMessageItem.isSystemMessage(): Boolean = isSystemMessage
