package extensions

import alert.support.DialogDefinition
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import dev.icerock.moko.resources.desc.StringDesc
import app.ui.common.setupToolbarDefault as setupToolbar
import app.ui.common.showDialog as show
import app.ui.common.showToast as toast

// The fragment helpers of app.ui.common, under the package the screens that import them from here name.

fun Fragment.setupToolbarDefault(toolbar: Toolbar) = setupToolbar(toolbar)

fun Fragment.showDialog(definition: DialogDefinition, context: Context): AlertDialog = show(definition, context)

fun Fragment.showToast(message: StringDesc, context: Context) = toast(message, context)
