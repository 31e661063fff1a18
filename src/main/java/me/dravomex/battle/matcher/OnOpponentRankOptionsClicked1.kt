package me.dravomex.battle.matcher

import alert.support.PickerOption
import alert.support.SelectorDefinition
import dev.icerock.moko.resources.desc.desc
import app.model3.formattedString as rankIntervalLabel
import me.dravomex.network.model.RankInterval
import app.icons.StringIds

// A leading option without a value comes before one option per interval.
class OnOpponentRankOptionsClicked1(val viewModel: CreatePvpRoomViewModel) : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showBottomSheet(SelectorDefinition(title = StringIds.opponentRankTitle.desc(), selectedOption = viewModel.opponentRankInterval.value, options = listOf(PickerOption(text = StringIds.anyOption.desc(), value = null)) + RankInterval.values().map { interval -> PickerOption(text = interval.rankIntervalLabel(), value = interval) }, footnote = null), onResultSelect = { viewModel.opponentRankInterval.value = (it as RankInterval?) }) })
