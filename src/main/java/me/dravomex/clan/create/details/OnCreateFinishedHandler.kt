/*
 * Clears the view model's loading flag when a create call ends, which re-enables the create
 * button.
 */
package me.dravomex.clan.create.details

class OnCreateFinishedHandler(private val model: CreateClanDetailsViewModel) : () -> Unit {
    override fun invoke() {
        model.loading.value = false
    }
}
