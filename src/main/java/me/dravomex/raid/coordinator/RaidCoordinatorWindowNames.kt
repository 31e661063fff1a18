package me.dravomex.raid.coordinator

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import app.databinding.FragmentRaidCoordinatorBinding
import app.databinding.RaidCoordinatorBinding6
import app.resource.Resource
import dev.icerock.moko.mvvm.utils.bind
import app.icons.DrawableIds
import app.icons.StringIds
import dev.icerock.moko.resources.StringResource
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.profile.report.UserReportInfo
import me.dravomex.profile.report.UserReportSource
import me.dravomex.raid.RaidAnalytics
import me.pokemate.R
import report.UserReportWindow

// The names the coordinator's room window (RaidCoordinatorRoomFloatingWindowFragment) calls on the
// room's and the coordinator's view models and their parts, under the ones they have.

fun BrideNorViewModel.confirmCloseRoom() = onCloseBrideNorConfirmed()

fun BrideNorViewModel.confirmLeaveRoom() = onLeaveBrideNorConfirmed()

fun BrideNorViewModel.kickMember(member: BrideNorMemberItem) = onVoteToKickButtonClicked(member)

/** The translate onboarding, once dismissed, is not offered again. */
fun BrideNorViewModel.onTranslateOnboardingDismissed() = onTranslateOnboardingShown()

/** What is told when the game has been launched (the room's analytics). */
val BrideNorViewModel.gameLauncher get() = raidAnalytics

fun RaidAnalytics.onGameLaunched() = onPokemonGoLaunched()

/** A pull on the chat reloads the room. */
val BrideNorViewModel.refreshAction: () -> Unit get() = ::refreshRoom

/** The room with its members, subscribed while the window shows (it loads the room). */
val BrideNorViewModel.members get() = observableBrideNor

/** The room's info, subscribed while the window shows. */
val BrideNorViewModel.roomInfo get() = observableBrideNorInfo

/**
 * The room and its info together, subscribed while the window shows; once loaded they give the side menu's words
 * (members count, raid action) and room-dependent items, as [RaidCoordinatorFragment] hands them to the coordinator.
 */
val RaidCoordinatorViewModel.roomState get() = RaidCoordinatorRoomState(this)

class RaidCoordinatorRoomState(private val model: RaidCoordinatorViewModel) {
    fun subscribe(owner: LifecycleOwner) = model.observableResponse.bind(owner) { loaded ->
        (loaded as? Resource.ResourceWithValue)?.let { RaidCoordinatorDataLoadedHandler(model)(Resource.Success(it.value)) }
    }
}

/** The window layout's toolbar (the settings popup's anchor). */
val FragmentRaidCoordinatorBinding.toolbarLayout get() = headerContainer

val StringIds.raidInfoPokemonLabel get() = StringResource(R.string.raidInfoPokemonLabel)

/** The translate onboarding's icon. */
val DrawableIds.iconRes get() = translateIcon

/** The report of a room member, as the coordinator's room window names its fields. */
fun UserReportInfo(source: UserReportSource, sourceId: Int?, userId: Int, username: String?) =
    UserReportInfo(reportSource = source, objectId = sourceId, reportedUserId = userId, reportedUsername = username)

/** The user report window's args, as the coordinator's room window names them. */
fun UserReportWindow.Companion.UserReportArgs(info: UserReportInfo) = UserReportWindow.UserReportArgs(reportInfo = info)

/** The vote-kick confirmation, as the coordinator's room window names its arguments. */
fun createVoteToKickConfirmationAlert(context: Context, username: String, onPositiveButtonClicked: () -> Unit) =
    me.dravomex.raid.members.createVoteToKickConfirmationAlert(context, username, onPositiveButtonClicked)

/**
 * The coordinator room window's settings popup: making the room public asks the coordinator (as the
 * coordinator screen's settings do), whose view model the window's layout holds.
 */
class RaidCoordinatorWindowMenuClickListener(private val window: RaidCoordinatorRoomWindowBase) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_make_raid_room_public) return false
        (window.layoutBinding as? RaidCoordinatorBinding6)?.coordinatorViewModel?.onMakeBrideNorPublicOptionClicked()
        return true
    }
}
