/*
 * Forwards each fragment, dialog and toast call to its app.ui.common helper, renamed on import, so
 * callers keep the names they import from this package.
 */
package helpers

import alert.support.DialogDefinition
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import dev.icerock.moko.resources.desc.StringDesc
import app.ui.common.navigateFragmentSafely as navigate
import app.ui.common.setupToolbar as toolbarSetup
import app.ui.common.setupToolbarDefault as setupCommonToolbar
import app.ui.common.showDialog as dialog
import app.ui.common.showToast as toast

// The fragment helpers of app.ui.common, under the names the tracker and showdown screens import from here.

fun Fragment.navigateSafe(directions: NavDirections) = navigate(directions)

/**
 * Same call as navigateSafe; both names reach the one navigate helper.
 */
fun Fragment.navigateFragmentSafely(directions: NavDirections) = navigate(directions)

fun Fragment.setupToolbarDefault(toolbar: Toolbar) = setupCommonToolbar(toolbar)

fun Fragment.setupToolbar(toolbar: Toolbar, showBackButton: Boolean) = toolbarSetup(toolbar, showBackButton)

fun DialogDefinition.showDialog(context: Context) = dialog(this, context)

/**
 * Unlike showDialog, declares the AlertDialog result type, so callers that keep the shown dialog
 * get it typed.
 */
fun DialogDefinition.show(context: Context): AlertDialog = dialog(this, context)

fun StringDesc.showToast(context: Context) = toast(this, context)
