package alerts

import alert.support.DialogDefinition
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ui.common.buildDialog

/** The dialog builder for a definition, in the receiver form the floating windows call. */
fun DialogDefinition.buildDialog(context: Context): AlertDialog.Builder = buildDialog(this, context)
