package eliteraid

import alert.support.Bindable2
import app.icons.StringIds
import app.observable.MutableObservableData
import app.trade3.OnboardingPreferences
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.format
import me.dravomex.network.model.UserEliteRaidGymItem

/**
 * One row of the user's elite raid gyms: name, trainer count and the channel's last message,
 * marked unread while that message is not the first preview message stored for the channel.
 */
class UserEliteRaidGymItemPresenter(
    private val previewCache: OnboardingPreferences,
    onItemClicked: ((UserEliteRaidGymItem) -> Unit)?
) : Bindable2<UserEliteRaidGymItem> {

    @JvmField val onItemSelected = onItemClicked

    @JvmField var selectedItem: UserEliteRaidGymItem? = null

    val gymName = MutableObservableData<String?>(null)
    val memberCountText = MutableObservableData<StringDesc?>(null)
    val lastMessageText = MutableObservableData<String?>(null)
    val hasUnreadMessages = MutableObservableData(false)

    override fun bind(item: UserEliteRaidGymItem?) {
        selectedItem = item
        gymName.value = item?.name
        memberCountText.value = StringIds.trainerCountFormat.format(item?.trainerCount ?: 0)
        val lastMessage = item?.messageInfo?.lastMessageData
        lastMessageText.value = lastMessage?.messagePayload?.messageContent
        val channelId = item?.messageInfo?.channelId
        hasUnreadMessages.value = lastMessage != null && channelId != null &&
            previewCache.getFirstPreviewMessageId(channelId) != lastMessage.id
    }
}
