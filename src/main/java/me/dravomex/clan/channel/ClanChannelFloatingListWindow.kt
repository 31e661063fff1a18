package me.dravomex.clan.channel

import alert.support.Bindable2
import app.observable.ObservableData
import app.ui2.AnyStatefulDataViewModel
import app.ui2.BaseFloatingStatefulDataListWindow
import dev.icerock.moko.mvvm.livedata.LiveData
import me.dravomex.view.FloatingWindowService
import me.dravomex.viewmodel.BaseStatefulDataViewModel

/**
 * The floating list window in the form the clan channel window is written against: no type
 * arguments, its layouts as properties, the list and the row view models handed over by
 * `getDataSource`/`getItemStateSource` (as the screen's [ClanChannelListFragment]); it works as
 * [BaseFloatingStatefulDataListWindow] does, and the view model's events are answered under the screen's names.
 */
abstract class ClanChannelFloatingListWindow(service: FloatingWindowService) :
    BaseFloatingStatefulDataListWindow(service), ClanChannelScreenEvents {

    override val viewModel: ClanChannelViewModel get() = super.viewModel as ClanChannelViewModel

    abstract fun getItemStateSource(model: BaseStatefulDataViewModel<*>): () -> Bindable2<Any>

    abstract fun getDataSource(model: BaseStatefulDataViewModel<*>): LiveData<out List<Any>?>

    override fun adapterSource(model: AnyStatefulDataViewModel) = getItemStateSource(model)

    @Suppress("UNCHECKED_CAST")
    override fun dataSource(model: AnyStatefulDataViewModel) =
        ObservableData(getDataSource(model).ld() as androidx.lifecycle.LiveData<List<Any>?>)
}
