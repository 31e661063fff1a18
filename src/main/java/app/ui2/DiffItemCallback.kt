package app.ui2

import androidx.recyclerview.widget.DiffUtil

/**
 * Adapts two lambdas to DiffUtil. Contents are compared only for pairs the first lambda reports as
 * the same item.
 */
class DiffItemCallback(
    private val itemsTheSame: (oldItem: Any, newItem: Any) -> Boolean,
    private val contentsTheSame: (oldItem: Any, newItem: Any) -> Boolean
) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        itemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        contentsTheSame(oldItem, newItem)
}
