/*
 * Builds a dialog's title, reward name, expiry and message from a reward alert and a looked-up
 * name, shows it, and then reports the alert as shown under "receive_tip".
 */
package me.dravomex.raid.active

import kotlin.jvm.internal.Lambda
import me.dravomex.alert.Alert
import me.dravomex.extensions.format
import me.dravomex.raid.active.ActiveRaidsTabViewModel.ViewEvents
import app.observable.StringResolver
import app.icons.StringIds

internal class RewardEvent(
  private val pokemonName: String,
  private val alert: Alert,
  private val viewModel: ActiveRaidsTabViewModel
) : Lambda<Unit>(1), (ViewEvents) -> Unit {
  override fun invoke(viewEvents: ViewEvents) {
    val title = format(StringIds.tipTitle, pokemonName)
    // The cast requires an Alert.Reward; any other subtype throws ClassCastException. After it,
    // alert is smart-cast, so expiresAt and kind can be read.
    val rewardName = format(StringIds.rewardName, (alert as Alert.Reward).rewardId)
    // expiresAt is multiplied by 1000 before formatDateTime (for example, 90 becomes 90000), and
    // the result is wrapped as a raw string rather than a resource.
    val expiry = StringResolver.raw(viewModel.joinHelper.formatDateTime(alert.expiresAt * 1000))
    val message = format(StringIds.tipMessage, pokemonName)
    viewEvents.showRaidDialog(title, rewardName, expiry, message)
    viewModel.alertManager.notifyAlertShown("receive_tip", alert.kind)
  }
}
