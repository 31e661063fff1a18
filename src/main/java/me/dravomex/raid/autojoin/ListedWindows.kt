package me.dravomex.raid.autojoin

import app.floating.FloatingWindowArgs
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the windows that the auto-join and last-messages windows open whose window
 * fragments are still listed in excluded-sources.txt (each Args as its window declares it). Their
 * imports of those windows point here; when a window comes in, its import goes back to it and
 * its entry here goes.
 */
object ListedWindows {
    object RaidCoordinatorRoomFloatingWindowFragment {
        @Parcelize
        data class Args(val brideNorId: Int) : FloatingWindowArgs
    }
}
