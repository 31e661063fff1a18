/*
 * Accepts any Throwable and discards it without any further action.
 */
package me.dravomex.showdown.edit

// FILE: OnSaveButtonClicked1.kt
object OnSaveButtonClicked1 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // no-op
    }
}
