/*
 * Builds the level interval picker and shows it with a handler that stores the chosen interval.
 * The picker lists an "any" option with a null value, then every LevelInterval value labelled by
 * its formatted string.
 */
package me.dravomex.battle.filter

import me.dravomex.network.model.LevelInterval
import app.model3.formattedString as levelIntervalLabel
import app.observable.StringResolver
import app.icons.StringIds
import alert.support.PickerOption
import alert.support.SelectorDefinition

class OnLevelIntervalFieldClicked(
        private val viewModel: PvpMatcherFilterViewModel
) : (PvpMatcherFilterViewModel.Events) -> Unit {
    override fun invoke(event: PvpMatcherFilterViewModel.Events) {
        // The field's current value, null included, goes in as the preselected option, and the
        // options are rebuilt on every click.
        val selector = SelectorDefinition(
                title = StringResolver.resource(StringIds.filterLevelInterval),
                selectedOption = viewModel.levelIntervalField.value,
                options = listOf(PickerOption(text = StringResolver.resource(StringIds.filterAny), value = null)) +
                        LevelInterval.values().map { PickerOption(
                                text = it.levelIntervalLabel(),
                                value = it
                                ) },
                null
        )
        // The handler gets this view model, so the choice lands in levelIntervalField, whose
        // mapped label follows from it.
        event.showSelector(selector, OnLevelIntervalSelected(viewModel))
    }

}
