package helpers

import alert.support.DialogDefinition
import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault as setupCommonToolbar
import dev.icerock.moko.resources.desc.StringDesc

// The app's fragment helpers (app.ui.common) under the names the tracker screens import from here.

fun Fragment.navigateSafe(directions: NavDirections) = navigateFragmentSafely(directions)

fun Fragment.setupToolbarDefault(toolbar: Toolbar) = setupCommonToolbar(toolbar)

fun DialogDefinition.showDialog(context: Context) = app.ui.common.showDialog(this, context)

fun StringDesc.showToast(context: Context) = app.ui.common.showToast(this, context)
