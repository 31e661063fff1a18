package alert.builder

import alert.support.DialogDefinition
import android.content.Context

/** The dialog this definition describes, built for [context] (not shown). */
fun DialogDefinition.buildDialog(context: Context) = app.ui.common.buildDialog(this, context)
