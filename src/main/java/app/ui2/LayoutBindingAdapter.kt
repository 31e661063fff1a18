/*
 * Shows one given layout as a single fixed row in a RecyclerView; the row carries no item and
 * binds no data.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list section of one fixed row: the given layout, inflated through its binding, with no item.
 */
class LayoutBindingAdapter(@LayoutRes private val layoutId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class Holder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = 1

    /**
     * The layout id is the view type, so the one row always has this type and onCreateViewHolder
     * can ignore viewType.
     */
    override fun getItemViewType(position: Int): Int = layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    /**
     * The row has no item to bind, so there is nothing to do here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
