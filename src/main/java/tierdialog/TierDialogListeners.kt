package tierdialog

import android.content.DialogInterface
import me.dravomex.metadata.RaidTier

/** Collects the tier picker's ticks into [selection]; index i of the dialog is [availableTiers][i]. */
class TierSelectionListener(
    private val availableTiers: List<RaidTier>,
    private val selection: MutableSet<RaidTier>,
) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        if (isChecked) selection.add(availableTiers[which]) else selection.remove(availableTiers[which])
    }
}

/** The tier picker's confirm button: hands the collected [selection] to [onConfirm]. */
class TierConfirmListener(
    private val onConfirm: (Set<RaidTier>) -> Unit,
    private val selection: Set<RaidTier>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onConfirm(selection.toSet())
    }
}
