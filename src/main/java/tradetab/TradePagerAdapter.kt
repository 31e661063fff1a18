package tradetab

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.negotiation.offer.TraderListFragment
import me.dravomex.publish.search.SearchPokemonFragment

/**
 * The trade tab's pages: the trader list (without its own toolbar: the tab has one), then the
 * storage search and the trade search.
 */
class TradePagerAdapter(val context: Context, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 3

    override fun getPageTitle(position: Int): CharSequence = StringResolver.resource(
        when (position) {
            0 -> StringIds.traderListTitle
            1 -> StringIds.storageSearchTitle
            else -> StringIds.tradeSearchTitle
        }
    ).toString(context)

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> TraderListFragment().apply { arguments = bundleOf("displayToolbar" to false) }
        else -> SearchPokemonFragment.newInstance(position == 1)
    }
}
