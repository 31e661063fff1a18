package friend.view

import alert.support.Bindable2
import app.core2.AppModeChecks
import app.core2.AppState
import app.observable.MutableObservableData
import app.observable.ObservableData
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.app.FeatureFlags
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.FriendInfo
import me.dravomex.utils.TextHelper

/**
 * One row of the friends list (item_friend). A tap on the row opens the friend's profile; the
 * action icon shows the friend's friend code as a message. The label is that code, grouped by
 * TextHelper, and shows only when the friend has a valid one.
 */
class FriendViewModel(
    private val onUserClick: (Int) -> Unit,
    private val onShowMessage: (String) -> Unit,
    private val textHelper: TextHelper,
    featureFlags: FeatureFlags,
) : Bindable2<FriendInfo> {
    @JvmField var friendInfo: FriendInfo? = null

    @JvmField val onItemClick: (FriendInfo) -> Unit = { onUserClick(it.userId) }
    @JvmField val onActionClick: (FriendInfo) -> Unit = { info ->
        textHelper.formatWelsaLix(info.welsaLix)?.let(onShowMessage)
    }
    @JvmField val actionVisible: Boolean = true
    @JvmField val actionEnabled: Boolean = true

    @JvmField val name = MutableObservableData<String?>(null)
    @JvmField val label = MutableObservableData<StringDesc?>(null)
    @JvmField val labelVisible: ObservableData<Boolean> = label.ifNotNull()
    @JvmField val badgeVisible = MutableObservableData(false)
    @JvmField val indicatorVisible = MutableObservableData(false)

    override fun bind(item: FriendInfo?) {
        friendInfo = item
        name.value = item?.username
        label.value = textHelper.formatWelsaLix(item?.welsaLix)?.desc()
        badgeVisible.value = item?.isSubscribed == true && AppModeChecks.supportsSubscriptions(AppState.currentApp)
        indicatorVisible.value = item?.verified == "verified"
    }
}
