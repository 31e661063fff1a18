package uiutils

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.StringDesc
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState as observeSavedStateOf
import app.ui.common.setupToolbarDefault as setupToolbarOf
import app.ui.common.showToast as showToastOf

/** The screen helpers of app.ui.common, in the forms some screens call them in. */
fun Fragment.navigateSafely(directions: NavDirections) = navigateFragmentSafely(directions)

/** Observes the result a selector leaves under [key]; [observer] gets it as its argument. */
inline fun <reified T : Any> Fragment.observeSavedState(key: String, crossinline observer: (T) -> Unit) =
    observeSavedStateOf<T>(key) { observer(this) }

fun Fragment.setupToolbarDefault(toolbar: Toolbar) = setupToolbarOf(toolbar)

fun DialogDefinition.showDialog(context: Context) = app.ui.common.showDialog(this, context)

fun StringDesc.showToast(context: Context) = showToastOf(this, context)
