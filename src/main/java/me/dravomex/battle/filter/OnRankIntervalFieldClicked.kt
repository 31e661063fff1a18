package me.dravomex.battle.filter

import me.dravomex.network.model.RankInterval
import app.model3.formattedString as rankIntervalLabel
import mvvm.StringDescFactory
import app.icons.StringIds
import alert.support.PickerOption
import alert.support.SelectorDefinition

class OnRankIntervalFieldClicked(
        private val viewModel: PvpMatcherFilterViewModel
) : (PvpMatcherFilterViewModel.Events) -> Unit {
    override fun invoke(event: PvpMatcherFilterViewModel.Events) {
        // Lists an "any" option with a null value first, then every RankInterval in declaration
        // order; the current value is passed as selected, so null matches "any".
        val selector = SelectorDefinition(
                title = StringDescFactory.of(StringIds.filterRankInterval),
                selected = viewModel.rankIntervalField.value,
                elements = listOf(PickerOption(title = StringDescFactory.of(StringIds.filterAny), value = null)) +
                        RankInterval.values().map { PickerOption(
                                title = rankIntervalLabel(it),
                                value = it
                        ) },
                null
        )
        event.showSelector(selector, OnRankIntervalSelected(viewModel))
    }

}
