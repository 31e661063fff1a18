package dialogs

import alert.support.DialogDefinition
import android.content.Context

/** The dialog [definition] describes, built for [context] (not shown). */
fun buildDialog(definition: DialogDefinition, context: Context) = app.ui.common.buildDialog(definition, context)
