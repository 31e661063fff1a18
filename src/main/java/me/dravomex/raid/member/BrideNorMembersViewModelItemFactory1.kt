/*
 * Builds a fresh BrideNorMemberState on each call and wires the member-row click callbacks to the
 * view model's logger, analytics and event dispatcher. Each lambda reads the view model when it is
 * clicked, but isRaidHost is read once, when the state is built. If it later changes, the state
 * must be rebuilt. Every user action leaves through viewModel.events as a dispatched event, so the
 * screen side decides what happens next.
 */
package me.dravomex.raid.member

import auth.AuthManager
import me.dravomex.network.model.BrideNorMemberItem
import app.raid2.BrideNorMemberState

class BrideNorMembersViewModelItemFactory1(
    private val authManager: AuthManager,
    private val viewModel: BrideNorMembersViewModel,
) : () -> BrideNorMemberState {
    override fun invoke() =
        BrideNorMemberState(
            authManager,
            viewModel.textHelper,
            onInviteClick = { item: BrideNorMemberItem ->
                viewModel.logger.error(viewModel.logTag, "Copy friendship code clicked: $item")
                viewModel.raidAnalytics.onWelsaLixCopied()
                viewModel.events.dispatchEvent(BrideNorMembersViewModelOnCopyWelsaLixClicked1(viewModel, item))
            },
            onKickClick =
                if (viewModel.isRaidHost) {
                    // A null kick callback is passed whenever isRaidHost is true, so only
                    // non-hosts get the kick lambda.
                    null
                } else {
                    { item: BrideNorMemberItem ->
                        viewModel.logger.error(viewModel.logTag, "Kick Action Clicked: $item")
                        viewModel.events.dispatchEvent(
                            KickMenuItemClickedEvent(item),
                        )
                    }
                },
            onTradeClick =
                if (viewModel.isRaidHost) {
                    // The same host check applies here: the host gets null, and everyone else gets
                    // a lambda that dispatches ReportMenuItemClickedEvent.
                    null
                } else {
                    { item: BrideNorMemberItem ->
                        viewModel.logger.error(viewModel.logTag, "Report Action Clicked: $item")
                        viewModel.events.dispatchEvent(
                            ReportMenuItemClickedEvent(item),
                        )
                    }
                },
            onPromoteClick = { profileItem: BrideNorMemberItem ->
                viewModel.logger.error(viewModel.logTag, "Profile item clicked: $profileItem")
                val currentUserId = viewModel.authManager.userId
                if (currentUserId == null || currentUserId != profileItem.id
                ) {
                    // The event is dispatched when userId is null or differs from the item's id,
                    // so clicking an item whose id matches the current user does nothing.
                    viewModel.events.dispatchEvent(ProfileItemClickedEvent(profileItem))
                }
            },
            featureFlags = viewModel.featureFlags,
        )
}
