/*
 * Implements the trainer search screen on top of BaseStatefulDataListFragment. The fragment
 * supplies the layouts, the view model, the results observable and the per-item view-model
 * factory, and handles the view model's events for sharing, opening a profile, showing a toast and
 * sending the user to authentication. It also turns on the options menu so that the toolbar's home
 * button navigates up. The toolbar is set up in onViewCreated, after the base class has created
 * the binding.
 */
package me.dravomex.friendship.search

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import alert.support.AndroidLogger
import app.databinding.SearchTrainersBinding as FragmentSearchTrainersBinding
import app.databinding.RecyclerListBinding
import app.search.SearchTrainerViewModel
import me.dravomex.network.model.SearchTrainersItem
import app.core2.AppState
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.viewmodel.ScopedViewModel
import app.observable.ObservableData
import app.ui.ToAuthDirections as AuthDirections
import app.ui.ToProfileDirections as ProfileDirections
import text.StringDesc
import dev.icerock.moko.mvvm.utils.bind

class SearchTrainersFragment : BaseStatefulDataListFragment<SearchTrainersViewModel, FragmentSearchTrainersBinding, RecyclerListBinding, SearchTrainersItem, SearchTrainerViewModel>(), SearchTrainersViewModel.Events {
    override fun getLayoutId(): Int = R.layout.fragment_search_trainers
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_full_divider
    override fun getViewModelClass() = SearchTrainersViewModel::class.java

    /**
     * This does not open the URL. It shares the URL as plain text through ACTION_SEND, and the
     * user picks the target app.
     */
    override fun openUrl(url: String) {
        val ctx = context ?: return
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        // A null chooser title leaves the title to the system.
        val shareIntent = Intent.createChooser(sendIntent, null)
        ctx.startActivity(shareIntent)
    }

    override fun openTrainerProfile(trainerId: Int) {
        navigateFragmentSafely(ProfileDirections(trainerId))
    }

    override fun showMessage(message: StringDesc) {
        val ctx = context ?: return
        showToast(message, ctx)
    }

    override fun createViewModel(): ScopedViewModel {
        // The logger follows the same rule as the friendship requests screen: Android log output
        // as well as crashlytics on first launch, and crashlytics alone afterwards.
        return SearchTrainersViewModel(FriendshipModule.friendshipManager, FriendshipModule.createFriendshipAnalytics(), ConfigModule.featureFlags, AuthModule.authManager,
            if (AppState.isFirstLaunch) {
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            } else {
                LogDispatcher(
                    MPFirebaseMultiPlatformModule.crashlytics
                )
            }
        )
    }

    override fun onAuthenticationRequired() {
        navigateFragmentSafely(AuthDirections(false))
    }

    override fun onViewModelReady() {
        // Connects the view model's event dispatcher to this fragment as listener, scoped to this
        // lifecycle owner.
        viewModel.dispatcher.bind(this, this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getItemsLiveData(viewModel: SearchTrainersViewModel): ObservableData<List<SearchTrainersItem>> {
        // The cast is unchecked, so the element type of results is not verified at this point.
        return viewModel.results as ObservableData<List<SearchTrainersItem>>
    }

    override fun createItemSource(viewModel: SearchTrainersViewModel): () -> SearchTrainerViewModel {
        // Hands over the factory function itself rather than one instance made from it.
        return viewModel.itemFactory
    }

    override fun getItemLayoutId(item: SearchTrainersItem): Int {
        // Every result uses the same row layout; the item is not examined.
        return R.layout.item_trainer_search_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enables the options menu before super.onCreate so that menu callbacks such as
        // onOptionsItemSelected are delivered.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's home (up) button is handled here. Any other item returns false, so
        // other handlers can still process it.
        return if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated so that binding exists. If the header root is not a
        // Toolbar, the cast throws.
        setupToolbarDefault(binding.header.root as Toolbar)
    }
}
