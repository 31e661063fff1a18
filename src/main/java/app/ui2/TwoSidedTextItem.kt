package app.ui2

import androidx.recyclerview.widget.DiffUtil
import dev.icerock.moko.resources.desc.StringDesc
import me.pokemate.R

/**
 * A one-row header adapter: a start text and an optional end text; clicking the end text runs
 * onActionClick.
 */
class TwoSidedTextItem(
    textStart: StringDesc?,
    textEnd: StringDesc? = null,
    onActionClick: (() -> Unit)? = null
) : AbstractBindingListAdapter<TwoSidedTextItem.ItemData>(
    @Suppress("UNCHECKED_CAST") (ObjectDiffCallback() as DiffUtil.ItemCallback<ItemData>)
) {

    override val layoutId = R.layout.item_two_sided_text

    override val item = ItemData(textStart, textEnd, null, onActionClick)

    class ItemData(
        @JvmField val textStart: StringDesc?,
        @JvmField val textEnd: StringDesc?,
        @JvmField val onTextStartClicked: (() -> Unit)?,
        @JvmField val onTextEndClicked: (() -> Unit)?
    )
}
