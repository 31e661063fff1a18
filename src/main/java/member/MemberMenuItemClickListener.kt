package member

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import me.pokemate.R

/**
 * The raid room member popup's item listener: report and vote-to-kick each run their click
 * listener on the member view.
 */
class MemberMenuItemClickListener(
    private val onReportClick: View.OnClickListener?,
    private val view: View,
    private val onVoteToKickClick: View.OnClickListener?,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_report -> true.also { onReportClick?.onClick(view) }
        R.id.action_vote_to_kick -> true.also { onVoteToKickClick?.onClick(view) }
        else -> false
    }
}
