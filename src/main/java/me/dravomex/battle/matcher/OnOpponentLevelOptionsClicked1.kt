package me.dravomex.battle.matcher

import alert.support.PickerOption
import alert.support.SelectorDefinition
import dev.icerock.moko.resources.desc.desc
import app.model3.formattedString as levelIntervalLabel
import me.dravomex.network.model.LevelInterval
import app.icons.StringIds

// A leading option without a value comes before one option per interval.
class OnOpponentLevelOptionsClicked1(val viewModel: CreatePvpRoomViewModel) : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showBottomSheet(SelectorDefinition(title = StringIds.opponentLevelTitle.desc(), selectedOption = viewModel.opponentLevelInterval.value, options = listOf(PickerOption(text = StringIds.anyOption.desc(), value = null)) + LevelInterval.values().map { interval -> PickerOption(text = interval.levelIntervalLabel(), value = interval) }, footnote = null), onResultSelect = { viewModel.opponentLevelInterval.value = (it as LevelInterval?) }) })
