/*
 * Toast event for the Empty translation state; it shows the translation empty string instead of
 * the failure string.
 */
package me.dravomex.conversation.bridenor

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

object BrideNorViewModelOnTranslateMessageClicked116 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showToast(StringIds.translationEmpty.desc())
        return Unit
    }
}
