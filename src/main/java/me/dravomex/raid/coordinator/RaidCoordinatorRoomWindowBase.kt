package me.dravomex.raid.coordinator

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core2.AppState
import app.icons.StringIds
import app.observable.ObservableData
import app.observable.StringResolver
import app.resource.Resource
import app.ui2.AnyStatefulDataViewModel
import app.ui2.BaseFloatingStatefulDataListWindow
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.app.App
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.conversation.bridenor.CopyMessageClickedEvent
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.CounterInformation
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.FloatingWindowService
import me.pokemate.R

/**
 * The floating list window in the form the coordinator's room window
 * ([RaidCoordinatorRoomFloatingWindowFragment]) is written against: no type arguments, its tag,
 * layout and conversation layout as properties, the room's messages as [getLoadingState], a layout
 * per message, [onFragmentCreated] once the view is bound. The conversation layout goes into the
 * layout's vgContent and its recyclerView shows the messages; the room's view model is bound to both
 * layouts, and a pull on the list runs [getRefreshAction].
 *
 * The window hears the room's view model ([BrideNorViewModel.BrideNorEvent]) and the coordinator's
 * ([RaidCoordinatorViewModel.RaidCoordinatorViewEvents]); the events it has no answer of its own
 * for are answered here by the window-form events it implements (as the raid room window's base,
 * [me.dravomex.conversation.bridenor.floatingwindow.BrideNorFloatingListWindow], does): toasts for
 * messages, windows for screens, its settings popup for the coordinator's settings.
 */
abstract class RaidCoordinatorRoomWindowBase(service: FloatingWindowService) : BaseFloatingStatefulDataListWindow(service),
    BrideNorViewModel.BrideNorEvent, RaidCoordinatorViewModel.RaidCoordinatorViewEvents {

    abstract val fragmentTag: String

    override val title: String get() = fragmentTag

    @get:LayoutRes
    abstract val conversationLayoutId: Int

    override val contentLayoutId: Int get() = conversationLayoutId

    /** The room's messages. */
    abstract fun getLoadingState(model: AnyStatefulDataViewModel): ObservableData<*>

    /** What a pull on the list runs. */
    abstract fun getRefreshAction(model: AnyStatefulDataViewModel): () -> Unit

    @LayoutRes
    abstract fun getMessageLayoutId(item: Any): Int

    open fun onFragmentCreated() {}

    override fun adapterSource(model: AnyStatefulDataViewModel) = (model as BrideNorViewModel).itemFactory

    override fun dataSource(model: AnyStatefulDataViewModel) = getLoadingState(model)

    override fun getItemLayoutId(item: Any) = getMessageLayoutId(item)

    override fun markViewCreated() {
        super.markViewCreated()
        // The room's common part holds the stateful list (view_stateful_data), whose root pulls to refresh.
        (view.findViewById<View>(R.id.vgContent)?.parent?.parent as? SwipeRefreshLayout)?.let { refresh ->
            refresh.setOnRefreshListener {
                getRefreshAction(viewModel as AnyStatefulDataViewModel).invoke()
                onRefresh()
                refresh.isRefreshing = false
            }
        }
        onFragmentCreated()
    }

    private val roomViewModel: BrideNorViewModel get() = viewModel as BrideNorViewModel

    /** The window's layout binding (it holds the coordinator's view model). */
    val layoutBinding get() = binding

    // The window's own events.
    abstract fun onTitleChanged(title: String)
    abstract fun onCountChanged(count: Int)
    abstract fun onRefresh()
    abstract fun navigateBack()
    abstract fun close()
    abstract fun copyToClipboard(label: StringDesc, message: String)
    abstract fun reportUser(profileItem: BrideNorMemberItem)
    abstract fun displayBrideNorCloseConfirmationScreen()
    abstract fun displayBrideNorLeaveConfirmationScreen()
    abstract fun displayMoveUpConfirmationDialog(title: StringDesc, message: StringDesc, positiveButtonText: StringDesc, negativeButtonText: StringDesc)
    abstract fun displayTranslateOnboardingDialog()
    abstract fun displayKickAlert(profileItem: BrideNorMemberItem)
    abstract fun showRoomInfoDialog()
    abstract fun showCoordinatorInfo()
    abstract fun showRoomMembers(focusOnUserId: Int)
    abstract fun onMessageClicked(messageItem: BrideNorMessageItem)
    abstract fun onMessageStateChanged(messageItem: BrideNorMessageItem, invalidate: Boolean, locallySelected: Boolean)

    // The coordinator's events, answered by the window's.
    /** The coordinator's settings: the window's settings popup (its dismissDialog). */
    override fun openSettings() = dismissDialog()
    override fun showRateHostDialog(ratingInfo: SanitizedBrideNorRatingInfo) = showHostRating(ratingInfo)
    override fun showRateGuestDialog(ratingInfo: SanitizedBrideNorRatingInfo) = showRatingResult(ratingInfo)
    override fun openRaidInfo() = showCoordinatorInfo()
    override fun openMembers() = showRoomInfo()
    /** A window has no back: no hint. */
    override fun showGoBackHint() {}
    override fun showPokemonGoLaunchUnavailable() = showError()
    override fun showHostLeaveBrideNorDialog() = displayBrideNorCloseConfirmationScreen()
    override fun showGuestLeaveBrideNorDialog() = displayBrideNorLeaveConfirmationScreen()

    // The room view model's events, answered by the window's.
    override fun showLeaveConfirmation() = displayBrideNorLeaveConfirmationScreen()
    override fun showBoostConfirmation(title: StringDesc, message: StringDesc, positive: StringDesc, negative: StringDesc) =
        displayMoveUpConfirmationDialog(title, message, positive, negative)
    override fun copyMessage(message: BrideNorMessageItem) = CopyMessageClickedEvent(message).invoke(this)
    override fun showCloseConfirmation() = displayBrideNorCloseConfirmationScreen()
    override fun showMemberRating(info: SanitizedBrideNorRatingInfo) = showRatingResult(info)
    override fun showToast(message: StringDesc) = showMessage(message)
    override fun showError() = showMessage(StringResolver.resource(StringIds.errorGeneric))
    override fun showMessage(text: String) = showMessage(StringResolver.raw(text))
    override fun copyText(label: StringDesc, text: String) = copyToClipboard(label, text)
    override fun shareLink(link: String) = shareText(link)

    /** The member as the loaded room lists it (only the id when the room does not list them). */
    override fun openProfile(userId: Int) = reportUser(
        (roomViewModel.observableBrideNor.value as? Resource.ResourceLoaded)?.value?.members?.firstOrNull { it.id == userId }
            ?: BrideNorMemberItem(id = userId)
    )

    /** The window has no sign-in screen: the app opens for it. */
    override fun openSignIn() {
        val context = context ?: return
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            service.collapse()
        }
    }

    override fun showInsufficientCoins() = showMessage(StringResolver.resource(StringIds.notEnoughCoins))
    override fun showTranslateOnboarding() = displayTranslateOnboardingDialog()
    override fun showMemberNotInRoom(member: BrideNorMemberItem) = showMessage(StringIds.voteKickMemberNotice.format(member.username ?: ""))
    override fun showVoteKickSent(member: BrideNorMemberItem) = showMessage(StringIds.voteKickMemberResult.format(member.username ?: ""))
    override fun showBrideNorHint() = showRoomInfoDialog()
    override fun openMembers(roomId: Int) = showRoomMembers(roomId)
    override fun showBoostSucceeded() = showMessage(StringResolver.resource(StringIds.moveUpOutcomeMessage))
    override fun openPokemonGoStore() = openUrl("market://details?id=com.nianticlabs.pokemongo")
    override fun showCounterInformation(info: CounterInformation) = showCounterInfo(info)
    override fun showMessageOptions(message: BrideNorMessageItem, displayKick: Boolean, displayReport: Boolean) = onMessageClicked(message)
    override fun reportMember(member: BrideNorMemberItem) = reportUser(member)
    override fun kickMember(member: BrideNorMemberItem) = displayKickAlert(member)

    /** Already a floating window. */
    override fun showAsFloatingWindow() {}
    override fun startFloatingWindow() {}

    override fun updateMessage(message: BrideNorMessageItem) = onMessageStateChanged(message, false, true)

    /** Opened over the window, which collapses to its bubble. */
    override fun openUrl(url: String) {
        val context = context ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        service.collapse()
    }

    /** The app's coin screen by its link, as the window's banner opens it. */
    override fun openCoinStore() {
        when (AppState.currentApp) {
            App.PokeZone -> openUrl("pokezone://user-coin")
            App.PriveZo -> openUrl("privezo://user-coin")
            App.PokeRaid -> openUrl("pokeraid://user-coin")
            App.PokeMate -> openUrl("pokemate://user-coin")
            App.PokeBattle -> {}
        }
    }

    override fun handleInput(input: String) = roomViewModel.mutableMessageInput.setValue(input)

    override fun hideInputField() {
        view.findViewById<View>(R.id.clInputContainer)?.visibility = View.GONE
    }

    override fun showInputField() {
        view.findViewById<View>(R.id.clInputContainer)?.visibility = View.VISIBLE
    }
}
