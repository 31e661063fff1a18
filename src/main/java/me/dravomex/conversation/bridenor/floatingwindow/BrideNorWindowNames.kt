package me.dravomex.conversation.bridenor.floatingwindow

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.observable.ObservableData
import app.observable.map
import app.resource.Resource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.conversation.ConversationModule
import me.dravomex.conversation.bridenor.BrideNorModule
import me.dravomex.conversation.bridenor.BrideNorViewModel
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.RaidAnalytics
import me.pokemate.R

// The names the raid room window calls on the room's view model and its parts, under the ones
// they have in the view model and the raid room screen.

/** The room's view model as the raid room window creates it (room id, invite link, first-time and translate hints). */
fun ConversationModule.createBrideNorViewModel(brideNorId: Int, useInviteLink: Boolean, showFirstTimeHint: Boolean, showTranslateHint: Boolean) =
    BrideNorModule.createBrideNorViewModel(brideNorId, useInviteLink, showFirstTimeHint, showTranslateHint)

val BrideNorViewModel.itemSource get() = itemFactory

val BrideNorViewModel.eventsDispatcher get() = events

val BrideNorViewModel.titleText get() = title

/** The room's gym, once room info has loaded. */
val BrideNorViewModel.subtitleText: ObservableData<StringDesc?>
    get() = observableBrideNorInfo.map { resource -> (resource as? Resource.ResourceLoaded)?.value?.brideNor?.gymName?.desc() }

/** Whether the host may make the room public (the make-public item shows). */
val BrideNorViewModel.isPublic get() = displayMakeBrideNorPublic

val BrideNorViewModel.canClose get() = mutableCanClose

fun BrideNorViewModel.leaveBrideNor() = onLeaveBrideNorConfirmed()

fun BrideNorViewModel.closeBrideNor() = onCloseBrideNorConfirmed()

fun BrideNorViewModel.kickMember(member: BrideNorMemberItem) = onVoteToKickButtonClicked(member)

fun BrideNorViewModel.confirmMoveUp() = onMoveUpConfirmed()

/** The translate onboarding, once dismissed, is not offered again. */
fun BrideNorViewModel.onTranslateDismissed() = onTranslateOnboardingShown()

fun RaidAnalytics.logLaunched() = onPokemonGoLaunched()

val BrideNorMemberItem.userId get() = id

val BrideNorMemberItem.nickname get() = username

/** A string description resolved against [context]. */
fun StringDesc.a(context: Context): String = toString(context)

/**
 * The raid room window's menu: each item does what the raid room screen's does (close, leave and
 * move up ask first through the view model's events).
 */
class BrideNorWindowMenuClickListener(private val window: BrideNorFloatingWindowFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = window.getViewModel() as BrideNorViewModel
        when (item.itemId) {
            R.id.action_close_raid_room -> viewModel.onCloseBrideNorClicked()
            R.id.action_leave_raid_room -> viewModel.onLeaveBrideNorClicked()
            R.id.action_share -> viewModel.onInviteClicked()
            R.id.action_display_members -> viewModel.onMembersClicked()
            R.id.action_move_up -> viewModel.onMoveUpActionClicked()
            R.id.action_make_raid_room_public -> viewModel.onMakeBrideNorPublicClicked()
            else -> return false
        }
        return true
    }
}
