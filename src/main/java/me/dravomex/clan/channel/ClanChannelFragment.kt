/*
 * Shows a clan channel's messages as a navigation fragment with an options menu, creating
 * ClanChannelViewModel from the clanId and channelId nav arguments. onViewModelReady binds the
 * view model's events with this fragment as the ViewEvents receiver, and most of those callbacks
 * call navigateSafely toward auth, profile, clan info or the user report screen. Menu clicks go to
 * the view model rather than acting directly. showFloatingWindow hands the same ids to a
 * FloatingWindowStarterDialogFragment, and a result listener on "clan_left" passes the clan info
 * screen's result back to the view model.
 */
package me.dravomex.clan.channel

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.clan.channel.ClanChannelFragmentArgs
import app.clan.channel.ScrollHelper
import app.clan.channel.ToAuthDirections
import app.clan.channel.ToClanInfoDirections
import app.clan.channel.ToProfileDirections
import app.clan.channel.UserReportDirections
import app.icons.DrawableIds
import app.icons.StringIds
import app.model3.isSystemMessage
import app.observable.StringResolver
import app.resources.drawableResId
import app.ui.common.navigateSafely
import app.ui.common.setResultListener
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import app.viewmodel.ScopedViewModel
import com.safedk.android.utils.Logger
import dev.icerock.moko.mvvm.utils.bind as a
import me.dravomex.auth.AuthModule
import me.dravomex.clan.ClanModule
import me.dravomex.clan.info.ClanInfoViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.floatingwindow.FloatingWindowStarterDialogFragment
import me.dravomex.network.model.ChannelMessageItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.clan.channel.ClanChannelListFragment as BaseStatefulDataListFragment
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R
import ui.text.StringDesc

class ClanChannelFragment : BaseStatefulDataListFragment(), ClanChannelViewModel.ViewEvents {

    /**
     * Created once on first use and shared by every scroll request from the messages observer.
     */
    private val mainHandler = lazy { Handler(Looper.getMainLooper()) }

    /**
     * The navArgs delegate reads the arguments Bundle on first access; createViewModel takes
     * clanId and channelId from it.
     */
    private val navArgs by navArgs<ClanChannelFragmentArgs>()

    override fun showFloatingWindow(clanId: String, channelId: String) {
        // ClanChannelFloatingWindowFragment builds its own view model from these same two ids, so
        // the floating window shows the same channel.
        val candidate = ClanChannelFloatingWindowFragment.Args(
            clanId = clanId,
            channelId = channelId
        )
        FloatingWindowStarterDialogFragment().apply {
            // The dialog gets the tag "clan_channel" under "fragment_tag" and the Parcelable Args
            // under "fragment_args", and is shown in the child fragment manager.
            arguments = bundleOf(
                "fragment_tag" to "clan_channel",
                "fragment_args" to candidate
            )
        }.show(childFragmentManager, "floating_window")
    }

    override fun reportUser(userId: Int, reason: String) {
        // Unlike the floating window, the report screen is reached through navigation, with the
        // same CLAN_CHANNEL report info.
        navigateSafely(
            UserReportDirections(
                UserReportInfo(UserReportSource.CLAN_CHANNEL, null, userId, reason)
            )
        )
    }

    override fun openContent(content: StringDesc) {
        val ctx = this.context ?: return
        content.showToast(ctx)
    }

    override fun createViewModel(): ScopedViewModel =
        ClanModule.createClanChannelViewModel(navArgs.clanId, navArgs.channelId)

    override fun onClose() {
        // Closing navigates to the auth destination with false, whereas finish only navigates up.
        navigateSafely(ToAuthDirections(false))
    }

    override val layoutId: Int = R.layout.fragment_clan_channel

    override fun openUrl(url: String) {
        try {
            // No FLAG_ACTIVITY_NEW_TASK is needed, since Fragment.startActivity starts from the
            // host activity; a missing handler throws ActivityNotFoundException, caught to show a
            // generic error.
            startFragmentActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            showMessage(StringResolver.getStringDesc(StringIds.errorGeneric))
        }
    }

    override val viewModelClass = ClanChannelViewModel::class.java

    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, whereas the
     * floating window version returns early.
     */
    override fun copyToClipboard(label: StringDesc, text: String) {
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(label.toString(requireContext()), text))
    }

    override fun onMessageAction(userId: Int) {
        navigateSafely(ToProfileDirections(userId))
    }

    override val contentLayoutId: Int = R.layout.view_conversation_content

    override fun getItemStateSource(model: BaseStatefulDataViewModel<*>) =
        (model as ClanChannelViewModel).itemFactory

    override fun onClanClicked(clanId: String) {
        // The "clan_left" string matches the key onViewCreated registers with setResultListener.
        navigateSafely(
            ToClanInfoDirections(
                clanId,
                "clan_left",
                ClanInfoViewModel.NavigationSource.Unknown
            )
        )
    }

    override fun getItemLayoutId(item: Any): Int {
        val channelMessage = item as ChannelMessageItem
        // System messages come first, then the sender id is compared with the signed-in user id to
        // pick the outgoing or incoming layout.
        return if (channelMessage.isSystemMessage) {
            R.layout.item_channel_message_system
        } else {
            if (AuthModule.authManager.userId == channelMessage.senderId) R.layout.item_channel_message_outgoing else R.layout.item_channel_message_incoming
        }
    }

    override fun getDataSource(model: BaseStatefulDataViewModel<*>) =
        (model as ClanChannelViewModel).messages

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both subscriptions use the fragment as owner and are made in onActivityCreated, after
        // the view exists.
        viewModel.responseState.subscribe(this)
        viewModel.messages.a(this) { list ->
            val layoutManager =
                contentBinding.recyclerView.layoutManager as LinearLayoutManager
            // Here the scroll target is position 1, not 0 as in the floating window; any first
            // fully visible index below 2, including -1 when no row is fully visible, triggers the
            // scroll.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() < 2) {
                ScrollHelper.scrollTo(layoutManager, 1, mainHandler.value)
            }
        }
    }

    override fun shareUrl(url: String) {
        startFragmentActivitySafely(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }.let { Intent.createChooser(it, null) })
    }

    override fun onMessageClicked(item: ChannelMessageItem) {
    }

    override fun onMessageStateChanged(item: ChannelMessageItem, isSelected: Boolean) {
        /* no-op */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the framework would not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clan_channel, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Titles are set from StringResolver each time the menu is prepared; with no context the
        // menu keeps the titles it already has.
        val ctx = this.context ?: return

        menu.findItem(R.id.action_clan_info)?.apply {
            title = StringResolver.getStringDesc(StringIds.clanInfo).toString(ctx)
        }

        menu.findItem(R.id.action_show_as_floating_window)?.apply {
            title = StringResolver.getStringDesc(StringIds.showAsFloatingWindow).toString(ctx)
        }

        menu.findItem(R.id.action_share_clan)?.apply {
            icon = ContextCompat.getDrawable(ctx, drawableResId(DrawableIds.share))
        }

    }

    /**
     * Home navigates up directly, the three clan actions are forwarded to the view model, and any
     * other id falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            findNavController().navigateUp()
            true
        }
        R.id.action_show_as_floating_window -> {
            viewModel.onShowAsFloatingWindowActionClicked()
            true
        }
        R.id.action_clan_info -> {
            viewModel.onClanInfoActionClicked()
            true
        }
        R.id.action_share_clan -> {
            viewModel.shareClan()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbarDefault(binding.tbClanChannel.toolbar)

        // isLeft is nullable, so only an explicit true reaches the view model; null or false is
        // ignored.
        setResultListener("clan_left") { isLeft: Boolean? ->
            if (isLeft == true) {
                viewModel.onUserLeftClanOnInfoScreen()
            }
        }
    }

    companion object {
        // Logs the call for SafeDK before starting the activity.
        private fun Fragment.startFragmentActivitySafely(intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            // Logging comes before the null check, so a null intent is logged but not started.
            if (intent == null) return
            startActivity(intent)
        }
    }
}
