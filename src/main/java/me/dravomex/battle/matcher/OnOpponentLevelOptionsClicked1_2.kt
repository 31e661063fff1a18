/*
 * Writes the picked result to viewModel.opponentLevelInterval. The cast is nullable, so the
 * leading option without a value is stored as null.
 */
package me.dravomex.battle.matcher

import android.os.Parcelable
import me.dravomex.network.model.LevelInterval

class OnOpponentLevelOptionsClicked1_2(val viewModel: CreatePvpRoomViewModel) : (Parcelable?) -> Unit by({ viewModel.opponentLevelInterval.value = (it as LevelInterval?) })
