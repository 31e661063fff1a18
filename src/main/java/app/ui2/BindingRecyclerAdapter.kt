/*
 * Recycler adapter where each row holder owns one reusable view model. The layout function picks a
 * layout for each model, and that layout id also serves as the view type, so onCreateViewHolder
 * inflates straight from viewType. Each new holder gets a fresh view model from the factory, bound
 * under variableId with the given lifecycle owner, and each bind only passes the current model to
 * that view model's bind.
 */
package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import alert.support.Bindable2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import me.dravomex.view.BaseRecyclerViewAdapter

open class BindingRecyclerAdapter<Model : Any, ViewModel : Bindable2<Model>>(
    private val lifecycleOwner: LifecycleOwner,
    private val layout: (Model) -> Int,
    private val viewModelFactory: () -> ViewModel,
    private val variableId: Int = 62
) : BaseRecyclerViewAdapter<Model, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return layout.invoke(getItem(position))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ViewModel>
        val model = getItem(position)
        holder.viewModel.bind(model)
        // Applies the new model now instead of on the next frame, so the row is measured with its
        // current content.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            viewType,
            parent,
            false
        )
        val viewModel = viewModelFactory.invoke()
        binding.setVariable(
            variableId,
            viewModel
        )
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(
            binding,
            viewModel
        )
    }
}
