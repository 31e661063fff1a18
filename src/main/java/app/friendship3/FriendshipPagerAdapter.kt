/*
 * Supplies the two pages of the friendship tab: a friends list at position 0 and the requests page
 * at every other position. The friends list gets its arguments bundle from the adapter's
 * collaborative tracker id. Page titles come from a string resource for the first page and from
 * the view model's current toolbar title for the second.
 */
package app.friendship3

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import me.dravomex.friendship.friendslist.YourFriendsFragment
import me.dravomex.friendship.request.FriendshipRequestsFragment
import me.dravomex.friendship.tab.FriendshipTabViewModel
import app.icons.StringIds
import app.observable.StringResolver

class FriendshipPagerAdapter(
    private val context: Context,
    manager: FragmentManager,
    private val friendshipTabViewModel: FriendshipTabViewModel,
    private var collaborativeTrackerId: String?
) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            val friendsListFragment = YourFriendsFragment()
            friendsListFragment.arguments = bundleOf("collaborative_friendship_tracker_id" to collaborativeTrackerId)
            // The tracker id is handed only to the first friends list created
            if (collaborativeTrackerId != null) {
                // Later getItem calls for position 0 therefore put null under
                // collaborative_friendship_tracker_id.
                collaborativeTrackerId = null
            }
            friendsListFragment
        } else {
            FriendshipRequestsFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            StringResolver.resource(StringIds.friendsTab).toString(context)
        } else {
            // Gives an empty title while the view model holds no toolbar title.
            friendshipTabViewModel.toolbarTitle.value?.toString(context) ?: ""
        }
    }

    override fun getCount(): Int {
        // Must stay in step with getItem and getPageTitle, which treat any position other than 0
        // as the requests page.
        return 2
    }

}
