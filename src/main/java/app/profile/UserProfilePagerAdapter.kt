/*
 * Supplies the two tabs of a user profile pager. Position 0 is the storage fragment, and every
 * other position is the wishlist, each given the profile's userId under "user_id". Tab titles are
 * resolved from StringIds through the held Context. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
 * only the visible page's fragment reach the resumed state.
 */
package app.profile

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.icons.StringIds
import me.dravomex.profile.UserPokemonStorageFragment
import me.dravomex.profile.UserPokemonWishlistFragment
import dev.icerock.moko.resources.desc.desc

class UserProfilePagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    val userId: Int
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Each call creates a new fragment. The key here is "user_id", not the "userId" used in
        // navigation arguments.
        return if (position == 0) {
            UserPokemonStorageFragment().apply {
                arguments = bundleOf(
                    "user_id" to userId
                )
            }
        } else {
            UserPokemonWishlistFragment().apply {
                arguments = bundleOf(
                    "user_id" to userId
                )
            }
        }
    }

    /**
     * The count must stay 2, because getItem and getPageTitle treat any position other than 0 as
     * the wishlist.
     */
    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            StringIds.PROFILE_STORAGE.desc().toString(context)
        } else {
            StringIds.PROFILE_WISHLIST.desc().toString(context)
        }
    }
}
