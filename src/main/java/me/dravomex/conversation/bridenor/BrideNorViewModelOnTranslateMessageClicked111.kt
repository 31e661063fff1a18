/*
 * Toast event for the undefined-language failure; it shows the generic translation failed string
 * and carries no data.
 */
package me.dravomex.conversation.bridenor

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object BrideNorViewModelOnTranslateMessageClicked111 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showToast(StringIds.translationFailed.desc())
        return Unit
    }
}
