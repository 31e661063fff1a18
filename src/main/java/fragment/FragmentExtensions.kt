package fragment

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.ui.common.navigateFragmentSafely as navigateSafely
import app.ui.common.setupToolbar as setupCommonToolbar

// The fragment helpers under the package the raid tab names; they are app.ui.common's.

fun Fragment.navigateFragmentSafely(directions: NavDirections) = navigateSafely(directions)

fun Fragment.setupToolbar(toolbar: Toolbar, showBackButton: Boolean) = setupCommonToolbar(toolbar, showBackButton)
