/*
 * Takes no arguments and sets isFormEnabled to true on the view model given at construction.
 */
package me.dravomex.publish.publish

class OnPublishButtonClicked(
    private val viewModel: PublishViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.isFormEnabled.setValue(true)
    }
}
