package app.binding

import android.content.DialogInterface
import app.ui.common.navigateFragmentSafely
import me.dravomex.raid.active.ActiveRaidsFragment

/**
 * A join-alert button of the active raids list: mode 0 takes the onboarding route into the raid
 * room, any other mode the direct route (the two routes differ only in ToJoinBrideNorDirections'
 * flag).
 */
class JoinAlertListener(
    private val fragment: ActiveRaidsFragment,
    private val brideNorId: Int,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (mode == 0) {
            fragment.showBrideNorOnboarding(brideNorId)
        } else {
            fragment.navigateFragmentSafely(ToJoinBrideNorDirections(brideNorId, false))
        }
    }
}
