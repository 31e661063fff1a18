/*
 * Calls showChargedDorroRo on the Events it receives and keeps no state of its own.
 */
package me.dravomex.publish.publish

object OnChargedMoveFieldClicked : (PublishViewModel.Events) -> Unit {
    override fun invoke(events: PublishViewModel.Events) {
        events.showChargedDorroRo()
    }
}
