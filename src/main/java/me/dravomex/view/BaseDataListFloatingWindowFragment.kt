/*
 * Base for floating-window fragments that show a list: during toolbar setup it builds a binding
 * adapter from the three subclass hooks, submits the view model's items once and attaches the
 * adapter to the layout's RecyclerView.
 */
package me.dravomex.view

import alert.support.Bindable2
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import me.pokemate.R
import app.ui2.BaseFloatingBindingFragment
import app.ui2.BindingRecyclerAdapter
import viewmodel.BaseViewModel

abstract class BaseDataListFloatingWindowFragment<VM: BaseViewModel, VDB: ViewDataBinding, I : Any, IVM: Bindable2<I>>(
    service: FloatingWindowService,
): BaseFloatingBindingFragment<VM, VDB>(
    service,
) {
    /**
     * Set only in setupToolbar; reading it earlier throws.
     */
    private lateinit var adapter: BindingRecyclerAdapter<I, IVM>

    // recyclerView id.
    private val recyclerViewId = R.id.recyclerView

    override fun setupToolbar(view: View) {
        super.setupToolbar(view)
        // The floating window service is the lifecycle owner for the item bindings.
        adapter = BindingRecyclerAdapter(
            lifecycleOwner = service,
            layout = this::getItemLayoutId,
            viewModelFactory = getItemViewModels(viewModel),
        )
        adapter.submitList(getListItems(viewModel))
        // The layout must contain a RecyclerView with this id, or the non-null assertion throws.
        binding.root.findViewById<RecyclerView>(recyclerViewId)!!.adapter = adapter
    }

    abstract fun getListItems(vm: VM): List<I>
    abstract fun getItemViewModels(vm: VM): Function0<IVM>
    @LayoutRes abstract fun getItemLayoutId(item: I): Int
}
