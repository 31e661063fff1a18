/*
 * Single-row adapter whose item is built once from the constructor's text, icon and click callback
 * and shown through item_text_icon. The no-argument form gives an item with all three fields null.
 */
package app.ui2

import androidx.recyclerview.widget.DiffUtil
import me.pokemate.R
import dev.icerock.moko.resources.desc.StringDesc

class TextIconListAdapter(
    text: StringDesc?,
    icon: Int?,
    onItemClicked: (() -> Unit)?
) : AbstractBindingListAdapter<TextIconListAdapter.Item>(
    TextIconDiffCallback()
) {

    constructor() : this(null, null, null)

    override val layoutId = R.layout.item_text_icon

    override val item = Item(
        text,
        icon,
        onItemClicked
    )

    data class Item(
        val text: StringDesc?,
        val icon: Int?,
        val onItemClicked: (() -> Unit)?
    )

    class TextIconDiffCallback : DiffUtil.ItemCallback<Item>() {

        // The adapter only ever submits its one item instance, so repeated setHasItems(true) calls
        // find it unchanged and redraw nothing.
        override fun areItemsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: Item,
            newItem: Item
        ): Boolean {
            return oldItem.text == newItem.text &&
                    oldItem.icon == newItem.icon
        }
    }

}
