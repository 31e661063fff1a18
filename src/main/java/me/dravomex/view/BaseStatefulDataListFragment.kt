/*
 * Sheet fragment base for one list of items. It supplies the stateful-data frame and a bound
 * recycler content layout, and creates a BindingRecyclerAdapter once the content binding is ready.
 * After the activity is created, it observes the subclass's item list through a ListObserver;
 * subclasses provide the items, the item factory and the per-item layout.
 */
package me.dravomex.view

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R
import app.observable.ObservableData
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.ListObserver

abstract class BaseStatefulDataListFragment<VM : BaseStatefulDataViewModel<*>, VDB : ViewDataBinding, CVDB : ViewDataBinding, I : Any, IVM : Bindable2<I>> : BaseStatefulDataSheetFragment<VM, VDB, CVDB>() {

    @LayoutRes val boundRecyclerLayoutId = R.layout.bound_recycler_view
    @LayoutRes val statefulDataLayoutId = R.layout.view_stateful_data

    /**
     * Open so a subclass whose content layout uses another RecyclerView id can supply it, since
     * onContentBindingReady finds the view by this value and throws through !! if it is absent.
     */
    @get:IdRes open val recyclerViewId = R.id.recyclerView

    lateinit var adapter: BindingRecyclerAdapter<I, IVM>
    lateinit var recyclerView: RecyclerView

    abstract fun getItemsLiveData(viewModel: VM): ObservableData<List<I>>

    abstract fun createItemSource(viewModel: VM): () -> IVM
    @LayoutRes abstract fun getItemLayoutId(item: I): Int

    override fun getLayoutId(): Int {
        return statefulDataLayoutId
    }

    override fun getContentLayoutId(): Int {
        return boundRecyclerLayoutId
    }

    override fun onContentBindingReady() {
        adapter = BindingRecyclerAdapter(this, ::getItemLayoutId, createItemSource(viewModel))
        recyclerView = contentBinding.root.findViewById<RecyclerView>(recyclerViewId)!!
        recyclerView.adapter = adapter
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Scoped to viewLifecycleOwner, so the observation follows the fragment's view rather than
        // the fragment instance.
        getItemsLiveData(viewModel).liveData.observe(viewLifecycleOwner, ListObserver(this))
    }

    open fun shouldShowDivider(): Boolean {
        return false
    }

}
