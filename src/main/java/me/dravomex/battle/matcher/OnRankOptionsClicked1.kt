/*
 * Opens a bottom sheet with one option for each Rank value, labelled with toDisplayText, and with
 * the current rank preselected. The chosen option is cast back to Rank and written to
 * viewModel.rank. No footnote is shown.
 */
package me.dravomex.battle.matcher

import alert.support.PickerOption
import alert.support.SelectorDefinition
import dev.icerock.moko.resources.desc.desc
import app.pvp.matcher.toDisplayText
import app.icons.StringIds

class OnRankOptionsClicked1(val viewModel: CreatePvpRoomViewModel) : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showBottomSheet(SelectorDefinition(title = StringIds.rankTitle.desc(), selectedOption = viewModel.rank.value, options = Rank.values().toList().map { rank -> PickerOption(text = rank.toDisplayText(), value = rank) }, footnote = null), onResultSelect = { viewModel.rank.value = (it as Rank) }) })
