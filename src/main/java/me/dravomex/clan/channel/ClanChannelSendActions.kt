package me.dravomex.clan.channel

import me.dravomex.network.model.ChannelMessageResponse

/**
 * The clan channel's send button subscribes these two to the post request. They hold no state: the
 * channel is reloaded by SendTextMessageToChannelAction after a successful post.
 */
object OnSendButtonClicked1 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}

object OnSendButtonClicked2 : (ChannelMessageResponse) -> Unit {
    override fun invoke(response: ChannelMessageResponse) = Unit
}
