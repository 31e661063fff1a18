package app.ui.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import alert.support.DialogDefinition
import app.core2.AppState
import app.util.setMessageText
import app.util.setNegativeButtonText
import app.util.setNeutralButtonText
import app.util.setPositiveButtonText
import app.util.setTitleText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import listeners.KeyboardRunnable
import ui.text.ResourceStringDesc
import ui.text.StringDesc

/**
 * Builds an AlertDialog from the provided [definition]; optional parts are only set when present.
 */
public fun buildDialog(definition: DialogDefinition, context: Context): AlertDialog.Builder =
    AlertDialog.Builder(context).apply {
        // The message is always set; the title and each button only when non-null, and a button's
        // click handler is passed only together with its text.
        setMessageText(definition.message)
        definition.title?.also { setTitleText(it) }

        definition.positiveButton?.also {
            setPositiveButtonText(it, definition.onPositiveButtonClicked)
        }
        definition.neutralButton?.also {
            setNeutralButtonText(it, definition.onNeutralButtonClicked)
        }
        definition.negativeButton?.also {
            setNegativeButtonText(it, definition.onNegativeButtonClicked)
        }
    }

/**
 * Resolves theme attribute [attributeId].
 *
 * @receiver Context whose theme resolves the attribute
 * @param attributeId Theme attribute identifier
 * @param value Receives the resolved attribute
 * @param resolveRefs Whether references are resolved to their final value
 *
 * @return data of the resolved value
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun Context.resolveThemeAttribute(
    attributeId: Int,
    value: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int = value.also { theme.resolveAttribute(attributeId, it, resolveRefs) }.data

/**
 * Quick access to the [LayoutInflater] of this context.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun Context.layoutInflater() = LayoutInflater.from(this)

/**
 * Calculates the most frequent value of the list; on a tie the first one found wins.
 *
 * @return Most repeated value, or null for an empty list
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun <T> List<T>.mostFrequent(): T? =
    groupingBy { it }.eachCount().maxByOrNull { it.value }?.key

/** A saved-state value handed to observeSavedState's observer as it is, null included. */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <T> savedValue(value: Any?): T = value as T

/**
 * Observes the value stored under [key] in the saved state of the current back stack entry.
 */
public inline fun <T : Any> Fragment.observeSavedState(
    key: String,
    crossinline observer: T.() -> Unit
) {
    // A null value (a key cleared, as the calendar clears its caller's) reaches the observer as null, as the
    // callers expect (savedValue passes it on unchecked).
    // With no current back stack entry nothing is observed. The observer is tied to
    // viewLifecycleOwner, so this must be called while the view exists, and observation stops when
    // the view is destroyed.
    findNavController().currentBackStackEntry?.savedStateHandle?.let {
        (it.getLiveData<T>(key))
            ?.observe(viewLifecycleOwner, Observer<T?> { value -> observer(savedValue(value)) })
    }
}

/**
 * Removes the value stored under [key] from the saved state of the current back stack entry.
 */
public fun <T : Any> Fragment.removeSavedState(key: String) {
    // Does nothing when there is no current back stack entry.
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<T>(key)
}

/**
 * Requests focus on [view] and posts showing the keyboard for it.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun focusAndShowKeyboard(view: View) {
    view.requestFocus()
    // Posted rather than run directly, so the keyboard request runs on a later pass of the view's
    // message queue, after this call returns.
    view.post(KeyboardRunnable(view, InputMethodManager.SHOW_IMPLICIT))
}

/**
 * Navigates with the NavController of view [viewId]; navigation errors are rethrown
 * when [AppState.isFirstLaunch] is set and reported to Crashlytics otherwise.
 */
public fun Activity.navigateActivitySafely(viewId: Int, actionId: Int, bundle: Bundle?) {
    // On first launch a navigation failure is rethrown and crashes; otherwise it is recorded and
    // the navigation is skipped.
    try {
        findNavController(viewId).navigate(actionId , bundle)
    } catch (e: Exception) {
        if (AppState.isFirstLaunch) {
            throw e;
        }
        // an exception produced by the NavController
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/**
 * Same error handling as navigateActivitySafely, using the fragment's NavController and
 * [directions].
 */
public inline fun Fragment.navigateFragmentSafely(directions: NavDirections) {
    try {
        findNavController().navigate(directions)
    } catch (e: Exception) {
        if (AppState.isFirstLaunch) {
            throw e;
        }
        // an exception produced by the NavController
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/**
 * Navigates to [actionId] with the NavController of view [viewId], without arguments.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun Activity.navigateActivity(viewId: Int, actionId: Int,
                                            bundle: Bundle? = null, flags: Int) {
    navigateActivitySafely(viewId, actionId, null)
}

/**
 * Navigates to [destinationId] from this fragment, without arguments.
 */
public fun Fragment.navigateFragment(destinationId: Int, bundle: Bundle? = null, flags: Int = 0) {
    try {
        // Same rethrow-on-first-launch, otherwise record-and-skip handling as
        // navigateActivitySafely.
        findNavController().navigate(destinationId, null)
    } catch (e: Exception) {
        if (AppState.isFirstLaunch) {
            throw e;
        }
        // an exception produced by the NavController
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/**
 * Sets [toolbar] as the support action bar of the hosting [AppCompatActivity].
 *
 * @param [toolbar] widget, used as activity custom action bar
 * @param [showBackButton] whether the home/up button is shown
 */
fun Fragment.setupToolbar(toolbar: Toolbar, showBackButton: Boolean) {
    (activity as? AppCompatActivity)?.apply {
        // Reached only when the host is an AppCompatActivity; any other host makes this call a
        // no-op.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // Both flags follow showBackButton, so the up arrow and the home icon are shown or
            // hidden together.
            setDisplayHomeAsUpEnabled(showBackButton)
            setDisplayShowHomeEnabled(showBackButton)
        }
    }
}

/**
 * Same as setupToolbar, except that the back button is shown unless false is passed.
 */
fun Fragment.setupToolbarDefault(toolbar: Toolbar, showBackButton: Boolean = true) {
    setupToolbar(toolbar, showBackButton)
}

/**
 * Sets the activity title.
 *
 * @param [title] title text, as [StringDesc]
 */
fun Activity.setActivityTitle(title: dev.icerock.moko.resources.desc.StringDesc) {
    // Only ResourceStringDesc titles are accepted; any other StringDesc throws ClassCastException.
    setTitle((title as dev.icerock.moko.resources.desc.ResourceStringDesc).toString(this))
}

/**
 * Builds and shows the dialog described by [definition].
 *
 * @return the shown [AlertDialog]
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun showDialog(definition: DialogDefinition, context: Context): AlertDialog =
    buildDialog(definition, context).show()

/**
 * Shows [message] as a long toast.
 */
@Suppress("NOTHING_TO_INLINE")
public inline fun showToast(message: dev.icerock.moko.resources.desc.StringDesc, context: Context) {
    // The text is resolved against the given context at the moment the toast is shown.
    Toast.makeText(context, message.toString(context), Toast.LENGTH_LONG).show()
}

/**
 * Receiver form of [showToast]: shows this message as a long toast.
 */
@JvmName("showToastOf")
@Suppress("NOTHING_TO_INLINE")
public inline fun dev.icerock.moko.resources.desc.StringDesc.showToast(context: Context) = showToast(this, context)

/** Sets the toolbar as the activity's action bar (with its back button) when asked to. */
fun Fragment.setupToolbar(toolbar: Toolbar, setAsSupportActionBar: Boolean?) {
    if (setAsSupportActionBar == true) setupToolbar(toolbar, showBackButton = true)
}

/** Navigates unless the destination can't be reached from here (see navigateFragmentSafely). */
fun Fragment.navigateSafely(directions: NavDirections) = navigateFragmentSafely(directions)

/** The colour the theme attribute resolves to. */
fun Context.getColorFromAttr(attr: Int, typedValue: TypedValue): Int {
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
