/*
 * Exposes two yes/no flags, a checked state and a visibility state.
 */
package alert.support

interface ToggleState {
    fun isChecked(): Boolean
    fun isVisible(): Boolean
}
