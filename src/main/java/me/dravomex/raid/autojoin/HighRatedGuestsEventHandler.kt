/*
 * Shows an alert whose message is formatted with the view model's minimum guest rating as a
 * string, and a single confirm button. Confirming runs HighRatedGuestsDismissAction, which sets
 * isMinGuestRatingSelected back to false.
 */
package me.dravomex.raid.autojoin

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import app.icons.StringIds
import app.observable.StringResolver

class HighRatedGuestsEventHandler(private val vm: AutoJoinAdditionalCriteriaViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents).showAlertDialog(
            DialogDefinition(
                message = StringIds.highRatedGuestsMessage.format(vm.minGuestRating.toString()),
                positiveButton = StringResolver.resource(StringIds.confirmButton),
                onPositiveButtonClicked = HighRatedGuestsDismissAction(vm)
            )
        )
    }
}
