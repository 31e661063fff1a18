package chat

import app.model3.isSystemMessage as systemMessage
import me.dravomex.network.model.ChannelMessageItem

/** Whether the channel wrote this message itself (a join or leave notice) rather than a trainer. */
fun ChannelMessageItem.isSystemMessage(): Boolean = systemMessage
