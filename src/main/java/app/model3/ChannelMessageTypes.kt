/*
 * Holds the one-letter type codes for news and channel topic messages.
 */
package app.model3

object ChannelMessageTypes {
  const val TYPE_NEWS = "s"
  const val TYPE_CHANNEL_TOPIC = "t"

  val TYPES = arrayOf(TYPE_NEWS, TYPE_CHANNEL_TOPIC)
}
