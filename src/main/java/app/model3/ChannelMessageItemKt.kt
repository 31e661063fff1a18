/*
 * Classifies channel messages by their type code: special for news or topic, system for the code
 * "s".
 */
package app.model3

import me.dravomex.network.model.ChannelMessageItem

private val SPECIAL_TYPES: Array<String> =
  arrayOf(ChannelMessageTypes.TYPE_NEWS, ChannelMessageTypes.TYPE_CHANNEL_TOPIC)

val ChannelMessageItem.isSpecialMessage: Boolean
  get() = SPECIAL_TYPES.contains(messageType)

val ChannelMessageItem.isSystemMessage: Boolean
  get() = messageType == "s"
