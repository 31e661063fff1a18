package me.dravomex.raid.coordinator

import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds as Strings

/**
 * Dispatched when closeBrideNor returns success == false. It shows the closeBrideNorError text.
 */
class CancelBrideNorSuccessMessage : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override fun invoke(dispatcher: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        dispatcher.showMessage(
            Strings.closeBrideNorError.desc()
        )
    }

}
