/*
 * Shows at most one data-bound row whose content comes from a view model, not from list items.
 * When attached to a RecyclerView it submits either a single null entry or nothing, depending on
 * hasItems. onCreateViewHolder inflates layoutId, binds a fresh view model under variableId,
 * applies every extra binding and sets the lifecycle owner, while onBindViewHolder only flushes
 * pending bindings.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class MultiBindingListAdapter<ViewModel>(
    val lifecycleOwner: LifecycleOwner,
    val layoutId: Int,
    val viewModelFactory: () -> ViewModel,
    val variableId: Int = 62,
    val extraBindings: Array<Pair<Int, Any>>
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ObjectDiffCallback()
) {
    /** The form with the view model factory named factory, binding it under the default variable. */
    constructor(lifecycleOwner: LifecycleOwner, layoutId: Int, factory: () -> ViewModel, extraBindings: Array<Pair<Int, Any>>) :
        this(lifecycleOwner, layoutId, factory, BR.viewModel, extraBindings)

    /**
     * Read only in onAttachedToRecyclerView, so a change takes effect the next time the adapter is
     * attached.
     */
    var hasItems = true

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (hasItems) {
            submitList(listOf(null))
        } else {
            submitList(null)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<*>
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutId,
            parent,
            false
        )
        val viewModel = viewModelFactory.invoke()
        binding.setVariable(
            variableId,
            viewModel
        )
        // The pairs are applied in array order after the view model, so a pair that uses
        // variableId replaces the view model on that row.
        extraBindings.forEach {
            binding.setVariable(it.first, it.second)
        }
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(
            binding,
            viewModel
        )
    }

}
