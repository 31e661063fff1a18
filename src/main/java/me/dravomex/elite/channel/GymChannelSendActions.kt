package me.dravomex.elite.channel

import me.dravomex.network.model.BaseResultCodeResponse

/**
 * The gym channel's send button subscribes these two to the post request. They hold no state: the
 * channel is reloaded by SendTextMessageToChannelAction after a successful post.
 */
object OnSendButtonClicked1 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}

object OnSendButtonClicked2 : (BaseResultCodeResponse) -> Unit {
    override fun invoke(response: BaseResultCodeResponse) = Unit
}
