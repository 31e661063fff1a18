/*
 * Single-row adapter for item_text whose row shows the inherited item property; updateHasItems
 * switches between one row and none.
 */
package app.ui2

import androidx.recyclerview.widget.DiffUtil
import me.pokemate.R
import dev.icerock.moko.resources.desc.StringDesc

class TextListAdapter : SingleItemBindingAdapter<TextListAdapter.Item>(
    TextDiffCallback()
) {

    val layoutId = R.layout.item_text

    var hasItems = true

    fun updateHasItems(hasItems: Boolean) {
        this.hasItems = hasItems
        if (hasItems) {
            // The only entry is null, so the row's content comes from item, and the list differ
            // compares null entries itself without calling TextDiffCallback.
            submitList(listOf(null))
        } else {
            submitList(null)
        }
    }

    data class Item(
        val text: StringDesc?
    )

    class TextDiffCallback : DiffUtil.ItemCallback<Item>() {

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
            return oldItem.text == newItem.text
        }

    }

}
