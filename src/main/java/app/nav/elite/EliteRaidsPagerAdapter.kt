/*
 * Supplies the two pages of a tabbed pager. Page 0 shows the user's elite raid list and page 1
 * shows the gym explorer. Titles are built from string ids and resolved against the stored
 * context. The state-saving adapter base can destroy off-screen fragments and recreate them
 * through getItem.
 */
package app.nav.elite

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import eliteraid.UserEliteRaidListFragment
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.elite.explore.ExploreEliteRaidGymsFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches RESUMED.
 * The other page stays at most STARTED.
 */
class EliteRaidsPagerAdapter(private val context: Context, manager: FragmentManager)
    : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        // Every position other than 0 yields the explore fragment.
        return if (position == 0) {
            UserEliteRaidListFragment()
        } else {
            ExploreEliteRaidGymsFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                StringResolver.resource(StringIds.myEliteRaidsTitle)
            }
            else -> {
                StringResolver.resource(StringIds.exploreGymsTitle)
            }
        }.toString(context)
    }
}
