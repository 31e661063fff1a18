/*
 * Event block that renders a server Alert.Message through showBrideNorDialog, wrapping its strings
 * as moko descs.
 */
package me.dravomex.raid.active

import app.icons.StringIds
import me.dravomex.alert.Alert
import dev.icerock.moko.resources.desc.desc as asRawDesc
import dev.icerock.moko.resources.desc.desc as asResourceDesc

class ShowAlertMessageDialog(private val alert: Alert.Message) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        // Both aliases are moko's desc, and overload resolution picks the String or the resource
        // form. A null subtitle stays null, a null actionUrl falls back to defaultActionText, and
        // no confirm callback is passed.
        viewEvents.showBrideNorDialog(alert.subtitle?.asRawDesc(), alert.message.asRawDesc(),
            alert.actionUrl?.asRawDesc() ?: StringIds.defaultActionText.asResourceDesc(), null, alert.title, alert.code)
    }
}
