/*
 * Hosts a tabbed pager of elite raid pages. It builds its own view model from the elite raid store
 * and a logger, then binds that view model's events to itself. Navigation arguments decide whether
 * the toolbar, options menu and back button appear. On the first resume ever, it switches the
 * pager to its second tab once and records this in a flag on the store.
 */
package me.dravomex.elite.tab

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core2.AppState
import app.databinding.TabbedPagerBinding
import app.nav.elite.EliteRaidsPagerAdapter
import app.nav.elite.EliteRaidsTabFragmentArgs
import app.nav.elite.EliteRaidsTabViewModel
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.dravomex.elite.EliteRaidModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import app.ui2.BaseBindingFragment
import app.ui.common.setupToolbar
import app.viewmodel.ScopedViewModel

class EliteRaidsTabFragment : BaseBindingFragment<EliteRaidsTabViewModel, TabbedPagerBinding>(), EliteRaidsTabViewModel.EliteRaidsTabEvents {

    override fun getLayoutId(): Int = R.layout.fragment_elite_raids_tab
    override fun getViewModelClass(): Class<EliteRaidsTabViewModel> = EliteRaidsTabViewModel::class.java

    val navArgs: EliteRaidsTabFragmentArgs by navArgs()

    override fun createViewModel(): ScopedViewModel {
        // On the first launch, log entries also go to the Android logger, wrapped around a nested
        // crashlytics dispatcher; otherwise they go to crashlytics only.
        val gateway = EliteRaidModule.provideEliteRaidStore()
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return EliteRaidsTabViewModel(gateway, logger)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds this fragment as both lifecycle owner and listener, so onTabEvent dispatched from
        // onResume reaches this fragment.
        viewModel.events.bind(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (navArgs.displayToolbar) {
            // The options menu is only turned on when the toolbar shows, so the home-button
            // handling below matters only then.
            setHasOptionsMenu(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Switch to the second tab once, the first time this screen is shown.
        if (!viewModel.gateway.isExploreGymsTabOpenedBefore) {
            // The flag is set inside the dispatched lambda. It stays false until the tab switch
            // really runs, so a later resume tries again if the event was never delivered.
            viewModel.events.dispatchEvent {
                onTabEvent()
                viewModel.gateway.isExploreGymsTabOpenedBefore = true
            }
        }
    }

    override fun onTabEvent() {
        // Index 1 is the second page; true makes the switch scroll smoothly.
        binding.pager.setCurrentItem(1, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (navArgs.displayToolbar) {
            setupToolbar(binding.headerLayout.toolbar, navArgs.displayBackButton)
        } else {
            binding.headerLayout.toolbar.visibility = View.GONE
        }
        // The pages are nested fragments, so they use childFragmentManager. setupWithViewPager
        // then builds the tabs from the adapter's pages.
        binding.pager.adapter = EliteRaidsPagerAdapter(requireContext(), childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.pager)
    }
}
