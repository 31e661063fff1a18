package gd

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.auth.resetpassword.ResetPasswordViewModel

/**
 * Shows the reset dialog's messages as toasts and closes the dialog when the view model finishes.
 */
class ResetPasswordEventsListener(
    private val dialog: AlertDialog,
    private val context: Context
) : ResetPasswordViewModel.ResetPasswordView {
    override fun showMessage(message: StringDesc) {
        Toast.makeText(context, message.toString(context), Toast.LENGTH_LONG).show()
    }

    override fun finish() {
        dialog.dismiss()
    }
}
