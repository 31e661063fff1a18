package me.dravomex.raid.coordinator

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds as Strings

/**
 * Event as a class: shows closeBrideNorError through the listener.
 */
class CancelBrideNorFailedMessage : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override fun invoke(dispatcher: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        dispatcher.showMessage(Strings.closeBrideNorError.desc())
    }

}
