/*
 * Holds the loaded items and a search query, and publishes a filtered list that is rebuilt
 * whenever either one changes. Subclasses supply the row view models, an optional footer and the
 * matching rule. A row pick or a clear is not stored here; it is sent as an event to a bound
 * SelectionListener. A clear is sent as a null item.
 */
package me.dravomex.selector

import app.logging.Logger2
import auth.AuthManager
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import alert.support.Bindable2 as ItemViewModel
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import ui.text.DisplayText

abstract class BaseSelectorViewModel<T, I, IVM : ItemViewModel<I>>(
    authProvider: AuthManager,
    logger: Logger2,
) : BaseStatefulDataViewModel<T>(authProvider, logger) {
    /**
     * Listener calls go through an executor on the main looper, so onSelected runs on the main
     * thread.
     */
    val selectionEvents = EventsDispatcher<SelectionListener<I>>(createExecutorOnMainLooper())

    val items = MutableLiveData<List<I>?>(null)
    abstract fun createItemViewModel(): IVM

    open fun createFooterViewModel(): DisplayText? = null

    val searchQuery = MutableLiveData<String?>(null)

    /**
     * A null query returns the list unchanged, even when the list is null. An empty query still
     * goes through matchesQuery, which keeps every item unless a subclass overrides it.
     */
    private fun filterItems(list: List<I>?, query: String?) = if (query != null) {
        list?.filter { matchesQuery(it, query) }
    } else {
        list
    }

    interface SelectionListener<I> {
        fun onSelected(item: I?)
    }

    open fun matchesQuery(item: I, query: String): Boolean = true

    // Filtered again whenever either the items or the search query change
    val filteredItems: LiveData<List<I>?> = MediatorLiveData<List<I>?>(null).apply {
        addSource(items) { list -> value = filterItems(list, searchQuery.value) }
        addSource(searchQuery) { query -> value = filterItems(items.value, query) }
    }

    fun onItemSelected(item: I) {
        selectionEvents.dispatchEvent { onSelected(item) }
    }

    /**
     * A clear reaches listeners as onSelected(null), so they must accept a null item.
     */
    fun onSelectionCleared() {
        selectionEvents.dispatchEvent { onSelected(null) }
    }
}
