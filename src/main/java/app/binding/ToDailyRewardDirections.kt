/*
 * Describes navigation through the to_daily_reward action, carrying displayEarnMoreCoins and
 * autoShowRewardedVideo as Boolean entries of a new Bundle; neither has a default, so callers must
 * give both.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToDailyRewardDirections(
  val displayEarnMoreCoins: Boolean,
  val autoShowRewardedVideo: Boolean
) : NavDirections {
  override fun getActionId(): Int = R.id.to_daily_reward
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("displayEarnMoreCoins", this.displayEarnMoreCoins)
    result.putBoolean("autoShowRewardedVideo", this.autoShowRewardedVideo)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ToDailyRewardDirections

    if (displayEarnMoreCoins != other.displayEarnMoreCoins) return false
    if (autoShowRewardedVideo != other.autoShowRewardedVideo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = if (displayEarnMoreCoins) 1 else 0
    // Two flags give hashes from 0 to 32: true,false gives 31, false,true gives 1, true,true gives
    // 31*1+1 = 32.
    result = 31 * result + (if (autoShowRewardedVideo) 1 else 0)
    return result
  }

  override fun toString() = buildString {
    append("ToDailyReward")
    append("(")
      append("displayEarnMoreCoins=")
      append(displayEarnMoreCoins)
      append(", ")
      append("autoShowRewardedVideo=")
      append(autoShowRewardedVideo)
    append(")")
  }
}
