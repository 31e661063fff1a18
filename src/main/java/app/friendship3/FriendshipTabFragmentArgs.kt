/*
 * Typed navigation arguments for the friendship tab screen, rebuilt from a Bundle with the same
 * defaults the constructor declares. Each missing key falls back to its default: toolbar shown,
 * tab "friends", no tracker id.
 */
package app.friendship3

import android.os.Bundle
import androidx.navigation.NavArgs

data class FriendshipTabFragmentArgs(
    val displayToolbar: Boolean = true,
    val tab: String? = "friends",
    val friendshipTrackerIdForDialogTrigger: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendshipTabFragmentArgs {
            // Sets the class loader before any read, because Bundle uses it when unparcelling its
            // contents.
            bundle.setClassLoader(FriendshipTabFragmentArgs::class.java.classLoader)
            val __displayToolbar : Boolean
            if (bundle.containsKey("displayToolbar")) {
                __displayToolbar = bundle.getBoolean("displayToolbar")
            } else {
                __displayToolbar = true
            }
            val __tab : String?
            if (bundle.containsKey("tab")) {
                // A key that is present but maps to null yields null, not "friends", because
                // containsKey only checks that the key exists.
                __tab = bundle.getString("tab")
            } else {
                __tab = "friends"
            }
            val __friendshipTrackerIdForDialogTrigger : String?
            if (bundle.containsKey("friendshipTrackerIdForDialogTrigger")) {
                 __friendshipTrackerIdForDialogTrigger = bundle.getString("friendshipTrackerIdForDialogTrigger")
            } else {
                 __friendshipTrackerIdForDialogTrigger = null
            }
            return FriendshipTabFragmentArgs(__displayToolbar, __tab, __friendshipTrackerIdForDialogTrigger)
        }
    }
}
