package me.dravomex.selector

import app.logging.Logger2
import auth.AuthManager
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.mvvm.livedata.map
import alert.support.Bindable2 as ItemViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import dev.icerock.moko.resources.desc.StringDesc as DisplayText

// I is the item type and IVM the item view model
abstract class BaseMultipleSelectorViewModel<T, I, IVM : ItemViewModel<I>>(
    authProvider: AuthManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<T>(authProvider, logger) {
    /**
     * The default of -1 never equals a list size, so the overflow branch is never entered and
     * selection is unlimited.
     */
    open val maxSelection = -1
    open val overflowBehavior = SelectionOverflowBehavior.KeepPreviousSelection
    open val allowDeselect = true

    /**
     * Set only by selectSingle. It lets AllowSingleSelectionIgnoreRest replace a full selection
     * just once.
     */
    private var singleSelected = false

    val items = MutableLiveData<List<I>?>(null)
    val selectedItems = MutableLiveData(listOf<I>())
    val itemViewModels = mutableListOf<IVM>()

    open fun onSelectionUpdated() {}

    open fun createHeaderViewModel(): DisplayText? = null
    abstract fun createItemViewModels(): (() -> IVM)
    open fun createFooterViewModel(): DisplayText? = null

    // Shown on the confirm button, which stays hidden while this is null.
    open val confirmText: DisplayText? = null
    open val inputHint: DisplayText? = null

    open fun onConfirmButtonClicked() {}

    enum class SelectionOverflowBehavior {
        // Once the limit is reached, the current selection is kept
        KeepPreviousSelection,

        // Once the limit is reached, the oldest selected item is removed and the new one is added
        SelectNewestDeselectOldest,

        // The new item replaces the whole selection.
        // Once the limit is reached, this only happens while no single selection has been made yet
        AllowSingleSelectionIgnoreRest
    }

    /**
     * Confirm is enabled only while at least one item is selected.
     */
    val confirmButtonEnabled = selectedItems.map { it.isNotEmpty() }

    val searchQuery = MutableLiveData<String?>(null)
    /**
     * A null query leaves the list unfiltered, and a null list stays null.
     */
    val filteredItems = items.mergeWith(searchQuery) { list, query ->
        if (query != null) {
            list?.filter { item ->
                matchesQuery(item, query)
            }
        } else {
            list
        }
    }

    open fun matchesQuery(item: I, query: String): Boolean = true

    fun selectSingle(item: I) {
        singleSelected = true
        selectedItems.value = listOf(item)

        refreshSelection()

        onSelectionUpdated()
    }

    open fun toggleItem(item: I) {
        // Checked by exact equality, so the limit applies only when the size equals maxSelection.
        if (selectedItems.value.size == maxSelection) {
            when (overflowBehavior) {
                // The selection is left unchanged, but listeners are still notified.
                SelectionOverflowBehavior.KeepPreviousSelection -> onSelectionUpdated()
                SelectionOverflowBehavior.SelectNewestDeselectOldest -> {
                    // Items are appended at the end, so first() is the oldest. With limit 3, [a,
                    // b, c] plus d gives [b, c, d].
                    selectedItems.value = selectedItems.value - selectedItems.value.first()
                    selectedItems.value = selectedItems.value + item
                    refreshSelection()
                    onSelectionUpdated()
                }
                SelectionOverflowBehavior.AllowSingleSelectionIgnoreRest -> {
                    if (!singleSelected) {
                        selectSingle(item)
                    }
                }
            }
        } else if (overflowBehavior == SelectionOverflowBehavior.AllowSingleSelectionIgnoreRest) {
            // Below the limit, every pick replaces the whole selection.
            selectSingle(item)
        } else {
            // Appending keeps the oldest item first. Unlike the other paths, this one does not
            // call onSelectionUpdated.
            selectedItems.value = selectedItems.value + item
            refreshSelection()
        }
    }

    abstract fun refreshSelection()

    open fun onSelectionReset() {}
}
