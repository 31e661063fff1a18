/*
 * Stores the picked LevelCost, or null from the any-level entry, by calling setValue on
 * selectedMinGuestLevel.ld().
 */
package me.dravomex.raid.create


class MinGuestLevelSelectedAction(private val model: GuestSettingsViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val option = p1 as GuestSettingsViewModel.LevelCost?
        // Writes straight into the wrapped androidx LiveData
        @Suppress("UNCHECKED_CAST")
        model.selectedMinGuestLevel.ld().setValue(option)
    }
}
