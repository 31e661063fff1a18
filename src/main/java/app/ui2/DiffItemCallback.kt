/*
 * Adapts two lambdas to DiffUtil.ItemCallback. DiffUtil calls areContentsTheSame only for pairs
 * that areItemsTheSame has already matched.
 */
package app.ui2

import androidx.recyclerview.widget.DiffUtil

class DiffItemCallback<T : Any>(
    private val itemsTheSame: (oldItem: T, newItem: T) -> Boolean,
    private val contentsTheSame: (oldItem: T, newItem: T) -> Boolean
) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        itemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        contentsTheSame(oldItem, newItem)
}
