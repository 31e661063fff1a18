/*
 * Shows a scrolling list of promoted users, with a toggleable header placed above the user items
 * through a ConcatAdapter and filled from PromotedUsersViewModel's promotedUsers list.
 * createViewModel builds the view model from module singletons. The view model then drives the
 * screen through events, which this fragment turns into navigation, dialogs, toasts, clipboard
 * writes and activity starts. Results return through the coupon_selector and country_selector
 * saved-state keys and through onActivityResult for the subscription packets screen, and each one
 * reloads the list or updates the view model. Ad, floating-window and announcement banner
 * callbacks are passed on to the view model too.
 */
package me.dravomex.friendship.promoted

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter

import dev.icerock.moko.mvvm.utils.bind as a
import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc

import me.dravomex.ads.RewardedVideoDialogFragment
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.coupon.CouponModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.floatingwindow.FloatingWindowStarterDialogFragment
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.promotion.PromotedUsersDialogViewModel
import me.dravomex.friendship.promotion.PromotedUsersViewModel
import me.dravomex.friendship.promotion.PromotionType
import me.dravomex.geo.CountrySelectorViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.Coupon
import me.dravomex.network.model.LocationItem
import me.dravomex.raid.RaidModule
import me.dravomex.raid.active.announcement.AnnouncementBannerViewModel
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import me.dravomex.subscription.packets.SubscriptionPacketsActivity
import me.dravomex.view.DividerItemDecoration

import me.pokemate.R

import app.logging.LogDispatcher
import analytics.core.CompositeAnalyticsService
import app.core2.AppState
import app.core2.AppModeChecks.isSupportedApp as isMultiPlatform
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.resolveThemeAttribute as resolveAttribute
import app.ui.common.setActivityTitle
import app.ui.common.setupToolbar
import app.ui.common.showDialog
import app.ui.DialogClickHandler
import subscription.showDialog as showSubscriptionIntroductionDialog
import app.dialog.DismissClickListener
import analytics2.FlurryAnalytics
import app.icons.DrawableIds
import app.icons.StringIds
import app.databinding.PromotedUsersBinding
import app.databinding.PromotedUsersDialogBinding
import app.databinding.RecyclerListBinding
import ads.AdUnit2 as RewardedVideoConfig
import app.friendship2.PromotedUsersClickListener
import app.friendship2.PromotedUsersDismissListener
import app.friendship2.PromotedUsersFragmentArgs
import app.friendship2.ToConversationDirections as ToConversation
import app.navigation6.ToCountrySelectorDirections as ToCountrySelector
import app.friendship2.ToCouponSelectorDirections as ToCouponSelector
import app.ui.ToAuthDirections as ToLogin
import app.ui.ToProfileDirections as ToUserDetails
import app.navargs.ToUserProfileDirections as ToUserProfile
import app.raid3.BrideNorUtilsKt.getIntValue as drawableResOf
import app.ads2.RewardedAdListener
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.ToggleBindingListAdapter

/**
 * Implements the view model's event interface along with the rewarded-ad, floating-window starter
 * and announcement banner callback interfaces, so this one instance is the receiver for all of
 * them.
 */
class PromotedUsersFragment : BaseStatefulDataSheetFragment<PromotedUsersViewModel, PromotedUsersBinding, RecyclerListBinding>(),
    PromotedUsersViewModel.PromotedUsersEvents,
    RewardedAdListener, FloatingWindowStarterDialogFragment.Callbacks,
    AnnouncementBannerViewModel.Events {

    override fun getViewModelClass() = PromotedUsersViewModel::class.java
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_promoted_users
    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_no_divider

    /**
     * displayToolbar is read in both onCreate and onViewCreated, so the options menu is requested
     * only when the toolbar is shown; displayBackButton goes to setupToolbar.
     */
    val args: PromotedUsersFragmentArgs by navArgs()

    /**
     * Receives the view model as a lambda rather than a value, so creating this lazy adapter does
     * not itself read viewModel.
     */
    private val promotedUsersHeaderAdapter by lazy {
        ToggleBindingListAdapter(
            this, R.layout.view_promoted_users_header, { viewModel }
        )
    }

    /**
     * Reads viewModel.itemFactory the first time it is accessed, so it must not be touched before
     * viewModel is set.
     */
    private val promotedUsersAdapter by lazy {
        BindingRecyclerAdapter(this,
            { R.layout.item_promoted_user },
            viewModel.itemFactory)
    }

    /**
     * The header adapter comes first, so the header row scrolls above the user items in the same
     * list.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            promotedUsersHeaderAdapter,
            promotedUsersAdapter
        )
    }

    /**
     * requireContext means this is first built while the fragment is attached; lazy keeps one
     * instance, and that instance is added to whichever RecyclerView onContentBindingReady
     * receives.
     */
    private val itemDecoration by lazy {
        DividerItemDecoration(
            requireContext(),
            R.drawable.shape_divider_full
        )
    }

    override fun onContentBindingReady() {
        contentBinding.recyclerView.run {
            addItemDecoration(itemDecoration)
            adapter = concatAdapter
        }
    }

    override fun onViewModelReady() {
        // Binds this fragment as the events receiver, with itself as lifecycle owner, so the show
        // and open methods below are what the view model's events call.
        viewModel.eventsDispatcher.bind(this, this)

        // Each list that promotedUsers emits is passed to submitList on the item adapter; the
        // header adapter is left as it is.
        viewModel.promotedUsers.a(this) {
            promotedUsersAdapter.submitList(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the options menu is never requested, so the search and floating-window
        // items exist only when the toolbar is displayed.
        if (args.displayToolbar) {
            setHasOptionsMenu(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // responseState is subscribed through the project's subscribe extension, and announcement
        // banner events are bound to this fragment in the same way as the main events.
        viewModel.responseState.subscribe(this)
        viewModel.announcementBannerViewModel.events.bind(this, this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_promoted_users, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // If the fragment is detached, the menu keeps the state it was inflated with.
        val context = context ?: return
        // The search item is shown only when subscriptions are enabled, and its icon is fetched
        // and tinted again each time the menu is prepared.
        menu.findItem(R.id.action_search_trainers)?.let {
            if (viewModel.subscriptionEnabled) {
                val drawable = ResourcesCompat.getDrawable(
                    context.resources,
                    drawableResOf(DrawableIds.searchIcon),
                    context.theme
                )?.mutate()
                val typedValue = TypedValue()
                // colorShade100 is resolved from the current theme into typedValue.data and used
                // as the tint colour; if getDrawable returned null, the item still becomes visible
                // with a null icon.
                context.resolveAttribute(R.attr.colorShade100, typedValue)
                drawable?.setTint(typedValue.data)
                it.icon = drawable
                it.isVisible = true
            } else {
                it.isVisible = false
            }
        }

        menu.findItem(R.id.action_show_as_floating_window)?.let {
            it.icon = ContextCompat.getDrawable(context, drawableResOf(DrawableIds.floatingWindowIcon))
            // Visible only when a user is logged in and isMultiPlatform(AppState.currentApp) is
            // true.
            it.isVisible = viewModel.authManager.isLoggedIn() && isMultiPlatform(AppState.currentApp)
        }

        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args.displayToolbar) {
            setupToolbar(binding.toolbar.toolbar, args.displayBackButton)
            activity?.setActivityTitle(StringDesc.Resource(StringIds.promotedUsersTitle))
        } else {
            binding.toolbar.toolbar.isVisible = false
        }
        // The key must match the one passed to ToCouponSelector in showCouponPicker. The list
        // reloads before selectedCoupons is set, and a null result becomes an empty list. The
        // stored entry is removed afterwards, which the country result below does not do.
        observeSavedState<List<Coupon>>("coupon_selector") { val selectedCoupons: List<Coupon>? = this
            viewModel.friendshipManager.loadPromotedUsers()
            viewModel.selectedCoupons.value = selectedCoupons ?: emptyList()
            removeSavedState<List<Coupon>>("coupon_selector")
        }
        // The key must match the one given to ToCountrySelector in openCountrySelector. A null
        // item clears both the stored name and code, and the list reloads for the locale's country.
        observeSavedState<LocationItem>("country_selector") { val item: LocationItem? = this
            viewModel.preferences.selectedVivillonCountryName = item?.name
            viewModel.preferences.selectedVivillonCountryCode = item?.code
            viewModel.friendshipManager.loadPromotedUsers()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Every item handled here returns true; any other id falls through to the superclass.
            android.R.id.home -> findNavController().navigateUp()
            R.id.action_search_trainers -> viewModel.onSearchFriendsIconClicked()
            R.id.action_show_as_floating_window -> viewModel.onShowAsFloatingWindowIconClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2592 is the request code used when opening the subscription packets screen
        if (requestCode == 2592 && resultCode == Activity.RESULT_OK) {
            // A missing intent, missing extras or missing key all read as false, so only an
            // explicit true counts as subscribed; the key matches the string passed to
            // createIntent in openSubscriptionPackets.
            val subscribed = data?.extras?.getBoolean(
                "subscription_packets"
            ) == true
            viewModel.onUserSubscribed(subscribed)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each call creates fresh analytics, preferences, text helper and LocaleInfo instances, while
     * the friendship manager, auth manager, feature flags and announcement config come from shared
     * modules.
     */
    override fun createViewModel(): PromotedUsersViewModel {
        return PromotedUsersViewModel(
            friendshipManager = FriendshipModule.friendshipManager,
            errorReporter = MPFirebaseMultiPlatformModule.crashlytics,
            friendshipAnalytics = FriendshipModule.createFriendshipAnalytics(),
            preferences = FriendshipModule.createFriendshipPreferences(),
            textHelper = MetadataModule.createTextHelper(),
            localeInfo = LocaleInfo(),
            featureFlags = ConfigModule.featureFlags,
            authManager = AuthModule.authManager,
            logger = if (AppState.isFirstLaunch) {
                // On first launch, logs go both to an AndroidLogger and to a nested crashlytics
                // dispatcher; otherwise they go only to crashlytics.
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            },
            couponAnalytics = CouponModule.createCouponAnalytics(),
            analyticsService = CompositeAnalyticsService(
                listOf(
                    MPFirebaseMultiPlatformModule.analytics,
                    FlurryAnalytics()
                )
            ),
            announcementConfig = RaidModule.announcementConfig,
            announcementStorage = RaidModule.announcementStorage
        )
    }

    /**
     * Takes the dialog view model from the event and binds it to the inflated layout using the
     * view lifecycle. That view model's events are then bound to a PromotedUsersDismissListener
     * wrapping the shown dialog.
     */
    override fun showPromotedUsersDialog(viewModel: PromotedUsersDialogViewModel) {
        val context = context ?: return
        val binding = PromotedUsersDialogBinding.inflate(
            LayoutInflater.from(context)
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .show()

        viewModel.events.bind(viewLifecycleOwner, PromotedUsersDismissListener(dialog))
    }

    /**
     * Requests a promotion with the REWARD type rather than any other PromotionType.
     */
    override fun promoteUserFromReward() {
        viewModel.promoteUser(PromotionType.REWARD)
    }

    override fun onAdLoaded() {
        viewModel.onAdLoaded()
    }

    override fun onUserEarnedReward() {
        viewModel.onUserEarnedReward()
    }

    override fun onOverlayPermissionDenied() {
        viewModel.onFloatingWindowPermissionDenied()
    }

    override fun onAdFailed() {
        viewModel
    }

    /**
     * A dismissed ad is reported as onRewardedVideoCompleted, separately from onUserEarnedReward,
     * so the view model hears about both.
     */
    override fun onAdDismissed() {
        viewModel.onRewardedVideoCompleted()
    }

    override fun openUserCoin() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun showFloatingWindowStarter() {
        // Shown as a child fragment tagged floating_window, with the target fragment tag
        // user_last_messages and null fragment arguments in its bundle.
        FloatingWindowStarterDialogFragment().apply {
            arguments = bundleOf(
                "fragment_tag" to "user_last_messages",
                "fragment_args" to null
            )
        }.show(childFragmentManager, "floating_window")
    }

    override fun onFloatingWindowStarted() {
        viewModel
    }

    override fun openSearchTrainers() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_search_trainers))
    }

    override fun showRewardedVideo() {
        // Shown as a child fragment tagged rewarded_video, with DispatchingAdUnitA as its config
        // argument.
        RewardedVideoDialogFragment().apply {
            arguments = bundleOf(
                "config" to RewardedVideoConfig.DispatchingAdUnitA
            )
        }.show(childFragmentManager, "rewarded_video")
    }

    override fun showCouponPicker(selectedCoupons: List<Coupon>, type: Coupon.Type) {
        // The current selection is passed along as an array, and the result comes back under the
        // coupon_selector key observed in onViewCreated.
        navigateFragmentSafely(ToCouponSelector("coupon_selector", type, selectedCoupons.toTypedArray()))
    }

    override fun openConversation(userId: Int, username: String) {
        // Passes null as the middle direction argument, between the user id and the username.
        navigateFragmentSafely(ToConversation(userId, null, username))
    }

    override fun openUserProfile(userId: Int, username: String) {
        // Only the user id reaches the profile route; username is not used.
        navigateFragmentSafely(ToUserProfile(userId))
    }

    override fun openCountrySelector() {
        // Uses Coded mode, and the chosen item returns through the country_selector saved-state
        // key.
        navigateFragmentSafely(ToCountrySelector(CountrySelectorViewModel.Mode.Coded, "country_selector"))
    }

    /**
     * The positive button uses PromotedUsersClickListener with code 0, while showSuccessMessage
     * uses 1 and showWarning uses 2, so each of these dialogs sends a different code to the same
     * listener type.
     */
    override fun showAuthenticationRequired() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(StringDesc.Resource(StringIds.authenticationRequiredTitle).toString(context))
            .setMessage(StringDesc.Resource(StringIds.authenticationRequiredMessage).toString(context))
            .setPositiveButton(
                StringDesc.Resource(StringIds.authenticationRequiredConfirm).toString(context),
                PromotedUsersClickListener(this, 0)
            )
            .setNegativeButton(
                StringDesc.Resource(StringIds.cancel).toString(context),
                DismissClickListener.PROMOTED_CLOSE
            )
            .show()
    }

    override fun openSubscriptionPackets() {
        val context = context ?: return
        // The request code 2592 and the extras key given to createIntent are the same values that
        // onActivityResult checks.
        startActivityForResult(
            SubscriptionPacketsActivity.createIntent(
                context,
                "subscription_packets"
            ),
            2592
        )
    }

    override fun showWarning(resolver: StringDesc) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(StringDesc.Resource(StringIds.warningTitle).toString(context))
            .setMessage((resolver as ResourceFormattedStringDesc).toString(context))
            .setPositiveButton(
                StringDesc.Resource(StringIds.warningConfirm).toString(context),
                PromotedUsersClickListener(this, 2)
            )
            .setNegativeButton(
                StringDesc.Resource(StringIds.cancel).toString(context),
                DismissClickListener.PROMOTED_OK
            )
            .show()
    }

    /**
     * Unlike the other two dialogs, the negative button uses DialogClickHandler.PROMOTED_USERS
     * instead of a DismissClickListener.
     */
    override fun showSuccessMessage() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(StringDesc.Resource(StringIds.successTitle).toString(context))
            .setMessage(StringDesc.Resource(StringIds.successMessage).toString(context))
            .setPositiveButton(
                StringDesc.Resource(StringIds.successConfirm).toString(context),
                PromotedUsersClickListener(this, 1)
            )
            .setNegativeButton(
                StringDesc.Resource(StringIds.cancel).toString(context),
                DialogClickHandler.PROMOTED_USERS
            )
            .show()
    }

    override fun showMessage(message: StringDesc) {
        val context = context ?: return
        // Returns without showing anything when the fragment is detached.
        Toast.makeText(context, message.toString(context), Toast.LENGTH_LONG).show()
    }

    override fun copyToClipboard(message: StringDesc, text: String?) {
        // Unlike the methods that return early when detached, requireContext throws if no context
        // is attached.
        val clipboard =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText((
                message as ResourceStringDesc
            ).toString(requireContext()), text)
        clipboard.setPrimaryClip(clip)
    }

    override fun showSubscriptionIntroduction(viewModel: SubscriptionIntroductionDialogViewModel) {
        val context = context ?: return
        // Calls the subscription package's showDialog, imported under this alias, and ties it to
        // the view lifecycle.
        showSubscriptionIntroductionDialog(context, viewLifecycleOwner, viewModel)
    }

    override fun openUserDetails(userId: Int) {
        navigateFragmentSafely(ToUserDetails(userId))
    }

    override fun openLogin() {
        // Opens the auth route with false as its only argument.
        navigateFragmentSafely(ToLogin(false))
    }

    override fun openVerifyProfile() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_verify_profile))
    }

    override fun openDialog(definition: DialogDefinition) {
        val context = context ?: return
        // Uses the project's showDialog helper, and does nothing when the fragment is detached.
        showDialog(definition, context)
    }

    override fun openUrl(url: String) {
        val activity = activity ?: return
        // Starts an ACTION_VIEW intent for the parsed URL from the host activity, and does nothing
        // when there is no activity.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        /** Read by this screen's dialog listeners (PromotedUsersClickListener, DialogClickHandler); its value is not used. */
        const val ANONYMOUS_STATIC_FLAG = 0
    }
}
