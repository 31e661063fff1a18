package me.dravomex.publish.publish

import me.dravomex.network.model.PublishResponse

class OnPublishResponse(
    private val viewModel: PublishViewModel
) : (PublishResponse) -> Unit {

    override fun invoke(response: PublishResponse) {
        // On success, only the finish event is sent and the form fields keep their values.
        if (response.success) {
            viewModel.eventsDispatcher.dispatchEvent(OnPublishFinished)
        } else {
            // On failure, values from the response overwrite all seven form fields and replace
            // what was entered.
            viewModel.pokemonName.setValue2(response.level)
            viewModel.pokemonVariant.setValue2(response.cp)
            viewModel.caughtDate.setValue2(response.fastMove)
            viewModel.chargedMoveName.setValue2(response.chargedMove)
            viewModel.secondChargedMoveName.setValue2(response.secondChargedMove)
            viewModel.caughtLocation.setValue2(response.shiny)
            viewModel.comment.setValue2(response.caughtTime)
        }
    }
}
