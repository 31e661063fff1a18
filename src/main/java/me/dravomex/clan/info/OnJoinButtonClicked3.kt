/*
 * Sets the view model's loading flag to true each time it is invoked.
 */
package me.dravomex.clan.info

class OnJoinButtonClicked3(
	private val viewModel: ClanInfoViewModel) : () -> Unit
{
	override fun invoke()
	{
		viewModel.isLoading.value = true
	}
}
