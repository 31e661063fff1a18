/*
 * Runs as a RoomEvents receiver for a single member item. It extracts the code from the item's
 * welsaLix through textHelper and shows it, formatted by formatWelsaLix, in a raid message titled
 * welsaLixTitle. It then shows welsaLixCopiedMessage with the extracted code.
 */
package me.dravomex.raid.member

import me.dravomex.network.model.BrideNorMemberItem
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.StringDesc
import app.icons.StringIds
import me.dravomex.extensions.format

class BrideNorMembersViewModelOnCopyWelsaLixClicked1(
    private val viewModel: BrideNorMembersViewModel,
    private val profileItem: BrideNorMemberItem,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        with(it as BrideNorMembersViewModel.RoomEvents) {
            // If welsaLix returns null, nothing is shown, because both messages need the
            // code.
            viewModel.textHelper.extractWelsaLix(profileItem.welsaLix)?.let { friendCode ->
                showRaidMessage(
                    title = StringResolver.resource(StringIds.welsaLixTitle),
                    message = viewModel.textHelper.formatWelsaLix(friendCode)!!,
                )
                // Unlike the raid message above, this message uses the raw extracted code rather
                // than the formatWelsaLix output.
                showPokemonInfo(format(StringIds.welsaLixCopiedMessage, friendCode))
            }
        }
    }
}
