/*
 * Shows a selector list in a floating window hosted by a FloatingWindowService. The view model
 * comes from MetadataModule, built from args.definition. Once the view model is ready, the window
 * observes its events, and a chosen item arrives through onItemChosen, which saves the result
 * under args.resultKey and clears the service's fragments. getItems, getState and onViewModelReady
 * all cast the base view model to SelectorViewModel, so they depend on createViewModel producing
 * one. Each row must be a PickerOption, and all rows share one layout.
 */
package app.selector

import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import me.dravomex.extensions.observe
import me.dravomex.metadata.MetadataModule
import me.dravomex.selector.SelectorViewModel
import me.dravomex.utils.ProxySelectorDefinition
import app.ui2.BaseDataListFloatingWindow as BaseDataListFloatingWindowFragment
import me.dravomex.view.FloatingWindowService
import me.pokemate.R
import app.floating.FloatingWindowArgs
import app.functional.ItemViewModelFactory
import app.raid3.toDomainSelector
import app.viewmodel.ScopedViewModel
import alert.support.PickerOption
import app.ui.list.BaseViewModel

class SelectorFloatingWindowFragment(service: FloatingWindowService, val args: Args) : BaseDataListFloatingWindowFragment(service),
    SelectorViewModel.SelectorListener {

    override val title = "selector"
    override val toolbarId: Int = R.id.tbBaseSelector

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_selector

    override fun onItemChosen(item: Parcelable?) {
        // The chosen item, which may be null, is saved under args.resultKey with code 1 before the
        // window closes.
        saveResult(1, bundleOf(args.resultKey to item))
        // Runs after saveResult, so the result is stored before the window's fragments are
        // removed.
        service.clearFragments()
    }

    override fun createViewModel(): ScopedViewModel =
        MetadataModule.createSelectorViewModel(args.definition.toDomainSelector())

    override fun onViewModelReady() {
        val viewModel = viewModel as SelectorViewModel
        // Subscribes this window to the view model's events, with the service passed as the first
        // argument.
        viewModel.events.observe(service, this@SelectorFloatingWindowFragment)
    }

    override fun getItems(viewModel: BaseViewModel): List<*> =
        (viewModel as SelectorViewModel).items

    override fun getItemLayoutId(item: Any): Int {
        // Throws ClassCastException for any item that is not a PickerOption.
        item as PickerOption
        return R.layout.item_selector
    }

    override fun getState(viewModel: BaseViewModel): ItemViewModelFactory<*> =
        (viewModel as SelectorViewModel).itemFactory

    @Parcelize
    data class Args(val resultKey: String, val definition: ProxySelectorDefinition) : FloatingWindowArgs

    companion object {
        /** The window's args under the name the auto-join window uses. */
        fun SelectorArgs(resultKey: String, definition: ProxySelectorDefinition) = Args(resultKey, definition)
    }

}
