package me.dravomex.raid.coordinator

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.observable.ObservableData
import app.ui2.AnyStatefulDataViewModel
import app.ui2.BaseFloatingStatefulDataListWindow
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.conversation.bridenor.floatingwindow.FloatingRoomAnswers
import me.dravomex.conversation.bridenor.floatingwindow.startOverWindowIn
import me.dravomex.conversation.bridenor.floatingwindow.subtitleText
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
    FloatingRoomAnswers, RaidCoordinatorViewModel.RaidCoordinatorViewEvents {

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
        // The toolbar names the room's gym beneath the raid's pokemon, which the layout's binding sets as its title once
        // the room is loaded (the coordinator's own title and subtitle label its side menu's items).
        roomModel.subtitleText.liveData.observe(service) { gym -> toolbar.subtitle = context?.let { gym?.toString(it) } }
        onFragmentCreated()
    }

    override val roomModel: BrideNorViewModel get() = viewModel as BrideNorViewModel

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
    abstract fun displayMoveUpConfirmationDialog(title: StringDesc, message: StringDesc, positiveButtonText: StringDesc, negativeButtonText: StringDesc)
    abstract fun showRoomInfoDialog()
    abstract fun showCoordinatorInfo()
    abstract fun showRoomMembers(focusOnUserId: Int)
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

    // The room view model's events the window answers its own way (the rest: FloatingRoomAnswers).
    override fun showBoostConfirmation(title: StringDesc, message: StringDesc, positive: StringDesc, negative: StringDesc) =
        displayMoveUpConfirmationDialog(title, message, positive, negative)
    override fun showMemberRating(info: SanitizedBrideNorRatingInfo) = showRatingResult(info)
    override fun copyText(label: StringDesc, text: String) = copyToClipboard(label, text)
    override fun shareLink(link: String) = shareText(link)
    override fun showBrideNorHint() = showRoomInfoDialog()
    override fun openMembers(roomId: Int) = showRoomMembers(roomId)
    override fun showCounterInformation(info: CounterInformation) = showCounterInfo(info)
    override fun reportMember(member: BrideNorMemberItem) = reportUser(member)
    override fun updateMessage(message: BrideNorMessageItem) = onMessageStateChanged(message, false, true)
    override fun startOverWindow(intent: (Context) -> Intent?) = startOverWindowIn(context, service, intent)
    override fun inputContainer(): View? = view.findViewById(R.id.clInputContainer)
}
