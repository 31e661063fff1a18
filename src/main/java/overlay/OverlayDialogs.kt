package overlay

import androidx.appcompat.app.AlertDialog
import app.util.createAndShow as createAndShowOverlay
import app.util.showAsOverlay as showOverlay

// The overlay dialogs in the receiver form the coordinator members window calls (as app.util has them).

fun AlertDialog.Builder.createAndShow() = createAndShowOverlay()

fun AlertDialog.showAsOverlay() = showOverlay()
