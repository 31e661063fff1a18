package overlay

import android.app.AlertDialog
import android.os.Build
import android.view.WindowManager

/**
 * Shows [dialog] over other apps, as a floating window's dialogs are shown (the framework dialog's
 * form of [app.util.showAsOverlay]).
 */
fun showAsOverlay(dialog: AlertDialog) {
    dialog.window?.run {
        // The type must be set before show() adds the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
    }
    dialog.show()
}
