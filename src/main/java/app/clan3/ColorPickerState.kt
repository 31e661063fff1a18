/*
 * Holds the chosen colour string with its callback, plus an expanded flag that starts false.
 */
package app.clan3

import app.observable.MutableObservableData

class ColorPickerState(
    val color: String,
    val onColorSelected: (String) -> Unit
) {
    val isExpanded = MutableObservableData(false)
}
