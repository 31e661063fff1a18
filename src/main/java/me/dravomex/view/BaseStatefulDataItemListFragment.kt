package me.dravomex.view

import alert.support.Bindable2
import androidx.annotation.LayoutRes
import app.observable.ObservableData
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

/**
 * The list fragment in the form that names only its view model and item: its own layout (which
 * holds the stateful data view and its vgContent) as [layoutId], its view model class as
 * [viewModelClass]; the items go into the bound_recycler_view content inflated into vgContent,
 * each bound by the view model [createItemSource] makes. It works as [StatefulDataListFragmentCore]
 * does. (A property named layoutId can't sit beside BaseBindingFragment's getLayoutId(), so this
 * form is not one of BaseBindingFragment's.)
 */
abstract class BaseStatefulDataItemListFragment<VM : BaseStatefulDataViewModel<*>, I : Any> : StatefulDataListFragmentCore<VM, I>() {

    @get:LayoutRes abstract val layoutId: Int
    abstract val viewModelClass: Class<VM>

    abstract fun getItemsLiveData(model: VM): ObservableData<List<I>?>
    abstract fun createItemSource(model: VM): () -> Bindable2<I>
    @LayoutRes abstract fun getItemLayoutId(item: I): Int

    override fun screenLayout() = layoutId
    override fun listLayout() = R.layout.bound_recycler_view
    override fun modelClass() = viewModelClass
    override fun listItems(model: VM) = getItemsLiveData(model).liveData
    override fun rowSource(model: VM) = createItemSource(model)
    override fun rowLayout(item: I) = getItemLayoutId(item)
}
