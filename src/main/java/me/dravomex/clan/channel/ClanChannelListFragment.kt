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
 * clan channel's view model and bindings, answering the view model's events under the screen's
 * names ([ClanChannelScreenEvents]).
 */
abstract class ClanChannelListFragment :
    PropertyStatefulDataListFragment<ClanChannelViewModel, ClanChannelBinding, ViewConversationContentBinding>(),
    ClanChannelScreenEvents

/**
 * The clan channel's screen and window handle their view events under their own names
 * (`showFloatingWindow`, `reportUser`, `openContent`, `onClose`, …); the view model's
 * [ClanChannelViewModel.ViewEvents] names are answered here by passing each on to them.
 */
interface ClanChannelScreenEvents : ClanChannelViewModel.ViewEvents {

    fun showFloatingWindow(clanId: String, channelId: String)

    fun reportUser(userId: Int, reason: String)

    fun openContent(content: ui.text.StringDesc)

    /** The user must sign in: the screen closes to the auth screen (the window stops). */
    fun onClose()

    fun onMessageAction(userId: Int)

    fun onClanClicked(clanId: String)

    fun shareUrl(url: String)

    fun onMessageClicked(item: ChannelMessageItem)

    fun onMessageStateChanged(item: ChannelMessageItem, isSelected: Boolean)

    fun copyToClipboard(label: ui.text.StringDesc, text: String)

    override fun showAsFloatingWindow(clanId: String, channelId: String) = showFloatingWindow(clanId, channelId)

    override fun reportMessage(senderId: Int, senderName: String?) = reportUser(senderId, senderName.orEmpty())

    override fun showMessage(message: StringDesc) = openContent(message.asText())

    override fun showAuthRequired() = onClose()

    override fun openProfile(userId: Int) = onMessageAction(userId)

    override fun openClanInfo(clanId: String) = onClanClicked(clanId)

    override fun shareLink(shareLink: String) = shareUrl(shareLink)

    override fun messageTranslated(message: ChannelMessageItem) = onMessageClicked(message)

    override fun showMessageActions(item: ChannelMessageItem, reportAllowed: Boolean) = onMessageStateChanged(item, reportAllowed)

    override fun copyToClipboard(label: StringDesc, content: String) = copyToClipboard(label.asText(), content)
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
