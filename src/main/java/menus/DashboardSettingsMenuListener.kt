package menus

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardFloatingWindowFragment
import me.pokemate.R

/** The dashboard window's settings popup: its make-public item asks the coordinator to make the room public. */
class DashboardSettingsMenuListener(private val window: RaidCoordinatorDashboardFloatingWindowFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_make_raid_room_public) return false
        window.viewModel.onMakeBrideNorPublicOptionClicked()
        return true
    }
}
