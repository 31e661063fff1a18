package dialogs

import android.app.AlertDialog
import android.content.Context
import app.icons.StringIds
import app.observable.StringResolver

/**
 * The confirmation asked before blocking a trainer: titled with the block action, naming the
 * trainer; only the positive button runs onConfirm.
 */
fun Context.createConfirmationDialog(username: String, onConfirm: () -> Unit): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(StringResolver.resource(StringIds.blockUser).toString(this))
        .setMessage(username)
        .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        .setNegativeButton(android.R.string.cancel, null)
        .create()
