package app.selector

import alert.support.Bindable2
import androidx.annotation.LayoutRes
import me.dravomex.metadata.MoveItem
import me.dravomex.selector.BaseMultipleSelectorViewModel

/**
 * The multiple selector base for a picker of one move: it hands the move back ([onMoveSelected]) once the pick
 * fills its selection of one, and names its row layout [itemLayoutRes].
 */
abstract class SingleMoveSelectorDialogFragment<VM : BaseMultipleSelectorViewModel<List<MoveItem>?, MoveItem, IVM>, IVM : Bindable2<MoveItem>> :
    BaseMultipleSelectorDialogFragment<VM, List<MoveItem>?, MoveItem, IVM>() {

    abstract fun onMoveSelected(item: MoveItem)

    @LayoutRes
    abstract fun itemLayoutRes(item: MoveItem): Int

    override fun getItemLayoutRes(item: MoveItem): Int = itemLayoutRes(item)

    /** The selection of one is full: the picked move goes back. */
    open fun onMaxSelectionReached(item: MoveItem) = onMoveSelected(item)
}
