/*
 * Holds the two boolean navigation arguments of the daily reward dialog and rebuilds them from a
 * Bundle.
 */
package dailyreward

import android.os.Bundle
import androidx.navigation.NavArgs

data class DailyRewardDialogArgs(
    val displayEarnMoreCoins: Boolean,
    val autoShowRewardedVideo: Boolean
) : NavArgs {

    override fun toString(): String =
        "DailyRewardDialogFragmentArgs(displayEarnMoreCoins=$displayEarnMoreCoins, autoShowRewardedVideo=$autoShowRewardedVideo)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyRewardDialogArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = DailyRewardDialogArgs::class.java.classLoader
            val __display_earn_more_coins: Boolean
            // Both keys are required and have no default. containsKey is checked first because
            // getBoolean returns false for a missing key, which would hide an absent argument; a
            // missing key throws IllegalArgumentException naming that key.
            if (bundle.containsKey("displayEarnMoreCoins")) {
                __display_earn_more_coins = bundle.getBoolean("displayEarnMoreCoins")
            } else {
                throw IllegalArgumentException("Required argument \"displayEarnMoreCoins\" is missing and does not have an android:defaultValue")
            }
            val __auto_show_rewarded_video: Boolean
            if (bundle.containsKey("autoShowRewardedVideo")) {
                __auto_show_rewarded_video = bundle.getBoolean("autoShowRewardedVideo")
            } else {
                throw IllegalArgumentException("Required argument \"autoShowRewardedVideo\" is missing and does not have an android:defaultValue")
            }
            return DailyRewardDialogArgs(__display_earn_more_coins, __auto_show_rewarded_video)
        }
    }

}
