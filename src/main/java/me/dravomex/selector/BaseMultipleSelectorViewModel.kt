package me.dravomex.selector

import app.logging.Logger2
import auth.AuthManager
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.mvvm.livedata.map
import alert.support.Bindable2 as ItemViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.resource.Resource
import ui.text.DisplayText

// I is the item type and IVM the item view model
abstract class BaseMultipleSelectorViewModel<T, I, IVM : ItemViewModel<I>>(
    authProvider: AuthManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<T>(authProvider, logger) {
    /**
     * The default of -1 never equals a list size, so the overflow branch is never entered and
     * selection is unlimited.
     */
    open val maxSelection: Int get() = getMaxSelection2()
    open val overflowBehavior: SelectionOverflowBehavior get() = getOverflowBehavior2()
    open val allowDeselect: Boolean get() = isAllowDeselect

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
    open fun createItemViewModels(): (() -> IVM) = itemFactory!!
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

    open fun matchesQuery(item: I, query: String): Boolean = matchesSearch(item, query)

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
        // A pick that leaves the selection full tells the screen (a single picker hands its pick back)
        if (selectedItems.value.size == maxSelection) doWhenMaxSelectionIsReached()
    }

    abstract fun refreshSelection()

    open fun onSelectionReset() {}

    // The forms the move pickers give: limits as functions or values, texts, row view models as a value

    open fun getMaxSelection2(): Int = -1

    open fun getOverflowBehavior2(): SelectionOverflowBehavior = SelectionOverflowBehavior.KeepPreviousSelection

    /** Whether a picked item may be unpicked (the clear button shows only then). */
    open val isAllowDeselect: Boolean get() = true

    open val title: ui.text.StringDesc? = null

    open val emptyText: ui.text.StringDesc? = null

    /** Makes one row view model, for the pickers that give their factory as a value. */
    open val itemFactory: (() -> IVM)? = null

    override val tag: String get() = logTag()

    open fun logTag(): String = javaClass.simpleName

    override fun isAuthRequired(): Boolean = false

    override fun isEmptyResponse(response: T): Boolean = isEmptyData(response)

    open fun isEmptyData(d: T?): Boolean = d == null || (d is Collection<*> && d.isEmpty())

    open fun matchesSearch(d: I, query: String): Boolean = true

    /** Called each time a pick leaves the selection at [maxSelection]. */
    open fun doWhenMaxSelectionIsReached() {}

    /** Each loaded state: the pickers put the loaded items in first, then it is applied here. */
    open fun onDataStateChanged(statefulData: Resource<T & Any>) = onStatefulDataChanged(statefulData)

    /** A row's pick. */
    @Suppress("UNCHECKED_CAST")
    protected fun onItemSelected(item: Any?) = toggleItem(item as I)

    /** A row's unpick: dropped from the selection where unpicking is allowed; the rows follow the selection either way. */
    fun onItemDeselected(item: I) {
        if (isAllowDeselect) {
            selectedItems.value = selectedItems.value - item
            onSelectionUpdated()
        }
        refreshSelection()
    }
}
