/*
 * Answers the tracker-update view model's finish event by dismissing the alert dialog it was
 * given.
 */
package app.friendship4

import androidx.appcompat.app.AlertDialog
import me.dravomex.friendship.tracker.FriendshipTrackerUpdatePersonalInteractionsViewModel

class DialogFinisher2(
    private val dialog: AlertDialog
) : FriendshipTrackerUpdatePersonalInteractionsViewModel.EventsListener {

    override fun finish() {
        dialog.dismiss()
    }
}
