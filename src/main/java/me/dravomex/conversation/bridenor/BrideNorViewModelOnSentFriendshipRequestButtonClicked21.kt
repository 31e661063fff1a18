/*
 * Logs that translation onboarding was shown, then asks the event receiver to show it; the
 * friendship request response handler dispatches it.
 */
package me.dravomex.conversation.bridenor

class BrideNorViewModelOnSentFriendshipRequestButtonClicked21(private val viewModel: BrideNorViewModel) :

    (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        viewModel.translationAnalytics.analytics.logEvent("pt_translation_onboarding_shown")
        event.showTranslateOnboarding()
        return Unit
    }
}
