/*
 * Builds the rank interval picker and shows it with a handler that stores the chosen interval. The
 * picker puts an "any" option with a null value first, then every RankInterval value labelled by
 * its formatted string.
 */
package me.dravomex.battle.filter

import me.dravomex.network.model.RankInterval
import app.model3.formattedString as rankIntervalLabel
import app.observable.StringResolver
import app.icons.StringIds
import alert.support.PickerOption
import alert.support.SelectorDefinition

class OnRankIntervalFieldClicked(
        private val viewModel: PvpMatcherFilterViewModel
) : (PvpMatcherFilterViewModel.Events) -> Unit {
    override fun invoke(event: PvpMatcherFilterViewModel.Events) {
        // The field's current value, null included, goes in as the preselected option, and the
        // options are rebuilt on every click.
        val selector = SelectorDefinition(
                title = StringResolver.resource(StringIds.filterRankInterval),
                selectedOption = viewModel.rankIntervalField.value,
                options = listOf(PickerOption(text = StringResolver.resource(StringIds.filterAny), value = null)) +
                        RankInterval.values().map { PickerOption(
                                text = it.rankIntervalLabel(),
                                value = it
                        ) },
                null
        )
        // The handler gets this view model, so the choice lands in rankIntervalField, whose mapped
        // label follows from it.
        event.showSelector(selector, OnRankIntervalSelected(viewModel))
    }

}
