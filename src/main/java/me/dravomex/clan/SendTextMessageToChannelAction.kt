/*
 * No-argument callable that reloads the channel with the given id from the clan store.
 */
package me.dravomex.clan

import app.clan.ClanStore

class SendTextMessageToChannelAction(
    private val store: ClanStore,
    private val channelId: String,
) : () -> Unit {
    override fun invoke() {
        store.loadChannel(channelId)
    }
}
