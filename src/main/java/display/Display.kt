package display

import alert.support.DialogDefinition
import android.content.Context
import android.widget.Toast
import dev.icerock.moko.resources.desc.StringDesc

/** Shows the dialog a view model defines, as `app.ui.common.showDialog` does. */
fun DialogDefinition.showDialog(context: Context) = app.ui.common.showDialog(this, context)

/** Shows this text as a long toast; no text shows nothing. */
fun StringDesc?.showToast(context: Context) {
    this ?: return
    Toast.makeText(context, toString(context), Toast.LENGTH_LONG).show()
}
