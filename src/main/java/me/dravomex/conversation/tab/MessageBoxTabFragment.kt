/*
 * Hosts the message box screen: a toolbar with an options menu over a pager of tabs whose look
 * depends on the current app. Menu taps are not handled directly; they become event objects
 * dispatched through the view model's events, which come back to this fragment's Listener methods
 * once onViewModelReady has bound it. Those methods navigate to the archived conversation list,
 * open the floating window starter dialog or show a toast. The floating window dialog reports back
 * through its Callbacks, and its permission-denied case is again routed through the view model as
 * an event.
 */
package me.dravomex.conversation.tab

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import app.core2.AppModeChecks
import app.core2.AppState
import app.databinding.AbstractMainTabsBinding as MainTabsBinding
import app.raid3.BrideNorUtilsKt.getIntValue
import app.ui.common.navigateFragmentSafely
import app.ui.common.showToast
import app.logging.LogDispatcher
import app.logging.Logger2
import me.dravomex.app.App
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.floatingwindow.FloatingWindowStarterDialogFragment
import me.pokemate.R
import app.nav.MainPagerAdapter
import app.nav.MessageBoxTabViewModel
import alert.support.AndroidLogger
import app.icons.DrawableIds
import text.DisplayText
import app.ui2.BaseBindingFragment
import app.viewmodel.ScopedViewModel
import app.logging.LogDispatcher as CompositeEventLogger

/**
 * Acts as both the view model's listener and the floating window dialog's callbacks, so both
 * routes end in methods of this class.
 */
class MessageBoxTabFragment : BaseBindingFragment<MessageBoxTabViewModel, MainTabsBinding>(), MessageBoxTabViewModel.Listener, FloatingWindowStarterDialogFragment.Callbacks {
    override fun getViewModelClass(): Class<MessageBoxTabViewModel> = MessageBoxTabViewModel::class.java
    @LayoutRes
    private val layoutId: Int = R.layout.fragment_message_box_tab

    /**
     * Builds the view model with the shared auth manager and a logger; onPrepareOptionsMenu later
     * reads that auth manager back through viewModel.authManager.
     */
    override fun createViewModel(): ScopedViewModel {
        // The debug logger is only added alongside the Firebase-backed one when the flag is set
        val logger = (if (AppState.isFirstLaunch) {
            // Both loggers are handed to one dispatcher as varargs by spreading an array.
            CompositeEventLogger(
                *arrayOf<Logger2>(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        })
        return MessageBoxTabViewModel(AuthModule.authManager, logger)
    }

    override fun getLayoutId() = layoutId

    override fun onViewModelReady() {
        // Events dispatched from the menu handlers reach this fragment's Listener methods through
        // this binding.
        viewModel.events.bind(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework does not call onCreateOptionsMenu, onPrepareOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Returns true for the two handled items so the tap is consumed; any other item falls through
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_archived_conversation -> {
            val viewModel = viewModel
            viewModel.logger.debug(viewModel.logTag, "Archived conversations clicked")
            // The event object calls onLoginRequired on the listener, which navigates to the
            // archived conversation list.
            viewModel.events.dispatchEvent(OnArchivedConversationsIconClicked)
            true
        }
        R.id.action_show_as_floating_window -> {
            // Ends in onShowFloatingWindow, which shows the starter dialog.
            viewModel.events.dispatchEvent(OnShowAsFloatingWindowIconClicked)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Returns early when the fragment is detached, leaving the menu as the superclass prepared
        // it.
        val context = context ?: return

        menu.findItem(R.id.action_show_as_floating_window)?.run {
            // The icon resource id is read through getIntValue from DrawableIds.iconRes each time
            // the menu is prepared.
            icon = ContextCompat.getDrawable(context, getIntValue(DrawableIds.iconRes))
            // Shown only when the user is logged in and the current app passes isCharacterApp;
            // otherwise hidden.
            isVisible = viewModel.authManager.isLoggedIn() && AppModeChecks.isCharacterApp(AppState.currentApp)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // The child fragment manager is used because the pages are nested inside this fragment.
        binding.pager.adapter = MainPagerAdapter(requireContext(), childFragmentManager)
        // Ordinals 0 and 2 link the tab strip to the pager; 1, 3 and 4 hide it; any other ordinal
        // leaves the tab strip as the layout has it, unlinked.
        when (AppState.currentApp.ordinal) {
            0 -> binding.tabLayout.setupWithViewPager(binding.pager)
            1 -> binding.tabLayout.visibility = View.GONE
            2 -> binding.tabLayout.setupWithViewPager(binding.pager)
            3, 4 -> binding.tabLayout.visibility = View.GONE
        }
        // Runs after the ordinal switch, so this restyle is applied on top of whatever that switch
        // did for this app.
        if (AppState.currentApp == App.PokeZone) {
            // Match the PokeZone style
            with(binding.tabLayout) {
                val textColor = ContextCompat.getColor(context, R.color.colorOnColorTextTertiary)
                val textColorSelected = ContextCompat.getColor(context, R.color.colorShade100)
                val tabIndicatorColor = ContextCompat.getColor(context, R.color.colorBackgroundCustom2)
                setBackgroundResource(R.color.colorPrimary)
                setSelectedTabIndicatorColor(tabIndicatorColor)
                // The indicator spans the tab's content width instead of the whole tab.
                isTabIndicatorFullWidth = false
                setTabTextColors(textColor, textColorSelected)
            }
        }
    }

    override fun onLoginRequired() {
        // Reached from OnArchivedConversationsIconClicked; the destination is the archived
        // conversation list.
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_archived_conversation_list))
    }

    // Nothing in the app dispatches a refresh to the tab host; its pages load themselves.
    override fun onRefresh() {}

    override fun onFloatingWindowStarted() {
        viewModel
    }

    override fun onOverlayPermissionDenied() {
        // Routed back through the view model so the message text is built in
        // OnFloatingWindowPermissionDenied and returns here through onMessage.
        viewModel.events.dispatchEvent(OnFloatingWindowPermissionDenied)
    }

    override fun onMessage(messageText: DisplayText) {
        // A detached fragment drops the message rather than failing on a missing context.
        val context = context ?: return
        showToast(messageText, context)
    }

    override fun onShowFloatingWindow() {
        val fragment = FloatingWindowStarterDialogFragment()
        // The bundle carries a fragment tag for the dialog and a null arguments entry.
        fragment.arguments = bundleOf(
            "fragment_tag" to "user_last_messages",
            "fragment_args" to null
        )
        fragment.show(childFragmentManager, "floating_window")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.menu_message_tab, menu)
}
