/*
 * Event action for the host's copy button: hands the member's welsaLix to event.copyText, then
 * confirms with a toast.
 */
package me.dravomex.conversation.bridenor

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.extensions.format
import me.dravomex.network.model.BrideNorMemberItem

class BrideNorViewModelOnHostCopyWelsaLixClicked1(private val viewModel: BrideNorViewModel, private val profileItem: BrideNorMemberItem)
    : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        // When welsaLix is null, nothing happens: nothing is copied and no toast is shown.
        profileItem.welsaLix?.let { code ->
            event.copyText(
                    label = StringResolver.resource(StringIds.welsaLixLabel),
                    text = viewModel.textHelper.stripWhitespace(code))
            // The toast shows the code as stored, while the copied text went through
            // stripWhitespace, so the two can differ.
            event.showToast(format(StringIds.welsaLixCopiedMessage, code))
        }
    }
}
