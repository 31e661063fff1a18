package app.pvp.matcher

import androidx.annotation.LayoutRes
import adapter.ItemSource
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
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R
import app.observable.ObservableData
import alert.support.AndroidLogger
import alert.support.PackageChecker
import alert.support.StringResourceMapper

/**
 * Lists PvP rooms and forwards every view-model event to the parent fragment through
 * InteractionListener, keeping no navigation of its own.
 */
class PvpMatcherRoomListFragment : BaseStatefulDataListFragment(), PvpMatcherRoomListViewModel.RoomListEvents {

    override fun getViewModelClass() = PvpMatcherRoomListViewModel::class.java

    @LayoutRes
    override val layoutResId: Int = R.layout.fragment_pvp_matcher_room_list

    @LayoutRes
    override val recyclerLayoutResId: Int = R.layout.bound_recycler_view_gray_divider

    /**
     * Always true, so shouldShowDivider always returns true.
     */
    val isPagingEnabled = true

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
     * Logs go to both the Android logger and a Crashlytics dispatcher only on first launch; other
     * launches log to Crashlytics alone.
     */
    override fun createViewModel() =
        PvpMatcherRoomListViewModel(
            BattleModule.provideBattleManager(),
            AlertModule.createHookStorage(),
            AlertModule.createHookAnalytics(),
            PackageChecker(AppContextHolder.context),
            StringResourceMapper(),
            AuthModule.getAuthManager(),
            if (AppState.isFirstLaunch) {
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
                )
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            },
        )

    /**
     * Every item uses the same layout, whatever its type.
     */
    override fun getItemLayoutId(item: Any) = R.layout.item_pvp_matcher_room

    /**
     * Both streams are bound to this fragment; the casts rely on createViewModel returning this
     * type.
     */
    override fun onViewModelReady() {
        (viewModel as PvpMatcherRoomListViewModel).events.observe(this, this)
        (viewModel as PvpMatcherRoomListViewModel).responseStates.subscribe(this)
    }

    override fun getItemsLiveData(viewModel: BaseStatefulDataViewModel): ObservableData<*> {
        return (viewModel as PvpMatcherRoomListViewModel).rooms
    }

    override fun createItemSource(viewModel: BaseStatefulDataViewModel): ItemSource =
        (viewModel as PvpMatcherRoomListViewModel).itemViewModelFactory

    /**
     * Runs after super.onResume, so rooms reload each time the fragment comes back to the
     * foreground, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as PvpMatcherRoomListViewModel).battleManager.loadActivePvpRooms()
    }

    override fun shouldShowDivider(): Boolean = isPagingEnabled

    /**
     * Read on each call; throws if the parent fragment is absent or does not implement
     * InteractionListener.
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
