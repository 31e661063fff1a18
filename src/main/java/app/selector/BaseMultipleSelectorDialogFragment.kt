/*
 * Base dialog for choosing several items from a filtered list. The list state comes from the view
 * model's filteredItems LiveData and the rows from its item view model factory. The dialog opens
 * without a title and resizes for the keyboard, and once the view exists it focuses the selector
 * field and shows the keyboard. Subclasses supply only the row layout for each item.
 */
package app.selector

import alert.support.Bindable2
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import me.dravomex.selector.BaseMultipleSelectorViewModel
import me.dravomex.view.PropertyStatefulDataListDialogFragment as BaseStatefulDataListDialogFragment
import me.pokemate.R
import app.functional.ItemViewModelFactory
import app.observable.ObservableData
import app.ui.common.UiExtensions

abstract class BaseMultipleSelectorDialogFragment<VM : BaseMultipleSelectorViewModel<O, I, IVM>, O, I, IVM : Bindable2<I>> : BaseStatefulDataListDialogFragment<VM, List<O>, List<I>, IVM>() {

    @LayoutRes
    override val layoutId: Int = R.layout.view_base_multiple_selector

    @LayoutRes
    override val contentLayoutId: Int = R.layout.bound_recycler_view_full_divider

    override fun getSelectorState(model: VM): ObservableData<List<I>> =
        ObservableData(model.filteredItems.ld())

    override fun getItemFactory(model: VM): ItemViewModelFactory<IVM> =
        model.createItemViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog's content is set, so this runs right
        // after creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Resizing keeps the list above the soft keyboard that onViewCreated opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calling super first ensures the layout, and with it etSelector, has been bound.
        super.onViewCreated(view, savedInstanceState)
        val editText = view.findViewById<View>(R.id.etSelector)
        UiExtensions.focusAndShowKeyboard(editText)
    }

    /** The row layout of an item. */
    @LayoutRes
    abstract fun getItemLayoutRes(item: I): Int

    @Suppress("UNCHECKED_CAST")
    override fun getItemLayout(item: Any): Int = getItemLayoutRes(item as I)

}
