/*
 * Shows the list of active PvP rooms and turns each room-list event from its view model into a
 * call on the parent fragment, which must implement InteractionListener. The view model is built
 * here with the battle manager, auth manager, alert storage and analytics, and a logger whose
 * chain depends on whether this is the first launch. Once the base class reports the view model
 * ready, its events are bound and its response stream subscribed. Each resume then asks the battle
 * manager to reload active rooms, and the base list reads them through the rooms data.
 */
package app.pvp.matcher

import androidx.annotation.LayoutRes
import app.databinding.PvpMatcherRoomListBinding
import app.databinding.RecyclerListBinding
import dev.icerock.moko.mvvm.utils.bind
import me.dravomex.battle.matcher.PvpMatcherRoomItemViewModel
import me.dravomex.network.model.PvpRoom
import app.core2.AppContextHolder
import app.core2.AppState
import app.logging.LogDispatcher
import me.dravomex.alert.AlertModule
import me.dravomex.auth.AuthModule
import me.dravomex.battle.BattleModule
import me.dravomex.battle.matcher.PvpMatcherRoomListViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.observable.ObservableData
import alert.support.AndroidLogger
import alert.support.PackageChecker
import alert.support.StringResourceMapper

class PvpMatcherRoomListFragment : BaseStatefulDataListFragment<PvpMatcherRoomListViewModel, PvpMatcherRoomListBinding, RecyclerListBinding, PvpRoom, PvpMatcherRoomItemViewModel>(), PvpMatcherRoomListViewModel.RoomListEvents {

    override fun getViewModelClass() = PvpMatcherRoomListViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_room_list

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_gray_divider

    /**
     * Never changes, so shouldShowDivider always returns true.
     */
    val isPagingEnabled = true

    /**
     * Each event callback below only forwards to the parent listener, and none of them touches the
     * view model.
     */
    override fun showEmptyRoomList() {
        interactionListener.onHelpRequested()
    }

    override fun startBattle(rank: Int, league: String?, pvpRoomId: String) {
        interactionListener.onRoomSelected(rank, league, pvpRoomId)
    }

    override fun onJoinRoom() {
        interactionListener.onCreateRoomRequested()
    }

    override fun showLoginPrompt() {
        interactionListener.onBackRequested()
    }

    override fun joinRoom(pvpRoomId: String) {
        interactionListener.onRoomPreviewRequested(pvpRoomId)
    }

    override fun openOpponentProfile(rank: Int) {
        interactionListener.onRankChanged(rank)
    }

    /**
     * On first launch the dispatcher wraps an Android logger plus a nested Crashlytics dispatcher;
     * on later launches only the Crashlytics dispatcher is used.
     */
    override fun createViewModel() =
        PvpMatcherRoomListViewModel(
            BattleModule.battleManager,
            AlertModule.createHookStorage(),
            AlertModule.createHookAnalytics(),
            PackageChecker(AppContextHolder.context),
            StringResourceMapper(),
            AuthModule.authManager,
            if (AppState.isFirstLaunch) {
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            },
        )

    override fun getItemLayoutId(item: PvpRoom) = R.layout.item_pvp_matcher_room

    /**
     * Binding with this as both lifecycle owner and listener ties event delivery to this
     * fragment's lifecycle and routes events to the overrides above.
     */
    override fun onViewModelReady() {
        (viewModel as PvpMatcherRoomListViewModel).events.bind(this, this)
        (viewModel as PvpMatcherRoomListViewModel).observableResponse.subscribe(this)
    }

    override fun getItemsLiveData(viewModel: PvpMatcherRoomListViewModel): ObservableData<List<PvpRoom>> {
        return (viewModel as PvpMatcherRoomListViewModel).rooms as ObservableData<List<PvpRoom>>
    }

    override fun createItemSource(viewModel: PvpMatcherRoomListViewModel): () -> PvpMatcherRoomItemViewModel =
        (viewModel as PvpMatcherRoomListViewModel).itemViewModelFactory

    /**
     * Runs after the base resume, so the list refreshes on every return to this screen and not
     * only on the first display.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as PvpMatcherRoomListViewModel).battleManager.loadActivePvpRooms()
    }

    override fun shouldShowDivider(): Boolean = isPagingEnabled

    /**
     * Resolved on each access, so it throws if the fragment has no parent or the parent does not
     * implement InteractionListener.
     */
    val interactionListener: InteractionListener
        get() = parentFragment as InteractionListener

    interface InteractionListener {
        fun onRoomSelected(rank: Int, league: String?, pvpRoomId: String)

        fun onCreateRoomRequested()

        fun onBackRequested()

        fun onHelpRequested()

        fun onRoomPreviewRequested(pvpRoomId: String)

        fun onRankChanged(rank: Int)
    }
}
