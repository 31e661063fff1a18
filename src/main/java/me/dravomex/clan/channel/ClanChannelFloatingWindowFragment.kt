/*
 * Shows a clan channel's messages in a floating window run by a FloatingWindowService, using
 * ClanChannelViewModel built from the Args ids. onViewModelReady binds the view model's events
 * with this window as the ViewEvents receiver, so report, share, copy and URL requests arrive
 * here. Navigation goes through the service: reports open another floating window through
 * service.show, and closing or finishing stops the service. markViewCreated attaches a scroll
 * check to the messages source that keeps the list at the top while the user is already near it.
 */
package me.dravomex.clan.channel

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.clan.channel.ScrollHelper
import app.floating.FloatingWindowArgs
import app.floating.FloatingWindowFragmentDirection
import app.icons.DrawableIds
import app.icons.StringIds
import app.observable.StringResolver
import app.model3.isSystemMessage
import app.resources.drawableResId
import app.ui.common.showToast
import app.viewmodel.ScopedViewModel
import com.safedk.android.utils.Logger
import dev.icerock.moko.mvvm.utils.a
import kotlinx.parcelize.Parcelize
import me.dravomex.auth.AuthModule
import me.dravomex.clan.ClanModule
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.ChannelMessageItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.clan.channel.ClanChannelFloatingListWindow as BaseStatefulDataListFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R
import report.UserReportWindow
import ui.text.StringDesc

class ClanChannelFloatingWindowFragment(service: FloatingWindowService, private val args: Args) :
    BaseStatefulDataListFloatingWindowFragment(service), ClanChannelViewModel.ViewEvents {

    /**
     * Created on first use and then reused, so every ScrollHelper.scrollTo call gets the same
     * Handler bound to the main Looper.
     */
    private val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Parcelable so it can travel in a Bundle; ClanChannelFragment.showFloatingWindow builds one
     * under the "fragment_args" key.
     */
    @Parcelize
    data class Args(
        val clanId: String,
        val channelId: String
    ) : FloatingWindowArgs

    override fun showFloatingWindow(clanId: String, channelId: String) {
    }

    override fun reportUser(userId: Int, reason: String) {
        // The report form opens as a separate floating window named "user_report" instead of
        // through fragment navigation.
        service.show(
            FloatingWindowFragmentDirection(
                "user_report",
                UserReportWindow.Args(
                    UserReportInfo(UserReportSource.CLAN_CHANNEL, null, userId, reason)
                )
            )
        )
    }

    override fun markViewCreated() {
        super.markViewCreated()
        viewModel.responseState.subscribe(service)
        // The list parameter is unused; the layout manager is read from recyclerView each time and
        // must be a LinearLayoutManager, or the cast throws.
        viewModel.messages.a(service) { list ->
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Example: first fully visible index 1 scrolls to 0, while index 5 leaves the position
            // alone; -1, returned when no row is fully visible, also passes the check and scrolls.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() < 2) {
                ScrollHelper.scrollTo(layoutManager, 0, mainHandler.value)
            }
        }
    }

    override fun setupMenu() {
        // Without a context the method returns early, so the menu gets neither the share icon nor
        // the click listener.
        val ctx = this.context ?: return
        toolbar.menu.findItem(R.id.action_share_clan)?.apply {
            icon = ContextCompat.getDrawable(ctx, drawableResId(DrawableIds.share))
        }
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_share_clan) {
                viewModel.shareClan()
                true
            } else {
                // Any item other than share is reported as not consumed.
                false
            }
        }
    }

    override fun openContent(content: StringDesc) {
        val ctx = this.context ?: return
        content.showToast(ctx)
    }

    override fun onClose() {
        service.stopSelf()
    }

    override fun findToolbar() {
        super.findToolbar()
        toolbar.inflateMenu(R.menu.menu_clan_channel_floating_window)
    }

    override fun openUrl(url: String) {
        val ctx = this.context ?: return
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity;
        // if no app handles the URL, startActivity throws ActivityNotFoundException and a generic
        // error is shown instead.
        try {
            ctx.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            showMessage(StringResolver.getStringDesc(StringIds.errorGeneric))
        }
    }

    override val toolbarId: Int = R.id.tbClanChannel

    override val title: String = "clan_channel"

    override fun createViewModel(): ScopedViewModel =
        ClanModule.createClanChannelViewModel(args.clanId, args.channelId)

    override val layoutId: Int = R.layout.fragment_clan_channel

    override fun finish() {
        service.stopSelf()
    }

    override fun copyToClipboard(label: StringDesc, text: String) {
        val ctx = this.context ?: return
        (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(label.toString(ctx), text))
    }

    override fun onViewModelReady() {
        // Passes the service and this window, which is how the ViewEvents methods in this class
        // get called.
        viewModel.events.bind(service, this)
    }

    override val contentLayoutId: Int = R.layout.view_conversation_content

    override fun getItemStateSource(model: BaseStatefulDataViewModel<*>) =
        (model as ClanChannelViewModel).itemFactory

    override fun getItemLayoutId(item: Any): Int {
        val channelMessage = item as ChannelMessageItem
        // System messages use one layout whatever the sender; otherwise a sender id equal to the
        // signed-in user id picks the outgoing layout and any other id the incoming one, e.g.
        // userId 7 with senderId 7 gives item_channel_message_outgoing.
        return if (channelMessage.isSystemMessage) {
            R.layout.item_channel_message_system
        } else {
            if (AuthModule.authManager.userId == channelMessage.senderId) R.layout.item_channel_message_outgoing else R.layout.item_channel_message_incoming
        }
    }

    override fun getDataSource(model: BaseStatefulDataViewModel<*>) =
        (model as ClanChannelViewModel).messages

    override fun shareUrl(url: String) {
        val ctx = this.context ?: return
        ctx.startActivitySafely(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        // After handing the URL off without a chooser, the floating window is collapsed.
        service.collapse()
    }

    override fun onMessageClicked(item: ChannelMessageItem) {
    }

    override fun onMessageAction(userId: Int) {
    }

    override fun onMessageStateChanged(item: ChannelMessageItem, isSelected: Boolean) {
    }

    override fun onClanClicked(clanId: String) {
    }

    companion object {
        // Logs the call for SafeDK before starting the activity.
        private fun Context.startActivitySafely(intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line is written before the null check, so it appears even when nothing is
            // started.
            if (intent == null) return
            startActivity(intent)
        }
    }
}
