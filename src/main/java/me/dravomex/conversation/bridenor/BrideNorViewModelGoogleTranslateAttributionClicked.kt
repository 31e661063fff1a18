/*
 * On an attribution click, dispatches the shared GoogleTranslateClickedEvent.INSTANCE on the view
 * model's events.
 */
package me.dravomex.conversation.bridenor

class BrideNorViewModelGoogleTranslateAttributionClicked(
    private val receiver: BrideNorViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.events.dispatchEvent(GoogleTranslateClickedEvent.INSTANCE)
    }
}
