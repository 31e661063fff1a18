package me.dravomex.raid.member

import me.dravomex.network.model.BrideNorMemberItem
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.StringDesc
import app.icons.StringIds
import w8.b_2

class BrideNorMembersViewModelOnCopyWelsaLixClicked1(
    private val viewModel: BrideNorMembersViewModel,
    private val profileItem: BrideNorMemberItem,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            // If welsaLix returns null, nothing is shown, because both messages need the
            // code.
            viewModel.textHelper.welsaLix(profileItem.welsaLix)?.let { friendCode ->
                showRaidMessage(
                    title = b_2.b(e_2.S, StringIds.welsaLixTitle),
                    message = viewModel.textHelper.formatWelsaLix(friendCode),
                )
                // The dialog shows the formatted code, while this confirmation text gets the
                // unformatted code.
                showPokemonInfo(g_2.d(e_2.S, StringIds.welsaLixCopiedMessage, friendCode))
            }
        }
    }
}
