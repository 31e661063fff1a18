/*
 * Pairs a row's inflated binding with the view model bound into it.
 */
package app.ui2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<VM>(
    val binding: ViewDataBinding,
    val viewModel: VM
) :
    RecyclerView.ViewHolder(binding.root)
