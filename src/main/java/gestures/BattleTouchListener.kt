package gestures

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import me.dravomex.showdown.battle.PvpShowdownBattleFragment

/**
 * The battle screen's taps: on the charged move dialog ([area] 0) each tap charges the move a
 * step; on the battleground ([area] 1) each tap is a fast move.
 */
class BattleTouchListener(private val fragment: PvpShowdownBattleFragment, private val area: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return true
        when (area) {
            0 -> fragment.viewModel.onChargedMoveDialogTapped()
            1 -> fragment.viewModel.onBattlegroundTapped()
        }
        return true
    }
}
