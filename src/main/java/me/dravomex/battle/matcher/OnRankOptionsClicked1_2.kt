/*
 * Writes the picked result to viewModel.rank. Because the cast is non-null, a null result fails.
 */
package me.dravomex.battle.matcher

import android.os.Parcelable

class OnRankOptionsClicked1_2(val viewModel: CreatePvpRoomViewModel) : (Parcelable?) -> Unit by({ viewModel.rank.value = (it as Rank) })
