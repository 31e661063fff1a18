/*
 * Shows one data-bound row that can be switched on and off: setHasItems submits a one-element list
 * holding the subclass's item, or an empty list, and ListAdapter diffs it with the given callback.
 * onCreateViewHolder inflates the subclass's layoutId, and onBindViewHolder binds item under
 * variable id 46, so the row's content comes from the item property rather than from the list.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractBindingListAdapter<Item>(
    callback: DiffUtil.ItemCallback<Item>
) : ListAdapter<Item, RecyclerView.ViewHolder>(callback) {

    protected abstract val layoutId: Int

    protected abstract val item: Item

    fun setHasItems(hasItems: Boolean) {
        if (hasItems) {
            submitList(listOf(item))
        } else {
            submitList(listOf())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder below, so this cast always matches.
        holder as AbstractBindingListAdapter<Item>.AbstractBindingHolder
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
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutId,
            parent,
            false
        )
        return AbstractBindingHolder(binding)
    }

    inner class AbstractBindingHolder(
        val binding: ViewDataBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

}
