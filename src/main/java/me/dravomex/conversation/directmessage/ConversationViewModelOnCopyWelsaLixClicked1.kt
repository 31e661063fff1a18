package me.dravomex.conversation.directmessage

import app.icons.StringIds as Strings
import dev.icerock.moko.resources.desc.desc
import me.dravomex.extensions.format

/**
 * The event the PvP opponent header's copy icon dispatches (ConversationViewModel's
 * onCopyWelsaLixClicked, inlined by the binding): copies the opponent's code and says so.
 */
class ConversationViewModelOnCopyWelsaLixClicked1(
    private val viewModel: ConversationViewModel
) : (ConversationViewModel.ViewEvents) -> Unit {
    override fun invoke(events: ConversationViewModel.ViewEvents) {
        val code = viewModel.textHelper.formatWelsaLix(viewModel.opponentTrainerCode.value)
        if (code != null) {
            // The clipboard gets the code without formatting, while the toast shows the
            // formatted code.
            events.copyToClipboard(Strings.welsaLix.desc(), viewModel.textHelper.stripWhitespace(code))
            events.showMessage(Strings.welsaLixCopied.format(code))
        }
    }
}
