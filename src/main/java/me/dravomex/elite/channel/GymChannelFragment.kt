/*
 * Shows a gym's chat channel as a paged message list and turns toolbar menu taps and view model
 * events into navigation, dialogs, toasts, clipboard writes and share or browser intents. The
 * fragment builds GymChannelViewModel from its navigation arguments and module singletons. It then
 * binds itself to that view model's event dispatcher, so view model code calls back into the
 * ViewEvents methods implemented here. The leave and share menu actions take the gym from the
 * loaded response state. The gym info screen reports a leave back under the saved-state key
 * "clan_left", which closes this screen.
 */
package me.dravomex.elite.channel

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import chat.isSystemMessage
import app.core2.AppContextHolder
import app.core2.AppState
import databinding.FragmentGymChannelBinding
import databinding.ViewConversationContentBinding
import dev.icerock.moko.mvvm.utils.bind as a
import fragments.navigateFragmentSafely
import fragments.observeSavedState
import fragments.setupToolbar
import fragments.showDialog
import fragments.showToast
import app.gym.nav.GymChannelFragmentArgs
import app.gym.nav.GymToAuthDirections
import app.gym.nav.ToTorbeTecDirections
import app.gym.nav.ToProfileDirections
import app.gym.nav.ToUserReportDirections
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.elite.EliteRaidModule
import me.dravomex.elite.info.TorbeTecViewModel
import me.dravomex.extensions.resolve
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.ChannelMessageItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.translation.TranslationModule
import app.ui2.PropertyDataListFragment as BaseStatefulDataListFragment
import me.pokemate.R
import app.viewmodel.ScopedViewModel
import app.observable.StringResolver
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import platform.StringBuilderFactory
import app.icons.DrawableIds
import app.icons.StringIds
import scroll.smoothScrollToPositionWithDelay
import text.StringDesc
import utils.getIntValue
import utils.getValueOrNull

class GymChannelFragment : BaseStatefulDataListFragment<FragmentGymChannelBinding, ViewConversationContentBinding, GymChannelViewModel, ChannelMessageItem>(),
                           GymChannelViewModel.ViewEvents {
    override val layoutId: Int = R.layout.fragment_gym_channel
    override val contentLayoutId: Int = R.layout.view_conversation_content
    override val viewModelClass: Class<GymChannelViewModel> = GymChannelViewModel::class.java
    /**
     * Holds gymId and channelId from navigation; they are read when createViewModel builds the
     * view model.
     */
    private val args by navArgs<GymChannelFragmentArgs>()
    /**
     * Main-looper handler, created on first use and handed to the delayed scroll helper when new
     * messages arrive.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.menu_gym_channel, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // With no attached context the titles and icon cannot be resolved, so the menu keeps the
        // values inflated from the resource.
        val ctx = context ?: return
        val infoItem = menu.findItem(R.id.action_gym_info)

        // Each findItem result is null-checked, so a menu without one of these items is skipped
        // rather than failing.
        infoItem?.title = StringResolver.resource(StringIds.torbeTecTitle).resolve(ctx)

        menu.findItem(R.id.action_leave_gym)?.title =
            StringResolver.resource(StringIds.leaveGymTitle).resolve(ctx)

        menu.findItem(R.id.action_share_gym)
            ?.icon = ContextCompat.getDrawable(
            ctx,
            DrawableIds.icon.getIntValue()
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            R.id.action_gym_info -> {
                val viewModel = viewModel
                // The open call goes through the event dispatcher instead of being made directly,
                // so it reaches this fragment through the binding made in bindEvents.
                viewModel.eventsDispatcher.dispatchEvent { openTorbeTec(viewModel.gymId) }
                true
            }
            R.id.action_leave_gym -> {
                val viewModel = viewModel
                // The first element of the response pair carries the gym; if nothing has loaded
                // yet, the tap is still reported as handled and no dialog appears.
                val gym = viewModel.responseState.value
                    .getValueOrNull()
                    ?.first
                    ?.gym ?: return true

                // Leaving is only offered to signed-in users
                if (viewModel.authProvider.isLoggedIn()) {
                    // The dialog definition comes from the view model, which decides what
                    // confirming it does.
                    viewModel.eventsDispatcher.dispatchEvent { showDialog(viewModel.leaveGymDialog(gym)) }
                }

                true
            }
            R.id.action_share_gym -> {
                // Sharing needs a share link on the loaded gym; with no gym or no link, nothing is
                // shared but the tap still counts as handled.
                viewModel.responseState.value
                    .getValueOrNull()
                    ?.first
                    ?.gym
                    ?.shareLink
                    ?.let { url ->
                        viewModel.eventsDispatcher.dispatchEvent { shareUrl(url) }
                    }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.tbGymChannel.toolbar)

        // Result sent back by the gym info screen when the user left the gym there
        observeSavedState<Boolean?>("clan_left") { result ->
            if (result == true) {
                // Closing is dispatched as the finish event, which navigates up.
                viewModel.eventsDispatcher.dispatchEvent { finish() }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribe(viewModel.responseState, this)

        viewModel.messages.a(this) {
            val layout = contentBinding.recyclerView.layoutManager as LinearLayoutManager
            // Returns -1 when no row is fully visible, which also passes the check below; for
            // example, 0 or 1 scrolls and 7 leaves the list where it is.
            val index = layout.findFirstCompletelyVisibleItemPosition()

            // Follow new messages only while the list is still at its start
            if (index < 2) {
                layout.smoothScrollToPositionWithDelay(5, mainHandler)
            }
        }
    }

    override fun notifyTranslationFinished(channelMessageItem: ChannelMessageItem?) {
    }

    override fun showMessageActions(
        channelMessageItem: ChannelMessageItem,
        isGymChannel: Boolean
    ) {
    }

    override fun createViewModel(): ScopedViewModel {
        // Only the ids come from navigation arguments; every other collaborator is a module-level
        // singleton or a new instance.
        return GymChannelViewModel(
            gymId = this.args.gymId,
            channelId = this.args.channelId,
            gymManager = EliteRaidModule.eliteRaidManager,
            store = EliteRaidModule.eliteRaidStore,
            analytics = EliteRaidModule.eliteRaidAnalytics,
            translationManager = TranslationModule.translationManager,
            translationAnalytics = TranslationModule.translationAnalytics,
            formatterProvider = StringBuilderFactory(),
            dateFormatter = AndroidDateFormatter(AppContextHolder.context),
            featureFlags = ConfigModule.featureFlags,
            authManager = AuthModule.authManager,
            logger = if (AppState.isFirstLaunch) LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
            ) else {
                // On any launch but the first, logs go only to a dispatcher wrapping the
                // crashlytics value; on first launch an AndroidLogger is put in front of that same
                // dispatcher.
                LogDispatcher(
                    MPFirebaseMultiPlatformModule.crashlytics.value
                )
            }
        )
    }

    override fun bindEvents() {
        // Connects the dispatcher to this fragment, which implements ViewEvents, so dispatched
        // lambdas such as finish() or showDialog(...) run here.
        viewModel.eventsDispatcher.bind(this, this)
    }

    /**
     * Supplies the base list fragment with the message data it renders.
     */
    override fun itemsData(viewModel: GymChannelViewModel) = viewModel.messages

    /**
     * Supplies the base list fragment with the action it runs to load more messages.
     */
    override fun loadMoreAction(viewModel: GymChannelViewModel) = viewModel.loadMore

    override fun showMessage(message: StringDesc) {
        // If the fragment is detached, the toast is dropped without an error.
        val ctx = context ?: return
        message.showToast(ctx)
    }

    override fun showDialog(dialog: DialogDefinition) {
        val ctx = context ?: return
        dialog.showDialog(ctx)
    }

    override fun copyToClipboard(
        message: StringDesc,
        text: String
    ) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The resolved message becomes the clip's label, and text is what actually gets copied.
        val clip = ClipData.newPlainText(message.resolve(requireContext()), text)
        clipboard.setPrimaryClip(clip)
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun getItemLayoutId(item: ChannelMessageItem): Int {
        val msg = item

        // System messages are checked first. Otherwise a sender id equal to the signed-in user's
        // id picks the outgoing layout. For example, current id 42 with senderId 42 is outgoing,
        // and any other sender is incoming.
        return when {
            msg.isSystemMessage() -> R.layout.item_channel_message_system
            AuthModule.authManager.currentUserId() == msg.senderId -> R.layout.item_channel_message_outgoing
            else -> R.layout.item_channel_message_incoming
        }
    }

    override fun showAuthentication() {
        navigateFragmentSafely(
            GymToAuthDirections(false)
        )
    }

    override fun openTorbeTec(gymId: String) {
        // "clan_left" is the result key the info screen writes, and it must match the key observed
        // in onViewCreated.
        navigateFragmentSafely(
            ToTorbeTecDirections(
                gymId = gymId,
                "clan_left",
                TorbeTecViewModel.NavigationSource.Notification2
            )
        )
    }

    override fun shareUrl(url: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        // A null title leaves the chooser's heading to the system.
        val shareIntent = Intent.createChooser(sendIntent, null)

        startActivity(shareIntent)
    }

    override fun openUrl(url: String) {
        // If no installed app can view the URL, the user gets a generic error toast instead of a
        // crash.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            showMessage(StringResolver.resource(StringIds.errorGeneric))
        }
    }

    override fun openProfile(userId: Int) {
        navigateFragmentSafely(
            ToProfileDirections(userId)
        )
    }

    override fun reportMessage(
        clanId: Int,
        authorUsername: String?
    ) {
        // The report is built with source GYM_CHANNEL, null in its second slot, the clan id and
        // the possibly null author username.
        navigateFragmentSafely(
            ToUserReportDirections(
                UserReportInfo(
                    UserReportSource.GYM_CHANNEL,
                    null,
                    clanId,
                    authorUsername
                )
            )
        )
    }
}
