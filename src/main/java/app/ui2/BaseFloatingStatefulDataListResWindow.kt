package app.ui2

import androidx.annotation.LayoutRes
import app.observable.ObservableData
import me.dravomex.view.FloatingWindowService

/**
 * The floating stateful-data list window in the form the coupon selector window reads: its list
 * layout as recyclerLayoutId, the view model's items and item factory handed over by
 * getItemsLiveData/createItemSource; it works as [BaseFloatingStatefulDataListWindow] does.
 */
abstract class BaseFloatingStatefulDataListResWindow(service: FloatingWindowService) : BaseFloatingStatefulDataListWindow(service) {

    @get:LayoutRes
    abstract val recyclerLayoutId: Int

    override val contentLayoutId: Int get() = recyclerLayoutId

    /** The factory of the list's item view models. */
    abstract fun createItemSource(viewModel: AnyStatefulDataViewModel): Function0<*>

    /** The list's items. */
    abstract fun getItemsLiveData(viewModel: AnyStatefulDataViewModel): ObservableData<*>

    override fun adapterSource(model: AnyStatefulDataViewModel) = createItemSource(model)

    override fun dataSource(model: AnyStatefulDataViewModel) = getItemsLiveData(model)
}
