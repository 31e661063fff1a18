/*
 * Opens a bottom sheet with one option for every League value, each labelled by LeagueRankMapper,
 * and with the current league preselected. The chosen option is cast back to League and written to
 * viewModel.league. No footnote is shown.
 */
package me.dravomex.battle.matcher

import alert.support.PickerOption
import alert.support.SelectorDefinition
import dev.icerock.moko.resources.desc.desc
import app.pvp.matcher.LeagueRankMapper
import app.icons.StringIds

class OnLeagueOptionsClicked1(val viewModel: CreatePvpRoomViewModel) : (CreatePvpRoomViewModel.ViewEvents) -> Unit by({ it.showBottomSheet(SelectorDefinition(title = StringIds.leagueTitle.desc(), selectedOption = viewModel.league.value, options = League.values().map { league -> PickerOption(text = LeagueRankMapper.map(league), value = league) }, footnote = null), onResultSelect = { viewModel.league.value = (it as League) }) })
