/*
 * Holds the labels and highlight state for one date cell: bind takes an ISO date string and
 * formats day and weekday labels from it, and the cell is highlighted when that date equals the
 * one last passed to setSelectedDate. Both bind and setSelectedDate recompute the flag, so the two
 * calls can arrive in either order.
 */
package reservation.ui

import alert.support.Bindable2
import alert.support.DateFormatting
import app.observable.MutableObservableData

class CalendarDateItemViewModel(
    val dateUtils: DateFormatting,
    val onDateSelected: (String) -> Unit
) : Bindable2<Any> {
    val dayLabel = MutableObservableData<String?>(null)
    val weekdayLabel = MutableObservableData<String?>(null)
    val isHighlighted = MutableObservableData(false)
    private var selectedDate: String? = null
    var highlightedDate: String? = null
        private set

    override fun bind(item: Any?) {
        // The cast accepts null, which clears the labels; a non-String item throws
        // ClassCastException.
        highlightedDate = item as String?
        if (highlightedDate != null) {
            val date = dateUtils.parseIsoDate(highlightedDate!!)
            dayLabel.value = dateUtils.formatWithPattern(date, "d MMM")
            weekdayLabel.value = dateUtils.formatWithPattern(date, "EEE")
            isHighlighted.value = selectedDate != null && selectedDate == highlightedDate
        } else {
            dayLabel.value = null
            weekdayLabel.value = null
            isHighlighted.value = false
        }
    }

    fun setSelectedDate(date: String?) {
        this.selectedDate = date
        isHighlighted.value = date != null && date == highlightedDate
    }
}
