package app.selector

import alert.support.Bindable2
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import me.dravomex.selector.`BaseSelectorDialogFragment$createItemViewModelFactory$1`
import me.dravomex.selector.BaseSelectorViewModel
import me.dravomex.view.BaseStatefulDataListDialogFragment
import me.pokemate.R
import app.functional.ItemViewModelFactory
import app.observable.ObservableData
import app.ui.common.UiExtensions

/**
 * Unlike the multiple-selector base, this fragment is itself the SelectionListener for the view
 * model's selection events.
 */
abstract class SelectorDialogFragment<VM : BaseSelectorViewModel<O, I, IVM>, O, I, IVM : Bindable2<I>> : BaseStatefulDataListDialogFragment<VM, List<O>, List<I>, IVM>(), BaseSelectorViewModel.SelectionListener<I> {

    @LayoutRes
    override val layoutId: Int = R.layout.view_base_selector

    @LayoutRes
    override val contentLayoutId: Int = R.layout.bound_recycler_view_full_divider

    override fun getSelectorState(model: VM): ObservableData<List<I>> =
        model.filteredItems

    override fun getItemFactory(model: VM): ItemViewModelFactory<IVM> =
        `BaseSelectorDialogFragment$createItemViewModelFactory$1`(model)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, so this runs straight after
        // the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // ADJUST_RESIZE shrinks the window when the keyboard opens instead of letting the keyboard
        // cover it.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editText = view.findViewById<View>(R.id.etSelector)
        UiExtensions.focusAndShowKeyboard(editText)
    }

    override fun onViewModelReady() {
        // The fragment is passed twice: once as owner and once as the listener that receives each
        // selection.
        viewModel.selectionEvents.observe(this, this)
    }

}
