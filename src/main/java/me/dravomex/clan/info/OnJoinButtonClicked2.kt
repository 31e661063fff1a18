/*
 * Clears the view model's loading flag; the Disposable argument is never read.
 */
package me.dravomex.clan.info

import com.badoo.reaktive.disposable.Disposable

class OnJoinButtonClicked2(
	private val viewModel: ClanInfoViewModel)
	: (Disposable) -> Unit
{
	override fun invoke(disposable: Disposable)
	{
		viewModel.isLoading.value = false
	}
}
