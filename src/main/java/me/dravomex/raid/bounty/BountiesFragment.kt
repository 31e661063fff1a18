/*
 * Shows a bounty screen as one scrolling list: a header card, then active, upcoming and expired
 * bounty sections each with a title row, then a footer, all joined by a ConcatAdapter. The view
 * model is built here from app modules, and its live values feed the section adapters while its
 * events call back into this fragment for navigation, links and the onboarding alert. The toolbar
 * carries a coin-amount action whose visibility and binding are refreshed whenever the coin label
 * changes. The options menu must be enabled in onCreate for the coin action to appear at all.
 */
package me.dravomex.raid.bounty

import analytics.core.CompositeAnalyticsService
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import app.core2.AppState as AppConfig
import app.core2.AppContextHolder
import app.databinding.BountyBinding2 as BountyBinding
import databinding.RecyclerListBinding
import app.databinding.BountyBinding as ViewCoinAmountBinding
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.mvvm.utils.bindNotNull
import app.ui.ToAuthDirections
import app.ui.common.navigateFragmentSafely as safeNavigate
import app.ui.common.setupToolbarDefault as setupToolbar
import analytics2.FlurryAnalytics as LocalAnalytics
import dev.icerock.moko.resources.desc.ResourceStringDesc as localized
import app.logging.LogDispatcher as DefaultLogger
import me.dravomex.alert.AlertModule
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.raid.RaidModule
import me.dravomex.view.DividerItemDecoration
import me.pokemate.R
import app.icons.StringIds as StringId
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.StringResourceMapper
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.LayoutBindingAdapter
import app.ui2.TextListAdapter
import app.util.findAdapterForPosition
import app.util.setMessageText as withMessage
import app.util.setNegativeButtonText as withNegativeButton
import app.util.setNeutralButtonText as withNeutralButton
import app.util.setPositiveButtonText as withPositiveButton
import app.util.setTitleText as withTitle

/**
 * Acts as both the screen and the receiver of BountyViewEvents, so the view model can ask it to
 * navigate, open links or show dialogs.
 */
class BountiesFragment :
    BaseStatefulDataSheetFragment<BountyViewModel, BountyBinding, RecyclerListBinding>(),
    BountyViewModel.BountyViewEvents {
    @LayoutRes
    val fragmentLayoutRes = R.layout.fragment_bounties

    @LayoutRes
    val recyclerLayoutRes = R.layout.bound_recycler_view_no_divider

    /**
     * Shared by all three bounty list adapters through their layout lambda, so every bounty row
     * uses the same layout.
     */
    @LayoutRes
    val itemLayoutRes = R.layout.item_bounty

    override fun getViewModelClass() = BountyViewModel::class.java

    override fun getLayoutId() = fragmentLayoutRes

    override fun getContentLayoutId() = recyclerLayoutRes

    /**
     * In debug builds the logger chains an AndroidLogger with a Crashlytics-backed one, so
     * messages reach both; in release builds only the Crashlytics-backed logger is used. Analytics
     * events go to a composite of Firebase analytics and LocalAnalytics.
     */
    override fun createViewModel() = BountyViewModel(
        AuthModule.authManager,
        AndroidDateFormatter(AppContextHolder.context),
        MetadataModule.createTextHelper(),
        RaidModule.bountyConfig,
        if (AppConfig.isDebug) {
            DefaultLogger(
                AndroidLogger(),
                DefaultLogger(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            DefaultLogger(MPFirebaseMultiPlatformModule.crashlytics)
        },
        CompositeAnalyticsService(
            listOf(
                MPFirebaseMultiPlatformModule.analytics,
                LocalAnalytics()
            )
        ),
        MPFirebaseMultiPlatformModule.crashlytics,
        AlertModule.onboardingManager,
        CoinModule.getCoinManager(),
        StringResourceMapper()
    )

    override fun onViewModelReady() {
        viewModel.bountyResponse.subscribe(this)
        viewModel.coinResponse.subscribe(this)
        // Binding events with this fragment as the listener is what routes calls such as openUrl
        // and openCoinAmount from the view model back here.
        viewModel.events.bind(this, this)

        // Each section pairs a has-items flag for its title adapter with a list for its rows;
        // bindNotNull skips null flags, while bind passes every list value to submitList.
        viewModel.hasUpcomingBounties.bindNotNull(this) {
            upcomingBountyTitleAdapter.updateHasItems(it)
        }

        viewModel.upcomingBounties.bind(this) {
            upcomingBountyListAdapter.submitList(it)
        }

        viewModel.hasActiveBounties.bindNotNull(this) {
            activeBountyTitleAdapter.updateHasItems(it)
        }

        viewModel.activeBounties.bind(this) {
            activeBountyListAdapter.submitList(it)
        }

        viewModel.hasExpiredBounties.bindNotNull(this) {
            expiredBountyTitleAdapter.updateHasItems(it)
        }

        viewModel.expiredBounties.bind(this) {
            expiredBountyListAdapter.submitList(it)
        }
    }

    /**
     * Creating itemDecoration here calls requireContext, and reading concatAdapter forces the
     * three list adapters, which need viewModel.itemFactory, to be built.
     */
    override fun onContentBindingReady() {
        contentBinding.recyclerView.addItemDecoration(itemDecoration)
        contentBinding.recyclerView.adapter = concatAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Invalidating the menu on each coin label change makes onPrepareOptionsMenu run again,
        // which updates the coin action's visibility and binding.
        viewModel.coinLabel.bind(this) {
            activity?.invalidateOptionsMenu()
        }

        viewModel.activeBounties.bind(this) { activeBounties ->
            activeBountyListAdapter.submitList(activeBounties)
        }
        viewModel.upcomingBounties.bind(this) { upcomingBounties ->
            upcomingBountyListAdapter.submitList(upcomingBounties)
        }
        viewModel.expiredBounties.bind(this) { expiredBounties ->
            expiredBountyListAdapter.submitList(expiredBounties)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            // The fragment only reports the tap; any navigation comes back later through the view
            // model's events.
            R.id.coinAmount -> {
                viewModel.onCoinAmountClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val item = menu.findItem(R.id.coinAmount)
        // The action is visible only when isLoggedIn holds exactly true; false or a null value
        // hides it.
        item.isVisible = viewModel.isLoggedIn.value == true
        // Reuses a binding already attached to the action view and binds one only the first time,
        // then points it at the view model on every menu preparation.
        var binding = item.actionView?.let { DataBindingUtil.getBinding<ViewCoinAmountBinding>(it) }
        if (binding == null) {
            item.actionView?.let {
                binding = DataBindingUtil.bind(it)
            }
        }

        binding?.viewModel = viewModel
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_bounty, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar.root as Toolbar)
    }

    override fun openCoinAmount() {
        safeNavigate(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun openCreateBrideNor() {
        safeNavigate(ActionOnlyNavDirections(R.id.to_create_raid_room))
    }

    override fun openUrl(url: String) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    /**
     * Runs only while the fragment has a context. Watch and Ignore both mark the alert as never
     * shown again, while Remind later only closes it, so that is the one choice that lets it
     * return.
     */
    override fun displayCreateBrideNorOnboardingAlert() {
        context?.run {
            AlertDialog.Builder(this)
                .withTitle(localized(StringId.createBrideNorAlertTitle))
                .withMessage(localized(StringId.createBrideNorAlertMessage))
                .withPositiveButton(localized(StringId.createBrideNorAlertWatchVideo)) {
                    val model = viewModel
                    model.logger.error(
                        model.logTag,
                        "Watch video button clicked https://www.youtube.com/watch?v=EXAMPLEVID1"
                    )
                    model.analytics.logEventWithParams("pt_tutorial_opened", "value" to "create_raid_room")
                    // The link is not opened directly; it is sent as an event, which arrives back
                    // at this fragment's openUrl.
                    model.events.dispatchEvent { openUrl(model.createBrideNorVideoUrl) }
                    model.onboardingManager.neverShowCreateBrideNorAlertAgain()
                    model.onOnboardingAlertClosed()
                }
                .withNegativeButton(localized(StringId.createBrideNorAlertIgnore)) {
                    val model = viewModel
                    model.analytics.logEventWithParams("pt_tutorial_ignored", "value" to "create_raid_room")
                    model.onboardingManager.neverShowCreateBrideNorAlertAgain()
                    model.onOnboardingAlertClosed()
                }
                .withNeutralButton(localized(StringId.createBrideNorAlertRemindLater)) {
                    val model = viewModel
                    model.analytics.logEventWithParams("pt_tutorial_remind_later", "value" to "create_raid_room")
                    model.onOnboardingAlertClosed()
                }
                .show()
            // This code runs as soon as show returns, before the user picks a button, so the shown
            // event and the timestamp are recorded even if the dialog is dismissed without a
            // choice.
            val model = viewModel
            model.analytics.logEventWithParams("pt_tutorial_dialog_shown", "value" to "create_raid_room")
            val onboardingManager = model.onboardingManager
            // Remember when the alert was last shown
            onboardingManager.prefs.putLong(
                "create_raid_room_alert_last_show",
                onboardingManager.clock.getCurrentTime()
            )
        }
    }

    override fun showCreateRaidDialog() {
        safeNavigate(ToAuthDirections(false))
    }

    private val bountyCardAdapter by lazy { LayoutBindingAdapter(R.layout.item_bounty_card) }
    private val bountyFooterAdapter by lazy { LayoutBindingAdapter(R.layout.item_bounty_footer) }
    /**
     * Calling apply on the Lazy and reading its value creates the title adapter as soon as the
     * fragment is constructed, and gives it its single title item.
     */
    private val activeBountyTitleAdapter by lazy { TextListAdapter() }.apply {
        value.run {
            item = TextListAdapter.Item(localized(StringId.activeBountiesTitle))
            submitList(listOf(item))
        }
    }
    /**
     * Reads viewModel.itemFactory on creation, so it is first touched in onViewModelReady, after
     * the view model exists.
     */
    private val activeBountyListAdapter by lazy {
        BindingRecyclerAdapter<BountyInformation, BountyItemViewModel>(
            this,
            { itemLayoutRes },
            viewModel.itemFactory
        )
    }
    private val upcomingBountyTitleAdapter by lazy { TextListAdapter() }.apply {
        value.run {
            item = TextListAdapter.Item(localized(StringId.upcomingBountiesTitle))
            submitList(listOf(item))
        }
    }
    private val upcomingBountyListAdapter by lazy {
        BindingRecyclerAdapter<BountyInformation, BountyItemViewModel>(
            this,
            { itemLayoutRes },
            viewModel.itemFactory
        )
    }
    private val expiredBountyTitleAdapter by lazy { TextListAdapter() }.apply {
        value.run {
            item = TextListAdapter.Item(localized(StringId.expiredBountiesTitle))
            submitList(listOf(item))
        }
    }
    private val expiredBountyListAdapter by lazy {
        BindingRecyclerAdapter<BountyInformation, BountyItemViewModel>(
            this,
            { itemLayoutRes },
            viewModel.itemFactory
        )
    }

    /**
     * The adapter order fixes the on-screen order of sections: card, active, upcoming, expired,
     * footer.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            bountyCardAdapter,
            activeBountyTitleAdapter,
            activeBountyListAdapter,
            upcomingBountyTitleAdapter,
            upcomingBountyListAdapter,
            expiredBountyTitleAdapter,
            expiredBountyListAdapter,
            bountyFooterAdapter
        )
    }

    /**
     * Dividers are drawn only for rows from the three bounty list adapters. For example, if the
     * card and each title give one row and there are three active bounties, positions 2 to 4 map
     * to the active list and get dividers, while position 5, the upcoming title, gets none.
     */
    private val itemDecoration by lazy {
        DividerItemDecoration(
            requireContext(),
            R.drawable.layer_list_divider_list_item
        ) { position ->
            when (concatAdapter.findAdapterForPosition(position)) {
                activeBountyListAdapter, upcomingBountyListAdapter, expiredBountyListAdapter -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}
