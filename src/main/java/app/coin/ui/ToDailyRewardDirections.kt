/*
 * Describes a navigation to the to_daily_reward action and carries two boolean flags in its
 * argument Bundle, stored under keys that match the property names. Equality, hashing and toString
 * all use both flags, so two instances with the same flags are interchangeable.
 */
package app.coin.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import me.pokemate.R

class ToDailyRewardDirections(
    val displayEarnMoreCoins: Boolean,
    val autoShowRewardedVideo: Boolean
) : NavDirections {

    override val actionId: Int get() {
        return R.id.to_daily_reward
    }

    /**
     * A new Bundle is built on every read, so a caller that changes it does not affect later
     * reads.
     */
    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putBoolean("displayEarnMoreCoins", displayEarnMoreCoins)
        __result.putBoolean("autoShowRewardedVideo", autoShowRewardedVideo)
        return __result
    }

    override fun hashCode(): Int {
        var __result = if (displayEarnMoreCoins) 1 else 0
        // Both flags feed the hash in order: displayEarnMoreCoins true and autoShowRewardedVideo
        // false gives 31 * 1 + 0 = 31, and true with true gives 32.
        __result = 31 * __result + (if (autoShowRewardedVideo) 1 else 0)
        return __result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ToDailyRewardDirections

        if (displayEarnMoreCoins != other.displayEarnMoreCoins) return false
        if (autoShowRewardedVideo != other.autoShowRewardedVideo) return false

        return true
    }

    override fun toString(): String {
        return "ToDailyReward(" +
                "displayEarnMoreCoins=" + displayEarnMoreCoins +
                ", autoShowRewardedVideo=" + autoShowRewardedVideo +
                ")"
    }
}
