/*
 * Shows a view model's item list in a floating window. Once the content binding is ready, it
 * builds a BindingRecyclerAdapter from the subclass's layout chooser and item-view-model factory
 * and attaches it to the content's recyclerView. Once the view is marked created, it observes the
 * item list through a ListObserver, with the service as lifecycle owner.
 */
package me.dravomex.view

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R
import app.observable.ObservableData
import app.ui2.BaseFloatingStatefulDataWindow
import app.ui2.BindingRecyclerAdapter
import app.ui2.ListObserver

abstract class BaseStatefulDataListFloatingWindowFragment<VM : BaseStatefulDataViewModel<*>, VDB : ViewDataBinding, CVDB : ViewDataBinding, I : Any, IVM : Bindable2<I>>(service: FloatingWindowService) : BaseFloatingStatefulDataWindow<VM, VDB, CVDB>(service) {

    val recyclerViewId = R.id.recyclerView

    lateinit var adapter: BindingRecyclerAdapter<I, IVM>
    lateinit var recyclerView: RecyclerView

    override fun markViewCreated() {
        super.markViewCreated()
        getItemsLiveData(viewModel).liveData.observe(service, ListObserver(this))
    }

    override fun onContentBindingReady() {
        adapter = BindingRecyclerAdapter(service, ::getItemLayoutId, createItemSource(viewModel))
        // The !! throws if the content layout has no view with recyclerViewId.
        recyclerView = contentBinding.root.findViewById<RecyclerView>(recyclerViewId)!!
        recyclerView.adapter = adapter
    }

    abstract fun getItemsLiveData(viewModel: VM): ObservableData<List<I>>
    abstract fun createItemSource(viewModel: VM): () -> IVM
    @LayoutRes abstract fun getItemLayoutId(item: I): Int

}
