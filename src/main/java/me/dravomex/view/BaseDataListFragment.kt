/*
 * Same list setup for ordinary fragments: after the view is created it builds the adapter from the
 * three subclass hooks, submits the items once and attaches the adapter to the RecyclerView with
 * the recyclerView id.
 */
package me.dravomex.view

import alert.support.Bindable2
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import me.pokemate.R
import app.ui2.BaseBindingFragment
import app.ui2.BindingRecyclerAdapter
import viewmodel.BaseViewModel

/**
 * 一覧表示可能なデータのベースクラス
 */
abstract class BaseDataListFragment<VM: BaseViewModel, VDB: ViewDataBinding, I : Any, IVM: Bindable2<I>>: BaseBindingFragment<VM, VDB>() {

    /**
     * Assigned in onViewCreated; accessing it before then throws.
     */
    private lateinit var adapter: BindingRecyclerAdapter<I, IVM>

    // recyclerView id.
    private val recyclerViewId = R.id.recyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the lifecycle owner here, and getItemLayoutId is passed by
        // reference so each item picks its own layout.
        adapter = BindingRecyclerAdapter(
            lifecycleOwner = this,
            layout = this::getItemLayoutId,
            viewModelFactory = getItemViewModels(viewModel),
        )
        adapter.submitList(getListItems(viewModel))
        binding.root.findViewById<RecyclerView>(recyclerViewId)!!.adapter = adapter
    }

    abstract fun getListItems(vm: VM): List<I>
    abstract fun getItemViewModels(vm: VM): Function0<IVM>
    @LayoutRes abstract fun getItemLayoutId(item: I): Int
}
