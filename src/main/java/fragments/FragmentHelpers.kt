package fragments

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import alert.support.DialogDefinition
import app.ui.common.navigateFragmentSafely as navigateCommon
import app.ui.common.setResultListener
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog as showCommonDialog
import app.ui.common.showToast as showCommonToast
import dev.icerock.moko.resources.desc.StringDesc

// The fragment helpers of app.ui.common, under the names and forms the gym channel screen calls them.

fun Fragment.navigateFragmentSafely(directions: NavDirections) = navigateCommon(directions)

/** Calls [observer] with each value another screen stores under [key] for this screen, while the view exists. */
fun <T> Fragment.observeSavedState(key: String, observer: (T?) -> Unit) = setResultListener(key, observer)

/** The toolbar as the screen's action bar, with the back button. */
fun Fragment.setupToolbar(toolbar: Toolbar) = setupToolbarDefault(toolbar)

fun DialogDefinition.showDialog(context: Context) = showCommonDialog(this, context)

fun StringDesc.showToast(context: Context) = showCommonToast(this, context)
