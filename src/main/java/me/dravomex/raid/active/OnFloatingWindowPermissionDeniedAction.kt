/*
 * Shows a formatted permission-denied message on the ViewEvents, then asks the held view model to
 * dispatch the auto-join display screen, in that order.
 */
package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.extensions.format
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents
import app.observable.StringResolver
import app.icons.StringIds
import app.ui.style.toPrimaryColor

internal class OnFloatingWindowPermissionDeniedAction(private val viewModel: ActiveRaidsTabViewModel) : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    // The template gets one argument: the resource resolved from StringIds.toPrimaryColor().
    val message = format(StringIds.permissionDeniedMessage, StringResolver.resource(StringIds.toPrimaryColor()))
    viewEvents.showMessage(message)
    viewModel.dispatchAutoJoinDisplayScreen()
  }
}
