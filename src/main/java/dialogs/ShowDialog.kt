package dialogs

import alert.support.DialogDefinition
import android.content.Context

/** Shows the dialog a view model defines, as `app.ui.common.showDialog` does. */
fun showDialog(definition: DialogDefinition, context: Context) = app.ui.common.showDialog(definition, context)
