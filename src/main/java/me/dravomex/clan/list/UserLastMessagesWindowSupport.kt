package me.dravomex.clan.list

import alert.support.Bindable2
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.library.baseAdapters.BR
import app.ui2.BindingRecyclerAdapter
import app.ui2.ToggleBindingListAdapter

/** Shows the empty screen's row or hides it, as the last-messages window calls it. */
fun ToggleBindingListAdapter<*>.setHasItems(hasItems: Boolean) = updateHasItems(hasItems)

/** The rows' adapter in the form the last-messages window builds it: row view models known only as bindable to the item. */
fun <Model : Any> BindingRecyclerAdapter(
    lifecycleOwner: LifecycleOwner,
    layout: (Model) -> Int,
    viewModelFactory: () -> Bindable2<Model>
): BindingRecyclerAdapter<Model, Bindable2<Model>> = BindingRecyclerAdapter(lifecycleOwner, layout, viewModelFactory, BR.viewModel)
