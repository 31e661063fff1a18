/*
 * Callback that refetches one channel's state, for the channel id given.
 */
package me.dravomex.elite

class SendTextMessageToChannelAction(
    private val manager: EliteRaidManager,
    private val channelId: String
) : () -> Unit {
    override fun invoke() {
        manager.fetchGymChannel(channelId)
    }
}
