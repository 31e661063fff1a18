/*
 * Lets a dialog serve as a finish listener by dismissing it when finish is called.
 */
package app.friendship4

import androidx.appcompat.app.AlertDialog

class DialogFinisher(private val dialog: AlertDialog) : TrackerUpdateInteractionsViewModel.FinishListener {
    override fun finish() = dialog.dismiss()
}
