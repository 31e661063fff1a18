/*
 * Backs a two-page pager whose pages are both SearchPokemonFragment instances, created with a flag
 * that is true only at position 0. Page titles come from two string resources resolved against the
 * held context, and only the visible fragment is resumed.
 */
package search

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.publish.search.SearchPokemonFragment
import me.dravomex.extensions.resolve

class SearchPagerAdapter(val context: Context, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> StringResolver.fromResource(StringIds.storagePageTitle).resolve(context)
        else -> StringResolver.fromResource(StringIds.otherPageTitle).resolve(context)
    }

    override fun getItem(position: Int) = SearchPokemonFragment.newInstance(position == 0)
}
