/*
 * Writes the picked result to viewModel.opponentRankInterval. The cast is nullable, so the leading
 * option without a value is stored as null.
 */
package me.dravomex.battle.matcher

import android.os.Parcelable
import me.dravomex.network.model.RankInterval

class OnOpponentRankOptionsClicked1_2(val viewModel: CreatePvpRoomViewModel) : (Parcelable?) -> Unit by({ viewModel.opponentRankInterval.value = (it as RankInterval?) })
