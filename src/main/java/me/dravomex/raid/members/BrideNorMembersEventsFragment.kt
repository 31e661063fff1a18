package me.dravomex.raid.members

import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import app.icons.StringIds
import app.navigation4.BrideNorMembersFragmentArgs
import app.observable.StringResolver
import app.ui.common.navigateFragmentSafely
import app.ui2.BaseStatefulDataSheetFragment
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.extensions.resolve
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.member.BrideNorMembersViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * The members screen's events as [BrideNorMembersViewModel.RoomEvents] sends them, handed to the
 * dialogs and navigation that [BrideNorMembersFragment] writes under its own names: each join
 * failure goes to the dialog of its reason (the reason the join reply handler logs beside it),
 * the vote-kick replies and plain messages show as a toast ([BrideNorMembersToasts]).
 */
abstract class BrideNorMembersEventsFragment<VM : BaseStatefulDataViewModel<*>, VDB : ViewDataBinding, CVDB : ViewDataBinding> :
    BaseStatefulDataSheetFragment<VM, VDB, CVDB>(), BrideNorMembersToasts {

    abstract fun displayKickAlert(profileItem: BrideNorMemberItem)
    abstract fun showBlockConfirmation(profileItem: BrideNorMemberItem)
    abstract fun displayAutoJoinActiveDialog()
    abstract fun displayJoinFailedAlert(title: StringDesc)
    abstract fun displayInvalidRegionDialog()
    abstract fun displayReservationActiveDialog()
    abstract fun displayVerificationRequiredAlert()
    abstract fun displayNotEnoughPowerAlert()
    abstract fun navigateBack()
    abstract fun displayLocationRequiredDialog()

    override fun toastContext() = context

    // A member who already joined is taken into the room.
    override fun openGroupBattle(raidId: Int) = showMessageRes(raidId)

    override fun navigateToRaidList() = finish()

    override fun showAutoJoinPrompt() = navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_auto_join))

    override fun showKickConfirmation(profileItem: BrideNorMemberItem) = displayKickAlert(profileItem)

    // The join button's own check of a closed room, and the join reply's invalid region.
    override fun showRaidEnded() = displayInvalidRegionDialog()

    override fun showReportConfirmation(profileItem: BrideNorMemberItem) = showBlockConfirmation(profileItem)

    override fun showRaidInfo(message: StringDesc) = toast(message)

    // Join reply: reservation active.
    override fun showInviteDialog() = displayReservationActiveDialog()

    // Join reply: auto-join active.
    override fun showRejoinPrompt() = displayAutoJoinActiveDialog()

    // Join reply: not enough power.
    override fun hideKeyboard() = displayNotEnoughPowerAlert()

    override fun openProfileVerification() = navigateBack()
}

/**
 * The room's vote-kick replies and plain messages as the members screen and the members window both answer them: a toast
 * each, in [toastContext] (none without one).
 */
interface BrideNorMembersToasts : BrideNorMembersViewModel.RoomEvents {
    fun toastContext(): android.content.Context?

    fun toast(text: StringDesc?) {
        val context = toastContext() ?: return
        text?.let { Toast.makeText(context, it.resolve(context), Toast.LENGTH_LONG).show() }
    }

    override fun showGlobalErrorMessage(message: StringDesc) = toast(message)

    override fun showVoteKickFailed() = toast(StringResolver.resource(StringIds.voteKickFailed))

    override fun showErrorMessage(title: StringDesc?, message: String?) =
        toast(message?.let { StringResolver.raw(it) } ?: title ?: StringResolver.resource(StringIds.voteKickServerError))

    override fun showErrorAtTime(error: StringDesc) = toast(error)

    override fun showReportedNotInRoom() = toast(StringResolver.resource(StringIds.voteKickReportedNotInRoom))

    override fun showVoteKickSent(profileItem: BrideNorMemberItem) = toast(StringResolver.resource(StringIds.voteKickSent))

    override fun showCannotKickHost() = toast(StringResolver.resource(StringIds.voteKickCannotKickHost))

    override fun showReporterNotInRoom(profileItem: BrideNorMemberItem) =
        toast(StringResolver.resource(StringIds.voteKickReporterNotInRoom))

    override fun showServerError() = toast(StringResolver.resource(StringIds.voteKickServerError))

    // Nothing dispatches it: neither the members screen nor the window has an auto-join menu item.
    override fun showAutoJoinMenuItem() {}
}

/** The members screen's arguments under the names its fragment reads. */
val BrideNorMembersFragmentArgs.raidId: Int get() = brideNorId
val BrideNorMembersFragmentArgs.raidCode: Boolean get() = displayJoin

val BrideNorMemberItem.userId: Int get() = id
val BrideNorMemberItem.name: String? get() = username

fun <T : Any> EventsDispatcher<T>.addListener(lifecycleOwner: LifecycleOwner, listener: T) = bind(lifecycleOwner, listener)

/** The vote-kick confirmation as the members screen calls it, with the context first. */
fun createVoteToKickConfirmationAlert(context: android.content.Context, userName: String, onPositiveButtonClicked: () -> Unit) =
    context.createVoteToKickConfirmationAlert(userName, onPositiveButtonClicked)
