/*
 * Spacer adapter that shows one blank, full-width row of itemHeight pixels when hasItems is true
 * and nothing otherwise. updateHasItems stores the flag and submits a single null entry or
 * nothing, and onAttachedToRecyclerView reapplies the stored flag, so the spacer survives being
 * detached and attached again. The inline diff callback treats all entries as equal, and each
 * holder is a plain View with no content to bind.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ToggleListAdapter(val itemHeight: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = true

            override fun areContentsTheSame(oldItem: Any, newItem: Any) = true
        }
    ) {

    class PlaceholderViewHolder(
        val view: View
    ) :
        RecyclerView.ViewHolder(view)

    var hasItems = true

    fun updateHasItems(hasItems: Boolean) {
        this.hasItems = hasItems
        if (hasItems) {
            submitList(listOf(null))
        } else {
            submitList(null)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (hasItems) {
            submitList(listOf(null))
        } else {
            submitList(null)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(
            View(parent.context)
                .apply {
                    // The height is in pixels: an itemHeight of 48 gives a strip 48 pixels tall
                    // and as wide as the parent.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        itemHeight
                    )
                }
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Placeholder rows carry no data
    }

}
