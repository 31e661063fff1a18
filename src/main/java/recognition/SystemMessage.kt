package recognition

import me.dravomex.network.model.BrideNorMessageItem

/** Whether [item] is a system message ([BrideNorMessageItem.isSystemMessage]), in the call form. */
fun isSystemMessage(item: BrideNorMessageItem): Boolean = item.isSystemMessage
