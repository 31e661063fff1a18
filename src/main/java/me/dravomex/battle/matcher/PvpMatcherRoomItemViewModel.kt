/*
 * Turns one PvpRoom into observable fields for a room row: league, two trainer slots and a private
 * flag. bind writes only the mutable base values, and the icons, presence, avatar visibility and
 * tap-to-join flags follow from them through map, ifNotNull and mergeWith, so one bind refreshes
 * the whole row.
 */
package me.dravomex.battle.matcher

import androidx.lifecycle.MutableLiveData
import app.observable.mergeWith
import app.observable.map
import app.observable.MutableObservableData
import app.observable.ObservableData
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.network.model.PvpRoom
import app.icons.StringIds
import alert.support.Bindable2
import alert.support.StringResourceMapper
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import text.StringDesc

class PvpMatcherRoomItemViewModel constructor(
    val onRoomClick: (PvpRoom) -> Unit,
    imageHelper: StringResourceMapper
) : Bindable2<PvpRoom> {
  /**
   * Holds the item from the latest bind, and becomes null when null is bound.
   */
  var room: PvpRoom? = null

  val league = MutableObservableData(League.Great)
  val leagueIcon = league.map { imageHelper.leagueLabel(it) }

  val trainer1Rank = MutableObservableData<Rank?>(null)
  val trainer1RankIcon = trainer1Rank.map { imageHelper.rankLabel(it) }

  val trainer2Rank = MutableObservableData<Rank?>(null)
  val trainer2RankIcon = trainer2Rank.map { imageHelper.rankLabel(it) }

  val trainer1Name = MutableObservableData<String?>(null)
  val trainer2Name = MutableObservableData<String?>(null)
  val trainer1Present = trainer1Name.ifNotNull()
  val trainer2Present = trainer2Name.ifNotNull()

  val trainer1Ready = MutableObservableData(false)
  val trainer2Ready = MutableObservableData(false)

  val trainer1Avatar = MutableObservableData<StringDesc?>(null)
  val trainer2Avatar = MutableObservableData<StringDesc?>(null)
  val trainer1AvatarVisible = trainer1Avatar.ifNotNull()
  val trainer2AvatarVisible = trainer2Avatar.ifNotNull()

  val isPrivate = MutableObservableData(false)

  /**
   * True only while slot one is empty and the room is not private; a room holding one user with
   * isJoined false gives false here and true for slot two.
   */
  val displayTapToJoin1: ObservableData<Boolean> = trainer1Present.mergeWith(
      isPrivate
  ) { present, priv -> !present && !priv }

  val displayTapToJoin2: ObservableData<Boolean> = trainer2Present.mergeWith(
      isPrivate
  ) { present, priv -> !present && !priv }

  override fun bind(item: PvpRoom?) {
    val item = item as PvpRoom?
    room = item
    // Only rooms with one or two users fill the trainer slots; any other count clears both
    val userCount = item?.users?.size
    val user0 = if (userCount == 1 || userCount == 2) item?.users?.get(0) else null
    if (user0 != null) {
      trainer1Name.value = user0.username
      trainer1Avatar.value = toIconResource(user0.level)
      trainer1Rank.value = Rank.fromValue(user0.rank)
      trainer1Ready.value = user0.isVerified
    } else {
      trainer1Name.value = null
      trainer1Avatar.value = null
      trainer1Rank.value = null
      trainer1Ready.value = false
    }
    // With exactly one user, user1 stays null, so slot two is cleared even though slot one was
    // filled.
    val user1 = if (userCount == 2) item?.users?.get(1) else null
    if (user1 != null) {
      trainer2Name.value = user1.username
      trainer2Avatar.value = toIconResource(user1.level)
      trainer2Rank.value = Rank.fromValue(user1.rank)
      trainer2Ready.value = user1.isVerified
    } else {
      trainer2Name.value = null
      trainer2Avatar.value = null
      trainer2Rank.value = null
      trainer2Ready.value = false
    }
    (league.liveData as MutableLiveData<League>).value = League.fromValue(item?.league) ?: League.Great
    // A null isJoined counts as false, so tap-to-join stays shown for empty slots.
    isPrivate.value = item?.isJoined == true
  }

  /**
   * Levels that are null, zero or negative give null, which also hides the avatar through the
   * visibility flags; level 12 gives trainerLevel formatted with 12.
   */
  fun toIconResource(level: Int?): ResourceFormattedStringDesc? {
    return level?.takeIf { levelValue ->
      levelValue > 0
    }?.let { format(StringIds.trainerLevel, it) }
  }
}
