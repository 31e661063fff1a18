package me.dravomex.raid.coordinator

import android.content.ActivityNotFoundException
import android.view.View
import androidx.core.os.bundleOf
import me.dravomex.floatingwindow.FloatingWindowStarterDialogFragment
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import app.icons.StringIds
import app.observable.ObservableData
import app.observable.StringResolver
import app.ui.ToAuthDirections
import app.ui.ToProfileDirections
import app.ui.common.navigateFragmentSafely
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.bridenor.BrideNorActions
import me.dravomex.conversation.bridenor.BrideNorModule
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.conversation.bridenor.CopyMessageClickedEvent
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.CounterInformation
import me.dravomex.raid.members.createVoteToKickConfirmationAlert
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.StatefulDataListFragmentCore
import me.pokemate.R
import text.LocalizedText
import text.ResourceText

/**
 * The stateful data list fragment in the form the coordinator's room chat ([RaidCoordinatorRoomFragment]) extends: it
 * names its view model and item, gives its layout, content layout and view model class as properties and the list as
 * [getListData], [getLoadMoreAction] (the factory of the item view models) and [getItemLayoutRes]; it works as
 * [StatefulDataListFragmentCore] does.
 *
 * The chat hears its own events (the open members below, each a no-op until the chat takes it); the room view model's
 * events ([BrideNorViewModel.BrideNorEvent]) are handed to them here, and those the chat has none for are carried out
 * as the raid room ([me.dravomex.conversation.bridenor.BrideNorFragment]) does.
 */
abstract class RaidCoordinatorRoomBase<VM : BrideNorViewModel, I : Any> : StatefulDataListFragmentCore<VM, I>(),
    BrideNorViewModel.BrideNorEvent {

    abstract val viewModelClass: Class<VM>
    @get:LayoutRes abstract val layoutId: Int
    @get:LayoutRes abstract val contentLayoutId: Int
    abstract fun getListData(viewModel: VM): ObservableData<*>
    abstract fun getLoadMoreAction(viewModel: VM): () -> Unit
    @LayoutRes abstract fun getItemLayoutRes(item: I): Int

    override fun screenLayout() = layoutId
    override fun listLayout() = contentLayoutId
    override fun modelClass() = viewModelClass
    override fun listItems(model: VM) = getListData(model).liveData
    override fun rowSource(model: VM) = getLoadMoreAction(model)
    override fun rowLayout(item: I) = getItemLayoutRes(item)

    // The chat's own events.
    open fun onMessageSent() {}
    open fun copyToClipboard(title: LocalizedText?, message: String) {}
    open fun scrollToPosition(position: Int) {}
    open fun onIndexSelected(index: Int) {}
    open fun scrollToBottom() {}
    open fun onClose() {}
    open fun onRoomLeft() {}
    open fun displayMoveUpInsufficientCoinsDialog() {}
    open fun displayHostPrivateRoomCreatedAlert() {}
    open fun displayTranslateOnboardingDialog() {}
    open fun displayBrideNorCreatedDialog() {}
    open fun displayMoveUpConfirmationDialog(titleString: LocalizedText?, messageString: LocalizedText?, confirmButtonTextString: LocalizedText?, denyButtonTextString: LocalizedText?) {}
    open fun onMemberOpened(profileItem: BrideNorMemberItem) {}
    open fun onRatingRequested(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {}
    open fun onRatingDisplayed(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {}
    open fun showErrorMessage(message: LocalizedText?) {}
    open fun onMessageAdded(messageItem: BrideNorMessageItem) {}
    open fun onMessageUpdated(messageItem: BrideNorMessageItem, shouldGroup: Boolean, shouldDragDownPrevious: Boolean) {}
    open fun onMemberSelected(profileItem: BrideNorMemberItem) {}
    open fun onShareRequested() {}
    open fun onInviteRequested() {}
    open fun onCounterUpdated(counterInformation: CounterInformation) {}

    // The room view model's events, under the chat's names.
    override fun showBoostConfirmation(title: StringDesc, message: StringDesc, positive: StringDesc, negative: StringDesc) =
        displayMoveUpConfirmationDialog(title, message, positive, negative)
    override fun showInsufficientCoins() = displayMoveUpInsufficientCoinsDialog()
    override fun showTranslateOnboarding() = displayTranslateOnboardingDialog()
    override fun showBrideNorHint() = displayBrideNorCreatedDialog()
    override fun copyText(label: StringDesc, text: String) = copyToClipboard(ResourceText(label), text)
    override fun copyMessage(message: BrideNorMessageItem) = CopyMessageClickedEvent(message).invoke(this)
    override fun showHostRating(info: SanitizedBrideNorRatingInfo) = onRatingRequested(info)
    override fun showMemberRating(info: SanitizedBrideNorRatingInfo) = onRatingDisplayed(info)
    override fun showCounterInformation(info: CounterInformation) = onCounterUpdated(info)
    override fun reportMember(member: BrideNorMemberItem) = onMemberSelected(member)
    override fun updateMessage(message: BrideNorMessageItem) = onMessageUpdated(message, false, false)
    override fun showToast(message: StringDesc) = showErrorMessage(message)
    override fun showError() = showErrorMessage(StringResolver.resource(StringIds.errorGeneric))
    override fun showMessage(text: String) = showErrorMessage(StringResolver.raw(text))
    override fun showMemberNotInRoom(member: BrideNorMemberItem) = showErrorMessage(StringIds.voteKickMemberNotice.format(member.username ?: ""))
    override fun showVoteKickSent(member: BrideNorMemberItem) = showErrorMessage(StringIds.voteKickMemberResult.format(member.username ?: ""))
    override fun showBoostSucceeded() = showErrorMessage(StringResolver.resource(StringIds.moveUpOutcomeMessage))
    /**
     * The coordinator's minimize (the room created hint's positive button): the room opens as the coordinator's floating
     * window, started by the window starter, which asks for the overlay permission first.
     */
    override fun showAsFloatingWindow() {
        FloatingWindowStarterDialogFragment().apply {
            arguments = bundleOf("fragment_tag" to "raid_coordinator",
                "fragment_args" to RaidCoordinatorRoomFloatingWindowFragment.Args(viewModel.roomId))
        }.show(childFragmentManager, "floating_window")
    }
    override fun startFloatingWindow() = showAsFloatingWindow()
    override fun openPokemonGoStore() {
        try {
            openUrl("market://details?id=com.nianticlabs.pokemongo")
        } catch (e: ActivityNotFoundException) {
            showError()
        }
    }
    override fun openMembers(roomId: Int) {
        (parentFragment as? RaidCoordinatorViewModel.RaidCoordinatorViewEvents)?.openMembers()
    }
    override fun openProfile(userId: Int) = navigateFragmentSafely(ToProfileDirections(userId))
    override fun openSignIn() = navigateFragmentSafely(ToAuthDirections(false))
    override fun openCoinStore() = navigateFragmentSafely(androidx.navigation.ActionOnlyNavDirections(R.id.to_user_coin))
    override fun launchPokemonGo() {
        val context = context ?: return
        BrideNorActions.launchPokemonGo(context) { viewModel.onLaunchPokemonGoButtonClicked() }?.show()
    }
    override fun kickMember(member: BrideNorMemberItem) {
        val context = context ?: return
        val userName = member.username ?: return
        context.createVoteToKickConfirmationAlert(userName) { viewModel.onVoteToKickButtonClicked(member) }.show()
    }
    override fun showLeaveConfirmation() =
        confirm(StringIds.leaveRaid, StringIds.leaveRaidMessage, StringIds.leaveRaidPositive) { viewModel.onLeaveBrideNorConfirmed() }
    override fun showCloseConfirmation() =
        confirm(StringIds.closeRaid, StringIds.closeRaidMessage, StringIds.closeRaidPositive) { viewModel.onCloseBrideNorConfirmed() }
    override fun showMessageOptions(message: BrideNorMessageItem, displayKick: Boolean, displayReport: Boolean) {}
    override fun handleInput(input: String) = viewModel.mutableMessageInput.setValue(input)
    override fun hideInputField() = setInputShown(false)
    override fun showInputField() = setInputShown(true)

    private fun setInputShown(shown: Boolean) {
        view?.findViewById<View>(R.id.clInputContainer)?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    private fun confirm(title: StringResource, message: StringResource, positive: StringResource, action: () -> Unit) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(StringResolver.resource(title).toString(context))
            .setMessage(StringResolver.resource(message).toString(context))
            .setPositiveButton(StringResolver.resource(positive).toString(context)) { _, _ -> action() }
            .setNeutralButton(StringResolver.resource(StringIds.cancel).toString(context)) { _, _ -> }
            .show()
    }
}

// The room view model's members under the names the coordinator's room chat reads.

/** The room's messages. */
val BrideNorViewModel.listData get() = messages
/** The factory of the message rows' view models, in the form the chat's list reads it. */
@Suppress("UNCHECKED_CAST")
val BrideNorViewModel.loadMoreAction get() = itemFactory as () -> Unit
/** The room's events. */
val BrideNorViewModel.actions get() = events
/** The room, subscribed while the chat shows (it loads the room). */
val BrideNorViewModel.loadingStates get() = observableBrideNor
/** The room's info, subscribed while the chat shows. */
val BrideNorViewModel.errorMessages get() = observableBrideNorInfo
/** The private room created dialog's positive button: invite players to the room. */
fun BrideNorViewModel.acknowledgePrivateRoom() = onInviteClicked()
fun BrideNorViewModel.dismissTranslateOnboarding() = onTranslateOnboardingShown()
/** The room created hint's positive button (the raid room's minimize). */
fun BrideNorViewModel.acknowledgeBrideNorCreated() = onShowAsFloatingWindowClicked()
fun BrideNorViewModel.confirmMoveUp() = onMoveUpConfirmed()

/** The room view model, as the raid room makes it. */
fun ConversationModule.createBrideNorViewModel(raidPk: Int, isGym: Boolean, isLeader: Boolean, isUserAdmin: Boolean) =
    BrideNorModule.createBrideNorViewModel(raidPk, isGym, isLeader, isUserAdmin)
