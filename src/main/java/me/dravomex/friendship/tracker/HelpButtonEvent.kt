/*
 * Function value that, run against a listener, passes its stored text to showHelp.
 */
package me.dravomex.friendship.tracker

class HelpButtonEvent(
    private val text: String,
) : (TrackerTypeSelectorViewModel.TrackerTypeSelectorEvents) -> Unit {
    override fun invoke(listener: TrackerTypeSelectorViewModel.TrackerTypeSelectorEvents) {
        listener.showHelp(text)
    }
}
