package me.dravomex.battle.matcher

import alert.support.PickerOption
import alert.support.SelectorDefinition
import dev.icerock.moko.resources.desc.desc
import hb.g_2
import app.pvp.matcher.toDisplayText
import app.icons.StringIds

/**
 * Options come from g_2.l0 applied to Rank.values(), not the raw array. The current rank is
 * preselected, and the selection must be a Rank.
 */
class OnRankOptionsClicked1(val viewModel: CreatePvpRoomViewModel) : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showBottomSheet(SelectorDefinition(title = StringIds.rankTitle.desc(), selected = viewModel.rank.value, options = g_2.l0(Rank.values()).map { rank -> PickerOption(label = rank.toDisplayText(), value = rank) }, null), callback = { viewModel.rank.value = (it as Rank) }) })
