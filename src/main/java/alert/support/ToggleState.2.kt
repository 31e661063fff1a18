/*
 * Declares checked and visible queries for a toggleable element.
 */
package alert.support

interface ToggleState {
    fun isChecked(): Boolean
    fun isVisible(): Boolean
}
