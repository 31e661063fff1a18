/*
 * Hosts a two-page pager of friends and friendship requests, with its own toolbar and menu when
 * the arguments ask for them, driven by FriendshipTabViewModel. The view model's events are bound
 * in onViewModelReady and come back through the FriendshipTabEvents methods, which show toasts,
 * open the floating window dialog or navigate to trainer search. The title carrying the request
 * count is bound to the second tab, and requests are reloaded on every start. Back presses go to a
 * parent ParentTabListener when there is one, and otherwise to a navigation action.
 */
package me.dravomex.friendship.tab

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbar
import app.ui.common.showToast
import app.core2.AppModeChecks
import app.core2.AppState
import app.databinding.TabsBinding
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.resources.desc.StringDesc
import app.raid3.BrideNorUtilsKt.getIntValue
import app.friendship3.FriendshipPagerAdapter
import app.binding.ToPromotedUsersDirections as FriendshipTabCloseDirections
import app.friendship3.FriendshipTabFragmentArgs
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.floatingwindow.FloatingWindowStarterDialogFragment
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.friendslist.YourFriendsFragment
import me.dravomex.friendship.request.FriendshipRequestsFragment
import me.pokemate.R
import app.icons.DrawableIds
import app.ui2.BaseBindingFragment

class FriendshipTabFragment : BaseBindingFragment<FriendshipTabViewModel, TabsBinding>(), FriendshipTabViewModel.FriendshipTabEvents,
    FloatingWindowStarterDialogFragment.Callbacks, FriendshipRequestsFragment.RefreshListener, YourFriendsFragment.BackHandler {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_friendship_tab
    override fun getViewModelClass() = FriendshipTabViewModel::class.java

    /**
     * Supplies displayToolbar, the name of the first tab to show, and the tracker id handed on to
     * the pager adapter.
     */
    val args: FriendshipTabFragmentArgs by navArgs()

    override fun onFloatingWindowStarted() {
        // No-op.
    }

    /**
     * Called when the dialog opened by showFloatingWindow reports that overlay permission was
     * denied; the view model answers with a showMessage event.
     */
    override fun onOverlayPermissionDenied() {
        viewModel.onFloatingWindowPermissionDenied()
    }

    override fun showMessage(message: StringDesc) {
        // Events can arrive after the fragment is detached; without a context the message is
        // dropped instead of shown.
        val context = context ?: return
        showToast(message, context)
    }

    /**
     * On first launch, log messages go to the Android logger and also to Crashlytics through a
     * nested dispatcher; on later launches they go only to Crashlytics.
     */
    override fun createViewModel() = FriendshipTabViewModel(
        authManager = AuthModule.authManager,
        logger = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(
            MPFirebaseMultiPlatformModule.crashlytics
        ),
        friendshipManager = FriendshipModule.friendshipManager
    )

    override fun onViewModelReady() {
        // Routes every FriendshipTabEvents call from the view model to this fragment, tied to the
        // fragment's lifecycle.
        viewModel.events.bind(this, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is written to the tab at index 1, the requests page; a null title clears the
        // label text, and a missing tab is skipped.
        viewModel.toolbarTitle.bind(this) { value ->
            context?.let { context ->
                binding.tabLayout.getTabAt(1)?.text = value?.toString(context)
            }
        }
        // Subscribing runs the view model's before-subscribe hook, which starts a load when no
        // data has arrived yet.
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The menu is requested only when the fragment shows its own toolbar; an embedded instance
        // gets neither toolbar nor menu.
        if (args.displayToolbar) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_tab, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_friend -> viewModel.onSearchFriendsIconClicked()
            R.id.action_show_as_floating_window -> viewModel.onShowAsFloatingWindowIconClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled items consume the click; any other item goes to the superclass.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        context?.let { context ->
            menu.findItem(R.id.action_show_as_floating_window).let { item ->
                item?.icon = ContextCompat.getDrawable(context, getIntValue(DrawableIds.floatingWindow))
                // The item is shown only to a logged-in user and when AppModeChecks accepts the
                // current app; its icon is looked up from DrawableIds each time the menu is
                // prepared.
                item?.isVisible = viewModel.authProvider.isLoggedIn() && AppModeChecks.isCurrentApp(AppState.currentApp)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so coming back to the screen refreshes the request list and the
        // count in its title.
        viewModel.friendshipManager.loadFriendshipRequests()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (args.displayToolbar) {
            setupToolbar(binding.toolbar, showBackButton = false)
        } else {
            binding.toolbar.visibility = View.GONE
        }

        binding.viewPager.adapter =
            FriendshipPagerAdapter(
                context = requireContext(),
                manager = childFragmentManager,
                friendshipTabViewModel = viewModel,
                collaborativeTrackerId = args.friendshipTrackerIdForDialogTrigger
            )
        // Tab titles come from the adapter, so this must run after the adapter is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Maps the tab argument to a page: "requests" opens page 1, and any other value leaves the
        // pager on its default page.
        when (args.tab) {
            "friends" -> binding.viewPager.currentItem = 0
            "requests" -> binding.viewPager.currentItem = 1
        }
    }

    override fun showFloatingWindow() {
        // The dialog is told to host the "user_last_messages" fragment with no arguments and is
        // shown in the child fragment manager under the "floating_window" tag.
        FloatingWindowStarterDialogFragment().apply {
            arguments = bundleOf(
                "fragment_tag" to "user_last_messages",
                "fragment_args" to null
            )
        }.show(childFragmentManager, "floating_window")
    }

    override fun openSearchTrainers() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_search_trainers))
    }

    override fun handleBack() {
        (parentFragment as? ParentTabListener)?.onCloseRequested() ?: run {
            navigateFragmentSafely(FriendshipTabCloseDirections(true, false))
        }
    }

    /**
     * Lets an enclosing fragment handle closing this screen in place of the navigation fallback.
     */
    interface ParentTabListener {
        fun onCloseRequested()
    }
}
