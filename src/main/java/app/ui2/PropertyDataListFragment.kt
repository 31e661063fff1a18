package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import alert.support.Bindable2
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import app.observable.ObservableData
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * The view models whose rows the property-form list fragments bind: [itemSource] makes one row
 * view model, which is then bound to each item it shows.
 */
interface ItemSourceViewModel<I> {
    fun itemSource(): () -> Bindable2<I>
}

/**
 * The property-form list fragment whose screens name their bindings first (`<VDB, CVDB, VM, I>`) and hand over
 * their list as `itemsData`, paging as `loadMoreAction` and their view events in `bindEvents`. The screen's
 * layout holds the stateful data view; the content layout goes into its vgContent and its recyclerView shows
 * the items, each row bound to a view model from the view model's [ItemSourceViewModel.itemSource].
 */
abstract class PropertyDataListFragment<VDB : ViewDataBinding, CVDB : ViewDataBinding, VM : BaseStatefulDataViewModel<*>, I : Any> :
    PropertyBindingFragment<VM, VDB>() {

    lateinit var contentBinding: CVDB

    lateinit var adapter: BindingRecyclerAdapter<I, Bindable2<I>>

    @get:LayoutRes
    protected abstract val contentLayoutId: Int

    @get:IdRes
    open val recyclerViewId = R.id.recyclerView

    /** Binds the view model's events to this screen; called once the view model is there. */
    abstract fun bindEvents()

    abstract fun itemsData(viewModel: VM): ObservableData<out List<I>?>

    /** Loads the next older items, called when the list is scrolled to its end; null when there are none to load. */
    abstract fun loadMoreAction(viewModel: VM): (() -> Unit)?

    @LayoutRes
    abstract fun getItemLayoutId(item: I): Int

    /** The factory of the row view models: the view model's [ItemSourceViewModel.itemSource]. */
    @Suppress("UNCHECKED_CAST")
    open fun itemStateSource(viewModel: VM): () -> Bindable2<I> = (viewModel as ItemSourceViewModel<I>).itemSource()

    override fun onViewModelReady() {
        bindEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val vgContent = view.findViewById<ViewGroup>(R.id.vgContent)!!
        contentBinding = DataBindingUtil.inflate(inflater, contentLayoutId, vgContent, false)
        adapter = BindingRecyclerAdapter(this, ::getItemLayoutId, itemStateSource(viewModel))
        val recyclerView = contentBinding.root.findViewById<RecyclerView>(recyclerViewId)!!
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return
                if (dy != 0 && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) loadMoreAction(viewModel)?.invoke()
            }
        })
        vgContent.addView(contentBinding.root)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentBinding.setVariable(BR.viewModel, viewModel)
        contentBinding.lifecycleOwner = viewLifecycleOwner
        itemsData(viewModel).bind(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
