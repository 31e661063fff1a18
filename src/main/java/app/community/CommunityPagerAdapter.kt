/*
 * Feeds a view pager with three pages: promoted users at 0, the clan list at 1 and friendships at
 * 2. getCount, getItem and getPageTitle all rely on these same indexes, so a page must be added or
 * moved in all three at once. Each fragment is built fresh with its toolbar hidden, and its
 * arguments are copied by hand from a generated args object into a Bundle. The resume-only-current
 * behavior passed to the base class means only the visible page reaches the resumed state.
 */
package app.community

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.friendship2.PromotedUsersFragmentArgs
import app.friendship3.FriendshipTabFragmentArgs
import app.clan4.UserClanListFragmentArgs
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.clan.list.UserClanListFragment
import me.dravomex.friendship.promoted.PromotedUsersFragment
import me.dravomex.friendship.tab.FriendshipTabFragment

class CommunityPagerAdapter(
    val context: Context,
    manager: FragmentManager
) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment =
        when (position) {
            // Bundle keys must match the names the fragment's args class reads back; fields not
            // set in the constructor, such as displayBackButton, keep that args class's default.
            0 -> PromotedUsersFragment().also {
                val args = PromotedUsersFragmentArgs(displayToolbar = false)
                it.arguments = Bundle().apply {
                    putBoolean("displayToolbar", args.displayToolbar)
                    putBoolean("displayBackButton", args.displayBackButton)
                }
            }
            1 -> UserClanListFragment().also {
                val args = UserClanListFragmentArgs(displayToolbar = false)
                it.arguments = Bundle().apply {
                    putBoolean("displayToolbar", args.displayToolbar)
                    putBoolean("displayBackButton", args.displayBackButton)
                }
            }
            2 -> FriendshipTabFragment().also {
                val args = FriendshipTabFragmentArgs(displayToolbar = false)
                it.arguments = Bundle().apply {
                    putBoolean("displayToolbar", args.displayToolbar)
                    putString("tab", args.tab)
                    putString("friendshipTrackerIdForDialogTrigger", args.friendshipTrackerIdForDialogTrigger)
                }
            }
            else -> throw IllegalArgumentException("Unexpected page index")
        }

    /**
     * Titles are resolved with the adapter's context; any index outside 0 to 2 throws, as getItem
     * does.
     */
    override fun getPageTitle(position: Int): CharSequence =
        when (position) {
            0 -> StringResolver.resource(StringIds.promotedUsersTitle)
            1 -> StringResolver.resource(StringIds.clanListTitle)
            2 -> StringResolver.resource(StringIds.friendshipTitle)
            else -> throw IllegalArgumentException("Unexpected page index")
        }.toString(context)

    override fun getCount(): Int = 3
}
