/*
 * Shows a community screen as a tabbed view pager with a toolbar search action. A tap on search is
 * not handled directly: it dispatches OnSearchActionClicked through the view model's events, which
 * calls back onRefresh on this fragment, and that navigates to the trainer search destination. The
 * events binding in onViewModelReady has to be in place before that round trip can reach the
 * fragment. A child tab can call onCloseRequested to send the pager back to its first page.
 */
package me.dravomex.friendship.community

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.ActionOnlyNavDirections
import app.community.CommunityPagerAdapter
import app.community.CommunityTabViewModel
import app.core2.AppState
import app.databinding.TabPagerBinding2 as TabPagerBinding
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbar
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.extensions.resolve
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.tab.FriendshipTabFragment
import me.pokemate.R
import app.icons.StringIds
import app.observable.StringResolver
import app.ui2.BaseBindingFragment

class CommunityTabFragment : BaseBindingFragment<CommunityTabViewModel, TabPagerBinding>(),
        CommunityTabViewModel.Listener, FriendshipTabFragment.ParentTabListener {
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_community_tab
    override fun getViewModelClass() = CommunityTabViewModel::class.java

    // With the debug flag set, events go to the Android logger as well as to Firebase
    override fun createViewModel() = CommunityTabViewModel(
        if (AppState.isDebug) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
    )

    override fun onViewModelReady() {
        // Registers this fragment as both lifecycle owner and listener, so dispatched events call
        // the Listener methods below.
        viewModel.events.bind(this, this)
    }

    override fun onCloseRequested() {
        // Page index 0 is the first tab supplied by CommunityPagerAdapter.
        binding.viewPager.currentItem = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onRefresh() {
        // Reached only through the OnSearchActionClicked event, not by a pull-to-refresh gesture.
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_search_trainers))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search_trainers) {
            // Sent through the view model's events instead of navigating here, so the bound
            // listener performs the navigation.
            viewModel.events.dispatchEvent(OnSearchActionClicked)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.headerContainer.toolbar
        setupToolbar(toolbar, false)
        binding.viewPager.adapter = CommunityPagerAdapter(requireContext(), childFragmentManager)
        // The tab labels and count follow the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_community_tab, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Resolving the title needs a context, so a detached fragment leaves the menu unchanged.
        val context = context ?: return
        val item = menu.findItem(R.id.action_search_trainers)
        // The item is null if the inflated menu lacks it, and then nothing is set.
        item?.apply {
            setIcon(2131166066)
            title = StringResolver.resource(StringIds.searchTrainers).resolve(context)
        }
    }

}
