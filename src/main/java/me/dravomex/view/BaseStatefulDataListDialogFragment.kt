/*
 * Shows a view model's list in a RecyclerView inside the shared bound_recycler_view content
 * layout. onContentBindingReady builds the adapter from the subclass's per-item layout function
 * and item view model factory. onActivityCreated then observes loadItems through a ListObserver
 * bound to this fragment.
 */
package me.dravomex.view

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import app.observable.ObservableData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R
import app.ui2.BaseStatefulDataFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.ListObserver

/** A dialog fragment that shows the items loaded from its view model in a [RecyclerView]. */
abstract class BaseStatefulDataListDialogFragment<
    VM : BaseStatefulDataViewModel<*>,
    VDB : ViewDataBinding,
    CVDB : ViewDataBinding,
    I : Any,
    IVM : Bindable2<I>,
    > : BaseStatefulDataFragment<VM, VDB, CVDB>() {
    /**
     * Created in onContentBindingReady, so it must not be accessed before that call.
     */
    lateinit var adapter: BindingRecyclerAdapter<I, IVM>

    /**
     * Every subclass uses this content layout, which must contain a RecyclerView with id
     * recyclerView.
     */
    @LayoutRes
    private val layoutResId = R.layout.bound_recycler_view

    override fun getContentLayoutId() = layoutResId

    override fun onContentBindingReady() {
        // layout is a per-item function, so each item can pick its own layout; the factory is
        // created once from the view model.
        adapter = BindingRecyclerAdapter(
            lifecycleOwner = this,
            layout = ::getItemLayoutId,
            viewModelFactory = createItemViewModelFactory(viewModel),
        )
        // The non-null assertion throws if the content layout has no recyclerView.
        contentBinding.root.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        loadItems(viewModel).liveData.observe(viewLifecycleOwner, ListObserver(this))
    }

    abstract fun loadItems(viewModel: VM): ObservableData<List<I>>

    abstract fun createItemViewModelFactory(viewModel: VM): () -> IVM

    @LayoutRes
    abstract fun getItemLayoutId(item: I): Int

    companion object {
        const val defaultPosition = 0
    }
}
