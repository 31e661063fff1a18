package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.ui.common.navigateFragmentSafely as navigateSafelyFrom
import app.ui.common.observeSavedState as observeSavedStateOf

/** Navigates unless the destination is already being left (see app.ui.common). */
fun Fragment.navigateFragmentSafely(directions: NavDirections) = navigateSafelyFrom(directions)

/** Observes the result a selector leaves under [key] in the fragment's back stack entry; a cleared key arrives as null. */
fun <T : Any> observeSavedState(fragment: Fragment, key: String, observer: (T?) -> Unit) =
    fragment.observeSavedStateOf<T>(key) { observer(this) }

/** The same, in the form whose observer gets the result as its argument. */
@JvmName("observeSavedStateOn")
inline fun <reified T : Any> Fragment.observeSavedState(key: String, crossinline observer: (T) -> Unit) =
    observeSavedStateOf<T>(key) { observer(this) }
