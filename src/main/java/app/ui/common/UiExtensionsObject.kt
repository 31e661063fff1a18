package app.ui.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/** The fragment helpers of UiExtensions.kt, for the callers that reach them as UiExtensions' members. */
object UiExtensions {
    fun navigateFragmentSafely(fragment: Fragment, directions: NavDirections) = fragment.navigateFragmentSafely(directions)
}
