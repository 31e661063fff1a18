package me.dravomex.clan.channel

import android.content.Context
import app.databinding.ClanChannelBinding
import app.databinding.ToolbarBinding
import app.databinding.ViewConversationContentBinding
import app.ui2.PropertyStatefulDataListFragment
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.model.ChannelMessageItem

/**
 * The base the clan channel screen is written against: the property-form list fragment for the
 * clan channel's view model and bindings. The screen handles its view events under its own names
 * (`showFloatingWindow`, `reportUser`, `openContent`, `onClose`, …); the view model's
 * [ClanChannelViewModel.ViewEvents] names are answered here by passing each on to them.
 */
abstract class ClanChannelListFragment :
    PropertyStatefulDataListFragment<ClanChannelViewModel, ClanChannelBinding, ViewConversationContentBinding>() {

    abstract fun showFloatingWindow(clanId: String, channelId: String)

    abstract fun reportUser(userId: Int, reason: String)

    abstract fun openContent(content: ui.text.StringDesc)

    /** The user must sign in: the screen closes to the auth screen. */
    abstract fun onClose()

    abstract fun onMessageAction(userId: Int)

    abstract fun onClanClicked(clanId: String)

    abstract fun shareUrl(url: String)

    abstract fun onMessageClicked(item: ChannelMessageItem)

    abstract fun onMessageStateChanged(item: ChannelMessageItem, isSelected: Boolean)

    abstract fun copyToClipboard(label: ui.text.StringDesc, text: String)

    fun showAsFloatingWindow(clanId: String, channelId: String) = showFloatingWindow(clanId, channelId)

    fun reportMessage(senderId: Int, senderName: String?) = reportUser(senderId, senderName.orEmpty())

    fun showMessage(message: StringDesc) = openContent(message.asText())

    fun showAuthRequired() = onClose()

    fun openProfile(userId: Int) = onMessageAction(userId)

    fun openClanInfo(clanId: String) = onClanClicked(clanId)

    fun shareLink(shareLink: String) = shareUrl(shareLink)

    fun messageTranslated(message: ChannelMessageItem) = onMessageClicked(message)

    fun showMessageActions(item: ChannelMessageItem, reportAllowed: Boolean) = onMessageStateChanged(item, reportAllowed)

    fun copyToClipboard(label: StringDesc, content: String) = copyToClipboard(label.asText(), content)
}

/** The clan channel layout's toolbar (the include `tbClanChannel`). */
val ClanChannelBinding.tbClanChannel: ToolbarBinding get() = toolbarSection

/** The text for this context, empty when it resolves to nothing. */
fun ui.text.StringDesc.toString(context: Context): String = resolve(context).orEmpty()

private fun StringDesc.asText() = object : ui.text.StringDesc {
    override fun resolve(context: Context): String = this@asText.toString(context)
}

/** The share menu item: shares the clan's link, as the view model's share action does. */
fun ClanChannelViewModel.shareClan() = onShareActionClicked()
