/*
 * Base adapter that binds one shared item under the fixed variable id 46 into every row it shows,
 * while the submitted list only decides how many rows exist. Rows are inflated from
 * TextListAdapter's layout, so the cast in onCreateViewHolder succeeds only when the instance is a
 * TextListAdapter.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class SingleItemBindingAdapter<Item>(
    callback: DiffUtil.ItemCallback<Item>
) : ListAdapter<Item, RecyclerView.ViewHolder>(callback) {

    /**
     * Assigning it does not notify the adapter; a row picks up the new value on its next bind.
     */
    var item: Item? = null

    inner class BindingHolder(
        val binding: ViewDataBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SingleItemBindingAdapter<Item>.BindingHolder
        holder.binding.setVariable(
            46,
            item
        )
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout id is read from TextListAdapter
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            (this as TextListAdapter).layoutId,
            parent,
            false
        )
        return BindingHolder(binding)
    }
}
