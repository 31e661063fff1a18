/*
 * Resets the view model's loading flag to false when invoked.
 */
package me.dravomex.battle.matcher

class ClearLoadingAction constructor(private val model: CreatePvpRoomViewModel) : () -> Unit
{
    override operator fun invoke()
    {
        model.isLoading.value = false
    }
}
