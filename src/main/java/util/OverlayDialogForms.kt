package util

import androidx.appcompat.app.AlertDialog

// createAndShow and showAsOverlay in the receiver form the coordinator's dashboard window calls.

/** Builds the dialog and shows it over other apps. */
fun AlertDialog.Builder.createAndShow() = createAndShow(this)

/** Shows the dialog over other apps. */
fun AlertDialog.showAsOverlay() = showAsOverlay(this)
