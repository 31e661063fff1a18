package messaging

import me.dravomex.network.model.BrideNorMessageItem

/** Whether the room message is the room's own (joins, leaves, state changes), under the name the dashboard window imports. */
fun isSystemMessage(item: BrideNorMessageItem): Boolean = recognition.isSystemMessage(item)
