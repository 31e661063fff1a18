package dialogbuilder

import alert.support.DialogDefinition
import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The dialog builder for [definition] ([app.ui.common.buildDialog]). */
fun buildDialog(definition: DialogDefinition, context: Context): AlertDialog.Builder = app.ui.common.buildDialog(definition, context)
