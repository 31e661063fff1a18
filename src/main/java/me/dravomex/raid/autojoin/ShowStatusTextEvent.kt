/*
 * Event that sets the listener's status text to the continueOnBackground string, wrapped as a
 * ResourceStringDesc through the imported StringDesc alias.
 */
package me.dravomex.raid.autojoin

import app.icons.StringIds
import dev.icerock.moko.resources.desc.ResourceStringDesc as StringDesc

internal object ShowStatusTextEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showStatusText(StringDesc(StringIds.continueOnBackground))
    }
}
