package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import alert.support.Bindable2
import app.functional.ItemViewModelFactory
import app.viewmodel.ScopedViewModel
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import viewmodel.BaseViewModel

/**
 * The floating data list window in the form the selector window reads: no type arguments, its
 * layout as a property, its fixed items and item factory handed over by getItems/getState. The
 * layout holds the list (id recyclerView); the view model is bound to the layout.
 */
abstract class BaseDataListFloatingWindow(service: FloatingWindowService) : FloatingViewModelWindow<ScopedViewModel>(service) {

    protected lateinit var binding: ViewDataBinding

    lateinit var adapter: BindingRecyclerAdapter<Any, Bindable2<Any>>

    @get:LayoutRes
    abstract val layoutRes: Int

    /** The list's items. */
    abstract fun getItems(viewModel: BaseViewModel): List<*>

    /** The factory of the list's item view models. */
    abstract fun getState(viewModel: BaseViewModel): ItemViewModelFactory<*>

    @LayoutRes
    abstract fun getItemLayoutId(item: Any): Int

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateWindow(inflater, layoutRes, container)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun setupToolbar(view: View) {
        super.setupToolbar(view)
        // The service is the items' lifecycle owner. The items are read once, here.
        adapter = BindingRecyclerAdapter(service, ::getItemLayoutId,
            getState(viewModel as BaseViewModel) as () -> Bindable2<Any>)
        adapter.submitList(getItems(viewModel as BaseViewModel) as List<Any>)
        binding.root.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
    }

    override fun markViewCreated() {
        super.markViewCreated()
        bindViewModel(binding)
    }
}
