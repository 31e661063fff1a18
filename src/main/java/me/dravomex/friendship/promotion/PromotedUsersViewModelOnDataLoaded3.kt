/*
 * An event run after data loads that marks the location dialog as shown and asks the receiver to
 * open a country-confirmation dialog. The title includes the response's country name. The negative
 * button is wired to PromotedUsersViewModelOnDataLoaded3_1, which dispatches a further event that
 * opens the country selector. No positive-button callback is passed here.
 */
package me.dravomex.friendship.promotion

import app.observable.StringResolver
import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import me.dravomex.network.model.PromotedUsersResponse
import app.icons.StringIds

class PromotedUsersViewModelOnDataLoaded3(
    val viewModel: PromotedUsersViewModel,
    val response: PromotedUsersResponse
) : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        val preferences = viewModel.preferences
        // The flag is set before openDialog, so it stays set whichever button is chosen.
        preferences.isLocationDialogShown = true
        // A missing country name becomes an empty string in the title.
        eventsReceiver.openDialog(
            DialogDefinition(
                title = format(StringIds.promote_country_question, response.vivillonCountryName.orEmpty()),
                message = StringResolver.resource(StringIds.promote_country_question_hint),
                positiveButton = StringResolver.resource(StringIds.promote_current_country),
                negativeButton = StringResolver.resource(StringIds.cancel),
                onNegativeButtonClicked = PromotedUsersViewModelOnDataLoaded3_1(viewModel)
            )
        )
    }
}
