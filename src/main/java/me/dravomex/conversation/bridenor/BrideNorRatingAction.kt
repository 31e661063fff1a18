/*
 * Passes the received rating info to the view model, which finishes and then shows the rating
 * dialog.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.network.model.BrideNorRatingInfo

class BrideNorRatingAction(private val viewModel: BrideNorViewModel) : (BrideNorRatingInfo) -> Unit {
	override fun invoke(info: BrideNorRatingInfo) {
		viewModel.finishAndShowRatingDialog(info)
	}
}
