/*
 * Holds a selector's state: the current choice lives in selectedItem, and every option view model
 * built through itemFactory is kept in optionModels. A click in any option calls onItemSelected,
 * which stores the value, pushes it to all kept options and sends onItemChosen to the listener
 * through events.
 */
package me.dravomex.selector

import android.os.Parcelable
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.logging.Logger2
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import alert.support.PickerOption
import alert.support.SelectorDefinition
import viewmodel.BaseViewModel

class SelectorViewModel(
    definition: SelectorDefinition,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = SelectorViewModel::class.java.simpleName
    val events = EventsDispatcher<SelectorListener>(createExecutorOnMainLooper())

    val options = definition.title
    val items = definition.options
    val defaultOption = definition.footnote
    /**
     * True only when the definition's footnote is non-null.
     */
    val hasDefaultOption = defaultOption != null
    var selectedItem: Parcelable? = definition.selectedOption
    val itemFactory: () -> SelectorOptionViewModel
    private val optionModels = mutableListOf<SelectorOptionViewModel>()

    init {
        // New options start with the current selection and are kept so later selections reach them
        itemFactory = {
            SelectorOptionViewModel(this::onItemSelected).also {
                it.highlightedId.value = selectedItem
                optionModels.add(it)
            }
        }
    }

    private fun onItemSelected(item: PickerOption) {
        selectedItem = item.value
        // Every option created so far gets the new value, including those not clicked, so all of
        // them share one highlight.
        optionModels.forEach { it.highlightedId.value = selectedItem }
        // Runs on the main-looper executor, and the lambda reads selectedItem when it executes,
        // not when it is queued.
        events.dispatchEvent { onItemChosen(selectedItem) }
    }

    interface SelectorListener {
        fun onItemChosen(item: Parcelable?)
    }

}
