/*
 * Builds the league picker and shows it through the events. The picker has an "any" option holding
 * null, followed by one option per League value. It is paired with a handler that writes the
 * chosen league back into the view model.
 */
package me.dravomex.battle.filter

import app.pvp.matcher.LeagueRankMapperWithNull
import me.dravomex.battle.matcher.League
import app.observable.StringResolver
import app.icons.StringIds
import alert.support.PickerOption
import alert.support.SelectorDefinition

class OnLeagueFieldClicked(
        private val viewModel: PvpMatcherFilterViewModel
) : (PvpMatcherFilterViewModel.Events) -> Unit {
    override fun invoke(event: PvpMatcherFilterViewModel.Events) {
        // The current field value, which may be null, goes in as the preselected option, and the
        // option list is rebuilt on each click.
        val selector = SelectorDefinition(
                title = StringResolver.resource(StringIds.filterLeague),
                selectedOption = viewModel.leagueField.value,
                options = listOf(PickerOption(text = StringResolver.resource(StringIds.filterAny), value = null)) +
                        League.values().map { PickerOption(
                                text = LeagueRankMapperWithNull.map(it),
                                value = it
                        ) },
                null
        )
        // Each click creates a fresh OnLeagueSelected, bound to the same view model.
        event.showSelector(selector, OnLeagueSelected(viewModel))
    }

}
