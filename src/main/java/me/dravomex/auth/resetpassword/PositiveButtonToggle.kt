/*
 * Function object that sets the enabled state of an AlertDialog's positive button. The dialog must
 * already be shown, because getButton returns null before that.
 */
package me.dravomex.auth.resetpassword

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class PositiveButtonToggle(private val dialog: AlertDialog) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = enabled
    }
}
