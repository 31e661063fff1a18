/*
 * Connects the user's elite raid gym list to a generic stateful list fragment. It supplies the
 * view model, the layouts, the item stream and the row presenter factory, and it answers the view
 * model's events by navigating. The view model is built here from the elite raid and auth modules.
 * Once it is ready, its events are bound to this fragment, and the gym channel, raid creation and
 * sign-in screens are each opened through navigateFragmentSafely.
 */
package eliteraid

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import app.core2.AppState
import app.databinding.ListItemDividerBinding
import app.databinding.UserEliteRaidListBinding
import app.logging.LogDispatcher
import app.nav.elite.ToGymChannelDirections
import app.observable.ObservableData
import app.ui.ToAuthDirections
import app.ui.common.navigateFragmentSafely
import alert.support.AndroidLogger
import me.dravomex.auth.AuthModule
import me.dravomex.elite.EliteRaidModule
import me.dravomex.elite.list.UserEliteRaidListViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.UserEliteRaidGymItem
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R

/**
 * First page of the elite raids tab: the signed-in user's gyms, each opening its gym channel.
 */
class UserEliteRaidListFragment : BaseStatefulDataListFragment<UserEliteRaidListViewModel, UserEliteRaidListBinding, ListItemDividerBinding, UserEliteRaidGymItem, UserEliteRaidGymItemPresenter>(),
    UserEliteRaidListViewModel.Events {

    override fun getViewModelClass() = UserEliteRaidListViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_user_elite_raid_list

    /**
     * The logger is picked once, when the view model is built: on a first launch it logs to the
     * Android log and to Crashlytics, and otherwise only to Crashlytics.
     */
    override fun createViewModel() = UserEliteRaidListViewModel(
        raidManager = EliteRaidModule.provideEliteRaidManager(),
        previewCache = EliteRaidModule.provideEliteRaidStore(),
        authManager = AuthModule.authManager,
        logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        },
    )

    /**
     * The cast lets the base class read gymItemsState as the list of gym items it renders; the
     * warning is suppressed because generic types are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getItemsLiveData(viewModel: UserEliteRaidListViewModel) =
        viewModel.gymItemsState as ObservableData<List<UserEliteRaidGymItem>>
    override fun createItemSource(viewModel: UserEliteRaidListViewModel) = viewModel.userEliteRaidGymItemViewModelFactory
    override fun getItemLayoutId(item: UserEliteRaidGymItem) = R.layout.item_user_elite_raid_gym

    /**
     * This fragment is both the lifecycle owner and the listener, so openGymChat, navigateToReport
     * and showLoginRequired receive the view model's events tied to this fragment's lifecycle.
     */
    override fun onViewModelReady() {
        viewModel.events.bind(this, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The framework requires the super call, and it comes before the subscription.
        super.onActivityCreated(savedInstanceState)
        // Subscribing starts the first load while the list is still empty.
        viewModel.observableResponse.subscribe(this)
    }

    /**
     * The gym id and the channel id travel together in the directions, so the channel screen gets
     * both.
     */
    override fun openGymChat(id: String, channelId: String) {
        navigateFragmentSafely(ToGymChannelDirections(id, channelId))
    }

    override fun navigateToReport() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_create_elite_raid))
    }

    override fun showLoginRequired() {
        navigateFragmentSafely(ToAuthDirections(false))
    }
}
