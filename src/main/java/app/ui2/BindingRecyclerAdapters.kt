package app.ui2

import alert.support.Bindable2
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner

/**
 * The binding list adapter in the form the coordinator's dashboard window makes it: the lifecycle owner as its
 * context, each item's layout by [resolveLayoutId], each row's view model from [resolveViewModel].
 */
fun <Model : Any, ViewModel : Bindable2<Model>> BindingRecyclerAdapter(
    context: LifecycleOwner,
    resolveLayoutId: (Model) -> Int,
    resolveViewModel: () -> ViewModel
): BindingRecyclerAdapter<Model, ViewModel> = BindingRecyclerAdapter(context, resolveLayoutId, resolveViewModel, BR.viewModel)
