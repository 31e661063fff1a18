/*
 * Calls finish on the Events listener; OnPublishResponse dispatches it after a successful
 * response.
 */
package me.dravomex.publish.publish

object OnPublishFinished : (PublishViewModel.Events) -> Unit {
    override fun invoke(events: PublishViewModel.Events) {
        events.finish()
    }

}
