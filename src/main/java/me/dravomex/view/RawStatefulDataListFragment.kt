package me.dravomex.view

import androidx.annotation.LayoutRes
import app.observable.ObservableData
import me.dravomex.viewmodel.BaseStatefulDataViewModel

/** A stateful data view model of any data, as the list fragments of the untyped form name it. */
typealias AnyStatefulDataViewModel = BaseStatefulDataViewModel<*>

/**
 * The stateful data list fragment in the untyped form (no type arguments): the screen gives its layout (holding the
 * stateful data view and its vgContent), its view model class, the list's content layout (a bound recycler view),
 * the items (an observable list, [getDataSource]), each item's layout and the factory of the item view models;
 * it works as [StatefulDataListFragmentCore] does.
 */
abstract class RawStatefulDataListFragment : StatefulDataListFragmentCore<AnyStatefulDataViewModel, Any>() {

    @LayoutRes abstract fun getLayoutId(): Int
    @LayoutRes abstract fun getContentLayoutId(): Int
    abstract fun getViewModelClass(): Class<out AnyStatefulDataViewModel>
    abstract fun getDataSource(model: AnyStatefulDataViewModel): ObservableData<*>
    @LayoutRes abstract fun getItemLayoutFor(item: Any?): Int
    /** The factory of the item view models. */
    abstract fun getRefreshAction(model: AnyStatefulDataViewModel): () -> Any

    override fun screenLayout() = getLayoutId()
    override fun listLayout() = getContentLayoutId()
    override fun modelClass() = getViewModelClass()
    override fun listItems(model: AnyStatefulDataViewModel) = getDataSource(model).liveData
    override fun rowSource(model: AnyStatefulDataViewModel) = getRefreshAction(model)
    override fun rowLayout(item: Any) = getItemLayoutFor(item)
}
