package me.dravomex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import app.ui2.BindingRecyclerAdapter
import app.viewmodel.ScopedViewModel
import me.pokemate.R

/**
 * The stateful data list fragment that the list fragment forms ([RawStatefulDataListFragment],
 * [PropertyStatefulDataListFragment], [BaseStatefulDataItemListFragment]) give their members to under their own
 * names: the screen's layout holds the stateful data view and its vgContent, the content layout (a bound recycler
 * view) goes into it, and the list follows the items on the view's lifecycle. Both the screen's layout and the
 * content get the view model under the binding variable viewModel, as the sheet fragments do.
 */
abstract class StatefulDataListFragmentCore<VM : AnyStatefulDataViewModel, I : Any> : BaseFragment() {

    lateinit var viewModel: VM
    protected lateinit var binding: ViewDataBinding
    lateinit var contentBinding: ViewDataBinding
    lateinit var adapter: BindingRecyclerAdapter<I, Bindable2<I>>
    lateinit var recyclerView: RecyclerView

    @LayoutRes protected abstract fun screenLayout(): Int
    @LayoutRes protected abstract fun listLayout(): Int
    protected abstract fun modelClass(): Class<out VM>
    abstract fun createViewModel(): ScopedViewModel
    /** The items: a list of I. */
    protected abstract fun listItems(model: VM): LiveData<*>
    /** The factory of the item view models. */
    protected abstract fun rowSource(model: VM): Function0<*>
    @LayoutRes protected abstract fun rowLayout(item: I): Int
    open fun onViewModelReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        })[modelClass()]
        onViewModelReady()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, screenLayout(), container, false)
        val content = binding.root.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, listLayout(), content, false)
        adapter = BindingRecyclerAdapter(viewLifecycleOwner, ::rowLayout, rowSource(viewModel) as () -> Bindable2<I>)
        recyclerView = contentBinding.root.findViewById(R.id.recyclerView)!!
        recyclerView.adapter = adapter
        content.addView(contentBinding.root)
        return binding.root
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        for (it in listOf(binding, contentBinding)) {
            it.setVariable(BR.viewModel, viewModel)
            it.lifecycleOwner = viewLifecycleOwner
        }
        listItems(viewModel).observe(viewLifecycleOwner) { adapter.submitList(it as List<I>?) }
    }
}
