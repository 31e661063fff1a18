/*
 * Shows one data-bound row, or none, as hasItems says. updateHasItems records the flag and submits
 * a single null entry or nothing, and onAttachedToRecyclerView resubmits from the stored flag, so
 * a re-attached adapter returns to the last requested state. The row's layout, view model and
 * lifecycle owner are set once in onCreateViewHolder, and binding only flushes pending changes,
 * since the list entry carries no data.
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

class ToggleBindingListAdapter<ViewModel>(
    val lifecycleOwner: LifecycleOwner,
    val layoutId: Int,
    val viewModelFactory: () -> ViewModel,
    val variableId: Int = 62
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ObjectDiffCallbackTwo()
) {

    /** The form the raid room members window builds it by: the row layout as layoutRes, the row's view model as viewModel. */
    constructor(lifecycleOwner: LifecycleOwner, layoutRes: Int, viewModel: () -> ViewModel) :
        this(lifecycleOwner, layoutRes, viewModel, BR.viewModel)

    /**
     * Defaults to true, so an adapter attached before any updateHasItems call shows its row.
     */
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
        // Lets LiveData used in the layout update the row while the owner is at least started.
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(
            binding,
            viewModel
        )
    }

}
