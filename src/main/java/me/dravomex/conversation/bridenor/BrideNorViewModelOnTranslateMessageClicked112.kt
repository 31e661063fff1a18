/*
 * Toast event for the language identification failure; it shows the same generic translation
 * failed string.
 */
package me.dravomex.conversation.bridenor

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object BrideNorViewModelOnTranslateMessageClicked112 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showToast(StringIds.translationFailed.desc())
        return Unit
    }
}
