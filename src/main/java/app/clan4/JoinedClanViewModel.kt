package app.clan4

import alert.support.Bindable2
import app.clan.ClanPreviewPrefs
import app.icons.StringIds
import app.observable.MutableObservableData
import auth.AuthManager
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.clan.ClanColor
import me.dravomex.clan.ClanLogo
import me.dravomex.extensions.format
import me.dravomex.network.model.UserJoinedClanItem

/**
 * One joined clan of the user's clan list: name, logo, colour, trainer count and the channel's last
 * message, marked unread while that message is not the first preview message stored for the
 * channel.
 */
class JoinedClanViewModel(
    private val authManager: AuthManager,
    private val previewStore: ClanPreviewPrefs,
    onJoinedClanClicked: (UserJoinedClanItem) -> Unit
) : Bindable2<UserJoinedClanItem> {

    @JvmField val onClick = onJoinedClanClicked

    @JvmField var joinedClanItem: UserJoinedClanItem? = null

    @JvmField val name = MutableObservableData<String?>(null)
    @JvmField val logo = MutableObservableData<ImageResource?>(ClanLogo.default.imageRes)
    @JvmField val color = MutableObservableData(ClanColor.Primary.hex)
    @JvmField val stats = MutableObservableData<StringDesc?>(null)
    @JvmField val lastMessageText = MutableObservableData<String?>(null)
    @JvmField val hasUnread = MutableObservableData(false)
    /** The signed-in user belongs to every clan of this list. */
    @JvmField val isCurrentUserMember = MutableObservableData(false)

    override fun bind(item: UserJoinedClanItem?) {
        joinedClanItem = item
        name.value = item?.name
        logo.value = ClanLogo.findByKey(item?.logo).imageRes
        color.value = item?.color ?: ClanColor.Primary.hex
        stats.value = StringIds.trainersCount.format(item?.trainerCount ?: 0, item?.maxTrainerCount ?: 0)
        val lastMessage = item?.messageInfo?.lastMessageData
        lastMessageText.value = lastMessage?.messagePayload?.messageContent
        val channelId = item?.messageInfo?.channelId
        hasUnread.value = lastMessage != null && channelId != null &&
            previewStore.getFirstPreviewMessageId(channelId) != lastMessage.id
        isCurrentUserMember.value = item != null && authManager.isLoggedIn()
    }
}
