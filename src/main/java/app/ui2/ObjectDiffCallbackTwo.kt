/*
 * Every pair of items matches in identity and content, so a diff can only change the row count.
 */
package app.ui2

import androidx.recyclerview.widget.DiffUtil

class ObjectDiffCallbackTwo : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = true

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = true

}
