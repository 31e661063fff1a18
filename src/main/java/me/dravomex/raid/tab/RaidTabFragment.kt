/*
 * Hosts the raid tabs in a ViewPager with a toolbar menu item for bounties, and builds its
 * RaidTabViewModel from module singletons. Once the view model is ready, the fragment binds itself
 * as the event listener and subscribes to the bounty response. Changes to hasBounties and
 * hasNewBounties invalidate the menu, which reruns onPrepareOptionsMenu to show or hide the bounty
 * item and pick its icon. Choosing the item stores the current bounty hash, so later responses
 * with the same bounties no longer count as new.
 */
package me.dravomex.raid.tab

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.core2.AppState
import app.databinding.TabViewPagerBinding
import dev.icerock.moko.mvvm.utils.bindNotNull
import fragment.navigateFragmentSafely
import fragment.setupToolbar
import logging.AppLogger
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.raid.RaidModule
import me.dravomex.raid.active.ActiveRaidsTabFragment
import me.pokemate.R
import observable.StringDescFactory
import raid.tab.RaidTabPagerAdapter
import alert.support.AndroidLogger
import app.icons.DrawableIds
import app.icons.StringIds
import app.ui2.PropertyBindingFragment as BaseBindingFragment
import app.viewmodel.ScopedViewModel

class RaidTabFragment : BaseBindingFragment<RaidTabViewModel, TabViewPagerBinding>(), RaidTabViewModel.RaidTabEvents, ActiveRaidsTabFragment.ParentFragmentCallbacks {

    @field:LayoutRes
    override val layoutId: Int = R.layout.fragment_raid_tab
    override val viewModelClass: Class<RaidTabViewModel>
        get() = RaidTabViewModel::class.java

    /**
     * Also reached through RaidTabEvents when the view model's events dispatcher fires, and that
     * dispatcher runs on the main looper.
     */
    override fun navigateToBounty() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_bounty))
    }

    override fun createViewModel(): ScopedViewModel {
        val featureFlags = ConfigModule.getFeatureFlags()
        val config = RaidModule.getBountyConfig()
        val storage = RaidModule.getBountyStorage()
        // With the flag set, log lines also go to the Android logger besides the crash reporter
        val logger = if (AppState.isDebug) {
            LogDispatcher(arrayOf<AppLogger>(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return RaidTabViewModel(
                featureFlags = featureFlags,
                config = config,
                storage = storage,
                logger = logger)
    }

    /**
     * Registers this fragment as the RaidTabEvents listener, so the dispatchEvent call in
     * onOptionsItemSelected reaches navigateToBounty.
     */
    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
        subscribe(viewModel.observableResponse, this)
    }

    override fun goBackToRaids() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_community))
    }

    /**
     * Moves the pager to adapter position 2, which is the third page counting from zero.
     */
    override fun goBack() = binding.viewPager.setCurrentItem(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_raid_tab, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_bounty -> {
            // The hash is written under the same key that setBountyResponse reads, so the bounties
            // shown now stop counting as new. If no response with a value has arrived yet,
            // bountyHashCode is null and only the navigation happens.
            viewModel.events.dispatchEvent { viewModel.bountyHashCode?.let { viewModel.storage.putInt("last_bounties_hash_code", it) }
                navigateToBounty()
            }
            true
        }
        android.R.id.home -> {
            findNavController().navigateUp()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Returns early when the fragment is detached and leaves the menu unchanged.
        val localContext = context ?: return
        menu.findItem(R.id.action_bounty)?.also { item ->
            item.title = StringDescFactory.resource(StringIds.bounty).resolveText(localContext)
            // A null value counts as false, so the item stays hidden until a response reports
            // bounties.
            item.isVisible = viewModel.hasBounties.value == true
            item.icon = ContextCompat.getDrawable(localContext, if (viewModel.hasNewBounties.value == true) {
                DrawableIds.bountyNew.drawableResId
            } else {
                DrawableIds.bounty.drawableResId
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.tbRaidTab.toolbar, showBackButton = true)

        binding.viewPager.adapter = RaidTabPagerAdapter(requireContext(), viewModel, childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // When the feature flag state changes, the adapter is told its data changed so the pager
        // rebuilds its pages.
        viewModel.bountyEnabled.bindNotNull(this) {
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
        // Each change invalidates the menu, and the platform then calls onPrepareOptionsMenu again
        // with the new values.
        viewModel.hasBounties.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
        viewModel.hasNewBounties.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
    }
}
