/*
 * Holds the display state of one conversation row. bind takes a ConversationItem or null and
 * writes the user name, last message text, formatted time, unread flag and highlight flag into
 * mutable sources, each exposed again as a read-only ObservableData for binding.
 */
package conversation

import alert.support.Bindable2
import alert.support.DateFormatting
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.ConversationItem
import me.dravomex.network.model.ConversationUser
import app.observable.ObservableData as d_2
import app.observable.MutableObservableData as f_2

class ConversationItemState(
    val dateUtils: DateFormatting,
    val onItemClicked: ((ConversationItem) -> Unit)?,
    val onConversationUserClicked: (ConversationUser) -> Unit,
    val featureFlags: FeatureFlags
) : Bindable2<ConversationItem> {

    var item: ConversationItem? = null

    /**
     * Each pair is one mutable source that only bind writes, plus a read-only view of the same
     * object for observers.
     */
    val userNameSource = f_2<String?>(null)
    val userName: d_2<String?> = userNameSource

    val messageTextSource = f_2<String?>(null)
    val messageText: d_2<String?> = messageTextSource

    val timeSource = f_2<String?>(null)
    val time: d_2<String?> = timeSource

    val unreadSource = f_2(false)
    val unread: d_2<Boolean> = unreadSource

    val highlightedSource = f_2(false)
    val highlighted: d_2<Boolean> = highlightedSource

    override fun bind(item: ConversationItem?) {
        this.item = item
        val user = item?.otherUser
        userNameSource.setValue(if (item != null && user != null) user.username else null)
        val b = item?.lastMessage
        messageTextSource.setValue(if (item != null && b != null) b.messageContent else null)
        // The numeric seconds timestamp wins and is widened to Long before the multiply, so
        // 3,000,000 seconds becomes 3,000,000,000 ms, which is past the 32-bit Int maximum. Only
        // when it is null is the sendDate string localized, and with neither the time is null.
        val str = item?.lastMessage?.sendDateTimestampSeconds
            ?.let { timestampSeconds -> dateUtils.formatShortDateTime(timestampSeconds.toLong() * 1000) }
            ?: item?.lastMessage?.sendDate?.let { dateString -> dateUtils.localizeHttpDate(dateString) }
        timeSource.setValue(str)
        // Unread needs a last message that is not read, and highlighted needs a subscribed other
        // user; a null item gives false for both.
        unreadSource.setValue(item != null && b != null && !b.isRead)

        highlightedSource.setValue(item != null && user != null && user.isSubscribed)
    }

}
