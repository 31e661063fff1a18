/*
 * Starts translating a clicked message: it logs the click and a translation-start analytics event,
 * rewrites one shorthand, then subscribes to the translator, passing the original message to the
 * success callback.
 */
package me.dravomex.conversation.bridenor

import app.ui.BrideNorMessageLabels
import disposable.addDisposable
import java.util.Locale
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.translation.TranslationAnalytics
import observable.subscribeOnResult

class BrideNorViewModelTranslateMessageClicked(
    private val receiver: BrideNorViewModel
) : (BrideNorMessageItem) -> Unit {
    override fun invoke(p1: BrideNorMessageItem) {
        receiver.logger.error(receiver.TAG, BrideNorMessageLabels.appendMessage("Message translate clicked ", p1))
        receiver.translationAnalytics.logTranslationStarted(
            source = TranslationAnalytics.Source.BrideNorMessage,
            language = receiver.languageProvider.getLanguage()
        )

        // Analytics run before this check, so a message with null content is still recorded as
        // started, but nothing is translated.
        val originalMessage = p1.messageContent ?: return
        // "anr" is shorthand for "Added and ready"
        val fixedMessageToTranslate = when {
            // Example: " A n R " loses all its whitespace and lowercases to "anr", so "Added and
            // ready" is sent instead.
            Regex("\\s").replace(originalMessage, "").lowercase(Locale.ROOT) == "anr" -> "Added and ready"
            else -> originalMessage
        }

        receiver.disposables.addDisposable(
            receiver.translator.translate(target = fixedMessageToTranslate)
                .subscribeOnResult(onSuccess = BrideNorViewModelOnTranslateMessageClicked11(receiver, p1))
        )
    }
}
