package app.ui.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/** The fragment helpers of UiExtensions.kt, for the callers that reach them as UiExtensions' members. */
object UiExtensions {
    fun navigateFragmentSafely(fragment: Fragment, directions: NavDirections) = fragment.navigateFragmentSafely(directions)

    /** setupToolbarDefault as compiled calls reach it: bit 2 of [defaults] set means showBackButton takes its default (true). */
    fun setupToolbarDefault(fragment: Fragment, toolbar: android.view.View, showBackButton: Boolean, defaults: Int) =
        fragment.setupToolbarDefault(toolbar as androidx.appcompat.widget.Toolbar, if (defaults and 2 != 0) true else showBackButton)

    fun showToast(message: dev.icerock.moko.resources.desc.StringDesc, context: android.content.Context) = app.ui.common.showToast(message, context)

    fun focusAndShowKeyboard(view: android.view.View?) = app.ui.common.focusAndShowKeyboard(view!!)

    fun showDialog(definition: alert.support.DialogDefinition, context: android.content.Context) = app.ui.common.showDialog(definition, context)
}
