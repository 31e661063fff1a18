/*
 * Reads the two required string arguments for the clan channel screen out of a navigation Bundle.
 * fromBundle rejects a missing key or a null value with IllegalArgumentException, checking clanId
 * through ArgsChecker.hasArgument and channelId through containsKey.
 */
package app.clan.channel

import android.os.Bundle
import androidx.navigation.NavArgs
import promotion.ArgsChecker

data class ClanChannelFragmentArgs(
    val clanId: String,
    val channelId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClanChannelFragmentArgs {
            if(!ArgsChecker.hasArgument(bundle, "bundle", ClanChannelFragmentArgs::class.java, "clanId")) {
                throw IllegalArgumentException("Required argument \"clanId\" is missing and does not have an android:defaultValue")
            }

            val clanId = bundle.getString("clanId")
            // A key that is present with a null value passes the presence check above, so this
            // second check keeps clanId non-null.
            requireNotNull(clanId) { "Argument \"clanId\" is marked as non-null but was passed a null value." }

            if(!bundle.containsKey("channelId")) {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }

            val channelId = bundle.getString("channelId")
            requireNotNull(channelId) { "Argument \"channelId\" is marked as non-null but was passed a null value." }

            return ClanChannelFragmentArgs(clanId, channelId)
        }
    }
}
