/*
 * Shows the blocked users on a stateful list screen and turns the view model's events into
 * navigation. The view model is built from module singletons. Once it is ready, the fragment
 * registers itself as the receiver of its events. The fragment gives the base list the profile
 * items and item factory, and subscribes to the response state after the activity is created. The
 * toolbar's home button goes up the navigation stack.
 */
package me.dravomex.block

import alert.support.AndroidLogger
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.core2.AppState
import app.databinding.BlockedUsersBinding
import app.databinding.ListItemDividerBinding
import app.dialog.ProfileItemSelectViewModel
import app.observable.ObservableData
import app.viewmodel.ScopedViewModel
import app.ui.ToAuthDirections
import app.ui.ToProfileDirections
import app.navargs.ToUserProfileDirections
import app.logging.LogDispatcher
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.ProfileItem
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R

class BlockedUsersFragment : BaseStatefulDataListFragment<BlockedUsersViewModel, BlockedUsersBinding, ListItemDividerBinding, ProfileItem, ProfileItemSelectViewModel>(),
    BlockedUsersViewModel.BlockedUsersEvents {
    override fun getViewModelClass() = BlockedUsersViewModel::class.java
    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_blocked_users

    override fun createViewModel(): ScopedViewModel = BlockedUsersViewModel(
        authManager = AuthModule.authManager,
        blockManager = BlockModule.blockManager,
        analytics = BlockModule.createModule(),
        featureFlags = ConfigModule.featureFlags,
        logger = if (AppState.isFirstLaunch) {
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            )
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        },
        textHelper = MetadataModule.createTextHelper()
    )

    override fun onViewModelReady() {
        // Registers this fragment, which implements BlockedUsersEvents, to receive the view
        // model's event callbacks.
        viewModel.eventsDispatcher.bind(this, this)
    }

    /**
     * The cast is unchecked, so the view model must publish a List of ProfileItem here or the list
     * will fail at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItemsLiveData(viewModel: BlockedUsersViewModel) = viewModel.profileItems as ObservableData<List<ProfileItem>>

    override fun createItemSource(viewModel: BlockedUsersViewModel) = viewModel.itemFactory

    override fun getItemLayoutId(item: ProfileItem) = R.layout.item_blocked_user

    /**
     * An unblock request opens that user's profile screen by id instead of calling BlockManager
     * directly.
     */
    override fun onUnblockRequested(profileItem: ProfileItem) {
        navigateFragmentSafely(ToProfileDirections(profileItem.id))
    }

    override fun onProfileSelected(profileItem: ProfileItem) {
        navigateFragmentSafely(ToUserProfileDirections(profileItem.id))
    }

    override fun onAuthenticationRequired() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.responseState.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the home button press.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            findNavController().navigateUp()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casts the app bar binding's root to Toolbar, so that layout's root must be a Toolbar.
        setupToolbarDefault(binding.appBar.root as Toolbar)
    }
}
