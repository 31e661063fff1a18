/*
 * Reacts to each translation state reported for one tapped message. Every failure state logs its
 * reason, records it with the current language as the target, and dispatches a toast event.
 * Translated stores the text under the message id and pushes it to every message view model. Empty
 * only shows a toast. Downloading returns with no effect and leaves the outcome to any later state
 * that is reported.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.translation.TranslationAnalytics
import translation.observable.TranslationState

class BrideNorViewModelOnTranslateMessageClicked11(
    private val viewModel: BrideNorViewModel,
    private val brideNorMessageItem: BrideNorMessageItem
) : (TranslationState) -> Unit {
    override fun invoke(state: TranslationState) {
        // Every analytics call in this handler reports the message as its source.
        val source = TranslationAnalytics.Source.BrideNorMessage
        when (state) {
            // Intermediate state, so nothing is logged, recorded or shown.
            TranslationState.Downloading -> return

            // Each failure branch below takes the same steps and differs only in the log text, the
            // fail reason and the toast event object it dispatches.
            TranslationState.UndefinedLanguage -> {
                viewModel.logger.log(viewModel.tag, "Translation Failed" + ": " + "Undefined Language Detected")
                viewModel.translationAnalytics
                    .logTranslationFailed(
                        source,
                        TranslationAnalytics.FailReason.UndefinedLanguageDetected,
                        toLanguage = viewModel.languageProvider.currentLanguage())

                viewModel.events.dispatchEvent(BrideNorViewModelOnTranslateMessageClicked111)
                return
            }

            TranslationState.IdentificationFailed -> {
                viewModel.logger.log(viewModel.tag, "Translation Failed" + ": " + "Language Identification Failed")

                viewModel.translationAnalytics
                    .logTranslationFailed(
                        source,
                        TranslationAnalytics.FailReason.LanguageIdentificationFailed,
                        toLanguage = viewModel.languageProvider.currentLanguage())

                viewModel.events.dispatchEvent(BrideNorViewModelOnTranslateMessageClicked112)
                return
            }

            TranslationState.ModelDownloadFailed -> {
                viewModel.logger.log(viewModel.tag, "Translation Failed" + ": " + "Model Download Failed")

                viewModel.translationAnalytics
                    .logTranslationFailed(
                        source,
                        TranslationAnalytics.FailReason.ModelDownloadFailed,
                        toLanguage = viewModel.languageProvider.currentLanguage())

                viewModel.events.dispatchEvent(BrideNorViewModelOnTranslateMessageClicked113)
                return
            }

            TranslationState.Failed -> {
                viewModel.logger.log(viewModel.tag, "Translation Failed" + ": " + "Translation Failed")

                viewModel.translationAnalytics
                    .logTranslationFailed(
                        source,
                        TranslationAnalytics.FailReason.TranslationFailed,
                        toLanguage = viewModel.languageProvider.currentLanguage())

                viewModel.events.dispatchEvent(BrideNorViewModelOnTranslateMessageClicked114)
                return
            }

            is TranslationState.Translated -> {
                viewModel.logger.log(viewModel.tag, "Translation Successful: ${state.text}")
                // A later translation of the same message id overwrites this entry.
                viewModel.translatedTexts[brideNorMessageItem.id] = state.text
                // The result goes with its message id to all message view models; this handler
                // does not filter them.
                for (messageViewModel in viewModel.messageViewModels) {
                    messageViewModel.onTranslationResult(brideNorMessageItem.id, state.text)
                }

                viewModel.translationAnalytics
                    .logTranslationSuccess(source, state.fromLanguage, state.toLanguage)

                return
            }

            // Unlike the failure states, Empty logs nothing and records no analytics; it only
            // shows the empty-translation toast.
            TranslationState.Empty -> {
                viewModel.events.dispatchEvent(BrideNorViewModelOnTranslateMessageClicked116)
                return
            }
        }
    }
}
