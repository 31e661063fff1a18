/*
 * Singleton action that closes the recap view by calling finish.
 */
package me.dravomex.recap

// Close the view
object RecapCloseAction : (RecapViewModel.RecapEvents) -> Unit {
    override fun invoke(listener: RecapViewModel.RecapEvents) {
        listener.finish()
    }
}
