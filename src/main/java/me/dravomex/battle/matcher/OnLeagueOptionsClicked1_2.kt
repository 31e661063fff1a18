/*
 * Writes the picked result to viewModel.league. Because the cast is non-null, a null result fails.
 */
package me.dravomex.battle.matcher

import android.os.Parcelable

class OnLeagueOptionsClicked1_2(val viewModel: CreatePvpRoomViewModel) : (Parcelable?) -> Unit by({ viewModel.league.value = (it as League) })
