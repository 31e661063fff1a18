/*
 * Single-choice selector dialog that lists the view model's filteredItems and builds each row with
 * the view model's item factory. Like the multiple selector, it opens untitled, resizes for the
 * keyboard and focuses the selector field. It also acts as the view model's SelectionListener, and
 * that link is made only in onViewModelReady, after the view model exists.
 */
package app.selector

import alert.support.Bindable2
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import me.dravomex.selector.BaseSelectorViewModel
import me.dravomex.view.BaseStatefulDataListDialogFragment
import me.pokemate.R
import app.observable.ObservableData
import app.ui.common.focusAndShowKeyboard
import androidx.databinding.ViewDataBinding

abstract class SelectorDialogFragment<VM : BaseSelectorViewModel<O, I, IVM>, O, I, IVM : Bindable2<I>> : BaseStatefulDataListDialogFragment<VM, ViewDataBinding, ViewDataBinding, I & Any, IVM>(), BaseSelectorViewModel.SelectionListener<I> {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.view_base_selector

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_full_divider

    @Suppress("UNCHECKED_CAST")
    override fun loadItems(model: VM): ObservableData<List<I & Any>> =
        ObservableData(model.filteredItems.ld() as androidx.lifecycle.LiveData<List<I & Any>?>)

    override fun createItemViewModelFactory(model: VM): () -> IVM =
        model::createItemViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no etSelector view.
        focusAndShowKeyboard(view.findViewById<View>(R.id.etSelector)!!)
    }

    override fun onViewModelReady() {
        // Binds selectionEvents with this fragment in both arguments, so selections reach this
        // fragment's SelectionListener callbacks.
        viewModel.selectionEvents.bind(this, this)
    }

}
