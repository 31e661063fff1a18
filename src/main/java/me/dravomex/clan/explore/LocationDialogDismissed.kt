/*
 * Clears the model's location in-progress flag when invoked.
 */
package me.dravomex.clan.explore

class LocationDialogDismissed(private val model: ExploreClansViewModel) : () -> Unit {

    override fun invoke() {
        model.locationInProgress.value = false
    }
}
