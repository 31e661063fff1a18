package raid.tab

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.elite.tab.EliteRaidsTabFragment
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.dravomex.raid.tab.RaidTabViewModel
import raid.joinedroom.JoinedBrideNorListFragment

/**
 * The raid tab's pages: the active raids, the raids joined (the page the message box gives these apps' raids) and,
 * while the view model's flag (elite raids enabled) is on, the elite raids at index 2, where the active raids page's
 * filter action sends the tab (`goBack`, as it opens the elite raids when it stands alone). The pages with a toolbar
 * show without it, under the tab's; the tab re-reads the pages when the flag changes.
 */
class RaidTabPagerAdapter(
    private val context: Context,
    private val viewModel: RaidTabViewModel,
    fragmentManager: FragmentManager,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = if (viewModel.bountyEnabled.value == true) 3 else 2

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ActiveRaidsTabFragment()
        1 -> JoinedBrideNorListFragment()
        else -> EliteRaidsTabFragment()
    }.apply { arguments = bundleOf("displayToolbar" to false) }

    override fun getPageTitle(position: Int): CharSequence = StringResolver.resource(
        when (position) {
            0 -> StringIds.activeRaids
            1 -> StringIds.raidsTitle
            else -> StringIds.eliteRaids
        }
    ).toString(context)

    // Pages come and go with the flag: a page no longer counted is dropped.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
