package me.dravomex.publish.publish

import me.dravomex.network.model.PublishResponse
import me.dravomex.publish.PublishModule

class OnPublishResponse(
    private val viewModel: PublishViewModel
) : (PublishResponse) -> Unit {

    override fun invoke(response: PublishResponse) {
        // On success the trade searches load again (the storage search shows the Pokémon at once) and the finish
        // event is sent; the form fields keep their values.
        if (response.isSuccess) {
            PublishModule.searchManager.run { reloadFirstRequests(); reloadSecondRequests() }
            viewModel.eventsDispatcher.dispatchEvent(OnPublishFinished)
        } else {
            // On failure, values from the response overwrite all seven form fields and replace
            // what was entered.
            viewModel.pokemonName.setValue(response.level)
            viewModel.pokemonVariant.setValue(response.cp)
            viewModel.caughtDate.setValue(response.fastMove)
            viewModel.chargedMoveName.setValue(response.chargedMove)
            viewModel.secondChargedMoveName.setValue(response.secondChargedMove)
            viewModel.caughtLocation.setValue(response.shiny)
            viewModel.comment.setValue(response.caughtTime)
        }
    }
}
