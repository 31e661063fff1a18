/*
 * Shows one direct-message conversation as a scrolling list, choosing an incoming or outgoing row
 * layout by comparing each message's sender with the signed-in user. The view model is built from
 * the navigation arguments, and once it is ready this fragment registers as its ViewEvents
 * listener, so the view model drives navigation, dialogs, toasts, clipboard writes and URL opening
 * through the callbacks below. onActivityCreated wires the observers: messages are subscribed only
 * after the conversation info has loaded, message updates may scroll the list, and sign-in changes
 * rebuild the menu.
 */
package me.dravomex.conversation.directmessage

import android.content.ActivityNotFoundException
import android.annotation.SuppressLint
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
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.clan.channel.ScrollHelper
import app.databinding.DirectMessageBindingBase
import app.databinding.ViewConversationContentBinding
import app.icons.DrawableIds
import app.icons.StringIds
import app.navargs.ConversationFragmentArgs
import app.ui.ToAuthDirections
import app.ui.ToProfileDirections
import app.navargs.ToUserProfileDirections
import app.raid.navigation.ToUserReportDirections
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.observable.ObservableData
import app.observable.StringResolver
import app.raid3.BrideNorUtilsKt
import dialogs.createConfirmationDialog as createBlockUserDialog
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.bridenor.BrideNorActions
import me.dravomex.extensions.subscribe
import me.dravomex.network.model.MessageItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.repository.DataState
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc

/**
 * List items arrive typed as Any and are cast to MessageItem when a row layout is chosen; each
 * row's view model comes from itemFactory.
 */
class ConversationFragment : BaseStatefulDataListFragment<ConversationViewModel, ViewDataBinding, ViewConversationContentBinding, Any, MessageItemViewModel>(),
  ConversationViewModel.ViewEvents {

  @LayoutRes
  val layoutRes = R.layout.fragment_conversation

  @LayoutRes
  val contentLayoutRes = R.layout.view_conversation_content

  val viewModelJavaClass = ConversationViewModel::class.java

  /**
   * Read from the fragment arguments on first access; createViewModel takes pvpRoomId, userId and
   * username from it.
   */
  val navArgs: ConversationFragmentArgs by navArgs()

  /**
   * Created on first use and bound to the main thread, then handed to ScrollHelper when messages
   * change.
   */
  private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

  override fun createViewModel(): ScopedViewModel = ConversationModule
    .createConversationViewModel(navArgs.pvpRoomId, navArgs.userId, navArgs.username)

  override fun getLayoutId(): Int = layoutRes

  override fun getViewModelClass(): Class<ConversationViewModel> = viewModelJavaClass

  override fun onViewModelReady() {
    // Binds this fragment as both lifecycle owner and ViewEvents listener, so events sent by the
    // view model reach the callbacks in this class.
    viewModel.eventsDispatcher.bind(this, this)
  }

  override fun openUrl(url: String) {
    try {
      // Opens the URL in whichever app handles ACTION_VIEW; when no app can, the
      // ActivityNotFoundException becomes a generic error toast.
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
      showMessage(StringResolver.resource(StringIds.errorGeneric))
    }
  }

  override fun getContentLayoutId() = contentLayoutRes

  override fun getItemsLiveData(viewModel: ConversationViewModel): ObservableData<List<Any>> {
    return viewModel.messages as ObservableData<List<Any>>
  }

  override fun createItemSource(viewModel: ConversationViewModel): () -> MessageItemViewModel {
    return viewModel.itemFactory
  }

  override fun getItemLayoutId(obj: Any): Int {
    // Every item must be a MessageItem, or this cast throws ClassCastException.
    val messageItem = obj as MessageItem

    val currentUserId = AuthModule.authManager.currentUserId()
    val senderId = messageItem.senderId

    // With signed-in user 5, a message from sender 5 gets the outgoing layout; a sender of 7, or
    // no signed-in user at all, gets the incoming layout.
    return if (currentUserId == null || currentUserId != senderId) {
      R.layout.item_message_incoming
    } else {
      R.layout.item_message_outgoing
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The conversation is subscribed only once the info maps to STATE_LOADED; any other info state
    // does nothing here.
    viewModel.observableConversationInfo.bind(this) {
      if (BrideNorUtilsKt.toDataState(it) == DataState.STATE_LOADED) {
        viewModel.observableConversation.subscribe(this)
      }
    }

    viewModel.observablePvpRoomInfoResponse?.subscribe(this)

    // findFirstCompletelyVisibleItemPosition gives 0 or 1 near the list start and -1 when no row
    // is fully visible; all are below 2 and trigger a scroll to position 3, while a list already
    // at position 2 or later is left alone.
    viewModel.messages.bind(this) {
      val layoutManager =
        (contentBinding as ViewConversationContentBinding).recyclerView.layoutManager as LinearLayoutManager
      if (layoutManager.findFirstCompletelyVisibleItemPosition() < 2) {
        ScrollHelper.scrollTo(layoutManager, 3, mainHandler)
      }
    }

    // Invalidating the menu makes the framework call onPrepareOptionsMenu again, which reads this
    // same flag.
    viewModel.isAuthenticated.bindNotNull(this) {
      // Menu item visibility depends on this flag.
      activity?.invalidateOptionsMenu()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  @SuppressLint("RestrictedApi")
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_conversation, menu)
    // setOptionalIconsVisible is restricted AppCompat API, hence the lint suppression; if the menu
    // is not a MenuBuilder, overflow icons simply stay hidden.
    val menuBuilder = menu as? MenuBuilder
    if (menuBuilder != null) {
      menuBuilder.setOptionalIconsVisible(true)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Handled ids return true to consume the click; unknown ids are left to super.
    return when (item.itemId) {
      android.R.id.home -> {
        findNavController().navigateUp()
        true
      }
      R.id.action_profile -> {
        viewModel.onProfileMenuItemClicked()
        true
      }
      R.id.action_block -> {
        viewModel.onBlockUserClicked()
        true
      }
      R.id.action_report -> {
        viewModel.onReportMenuItemClicked()
        true
      }
      R.id.action_archive_conversation -> {
        viewModel.onArchiveConversationClicked()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    val context = context ?: return

    val profileItem = menu.findItem(R.id.action_profile)
    if (profileItem != null) {
      profileItem.icon = ContextCompat.getDrawable(context, DrawableIds.profileIcon.drawableResId)
    }

    val blockItem = menu.findItem(R.id.action_block)
    if (blockItem != null) {
      blockItem.icon = ContextCompat.getDrawable(context, DrawableIds.blockIcon.drawableResId)
      blockItem.title = StringResolver.resource(StringIds.blockUser)
        .toString(context)
      // A null or false flag hides the item; only exactly true shows it. The profile item's
      // visibility is not touched here.
      blockItem.isVisible = viewModel.isAuthenticated.value == true
    }

    val reportItem = menu.findItem(R.id.action_report)
    if (reportItem != null) {
      reportItem.icon = ContextCompat.getDrawable(context, DrawableIds.reportIcon.drawableResId)
      reportItem.title = StringResolver.resource(StringIds.reportUser)
        .toString(context)
      reportItem.isVisible = viewModel.isAuthenticated.value == true
    }

    val archiveItem = menu.findItem(R.id.action_archive_conversation)
    if (archiveItem != null) {
      archiveItem.icon = ContextCompat.getDrawable(context, DrawableIds.archiveIcon.drawableResId)
      archiveItem.title = StringResolver.resource(StringIds.archiveConversation)
        .toString(context)
      archiveItem.isVisible = viewModel.isAuthenticated.value == true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Assumes the binding extends DirectMessageBindingBase and its toolbar root is a Toolbar;
    // either cast failing throws.
    setupToolbarDefault((binding as DirectMessageBindingBase).toolbar.root as Toolbar)
  }

  override fun showProfileWithLogin(userId: Int) {
    navigateFragmentSafely(ToUserProfileDirections(userId))
  }

  override fun showReportDialog(userId: Int, username: String?) {
    // Marks the report as coming from a conversation, leaving the second argument null.
    val reportInfo = UserReportInfo(
      UserReportSource.CONVERSATION,
      null,
      userId,
      username
    )
    navigateFragmentSafely(ToUserReportDirections(reportInfo))
  }

  override fun showBlockUserDialog(username: String) {
    // The block request goes out only from the dialog's callback, through onBlockUserConfirmed.
    requireContext().createBlockUserDialog(username) {
      viewModel.onBlockUserConfirmed()
    }.show()
  }

  override fun showMessage(message: StringDesc) {
    Toast.makeText(requireContext(), message.toString(requireContext()), Toast.LENGTH_LONG).show()
  }

  override fun showLoginActivity() {
    navigateFragmentSafely(ToAuthDirections(false))
  }

  override fun openUserProfile(userId: Int) {
    navigateFragmentSafely(ToProfileDirections(userId))
  }

  override fun showMessageOptions(messageItem: MessageItem) {
  }

  override fun onTranslateFinished(messageItem: MessageItem) {
  }

  override fun launchPokemonGo() {
    val context = context ?: return

    // The helper returns a dialog or null, and only a non-null dialog is shown; the passed lambda
    // reports onPokemonGoLaunched to raidAnalytics.
    val dialog = BrideNorActions.launchPokemonGo(context) {
      viewModel.raidAnalytics.onPokemonGoLaunched()
    }
    dialog?.show()
  }

  /**
   * The label is cast to ResourceStringDesc before being resolved, so any other StringDesc throws
   * ClassCastException.
   */
  override fun copyToClipboard(label: StringDesc, message: String) {
    (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
      .setPrimaryClip(ClipData.newPlainText((label as ResourceStringDesc).toString(requireContext()), message))
  }

  override fun finish() {
    findNavController().navigateUp()
  }

  companion object {

    const val FIRST_INDEX = 0
  }
}
