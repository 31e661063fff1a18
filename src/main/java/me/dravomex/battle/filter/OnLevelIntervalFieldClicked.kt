package me.dravomex.battle.filter

import me.dravomex.network.model.LevelInterval
import app.model3.formattedString as levelIntervalLabel
import mvvm.StringDescFactory
import app.icons.StringIds
import alert.support.PickerOption
import alert.support.SelectorDefinition

class OnLevelIntervalFieldClicked(
        private val viewModel: PvpMatcherFilterViewModel
) : (PvpMatcherFilterViewModel.Events) -> Unit {
    override fun invoke(event: PvpMatcherFilterViewModel.Events) {
        // Lists an "any" option with a null value first, then every LevelInterval in declaration
        // order; the current value is passed as selected, so null matches "any".
        val selector = SelectorDefinition(
                title = StringDescFactory.of(StringIds.filterLevelInterval),
                selected = viewModel.levelIntervalField.value,
                elements = listOf(PickerOption(title = StringDescFactory.of(StringIds.filterAny), value = null)) +
                        LevelInterval.values().map { PickerOption(
                                title = levelIntervalLabel(it),
                                value = it
                                ) },
                null
        )
        event.showSelector(selector, OnLevelIntervalSelected(viewModel))
    }

}
