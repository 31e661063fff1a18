package raid.joinedroom

import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.StringResourceMapper
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.navigation.ActionOnlyNavDirections
import app.core2.App
import app.core2.AppContextHolder
import app.core2.AppState
import app.functional.StateSource
import app.logging.LogDispatcher
import app.ui.ToAuthDirections
import app.ui.navigation.ToPokeraidActiveRaidsDirections
import app.binding.ToBrideNorDirections
import app.observable.ObservableData
import app.ui.common.navigateFragmentSafely
import app.viewmodel.ScopedViewModel
import me.dravomex.auth.AuthModule
import me.dravomex.conversation.raidroomlist.JoinedBrideNorListViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.raid.RaidModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import me.pokemate.R

class JoinedBrideNorListFragment : BaseStatefulDataListFragment(), JoinedBrideNorListViewModel.ViewEvents {

    override val viewModelClass = JoinedBrideNorListViewModel::class.java
    @LayoutRes
    override val layoutResId = R.layout.view_stateful_data_with_banner

    override fun createViewModel(): ScopedViewModel {
        val localeUtils = AndroidDateFormatter(AppContextHolder.context)

        // On first launch, logs go to both the Android logger and Crashlytics; otherwise they go
        // only to Crashlytics.
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
        }

        return JoinedBrideNorListViewModel(
            localeUtils = localeUtils,
            textHelper = MetadataModule.getTextHelper(),
            authManager = AuthModule.getAuthManager(),
            raidManager = RaidModule.getRaidManager(),
            logger = logger,
            stringResourceMapper = StringResourceMapper()
        )
    }

    override val hasBanner: Boolean = true

    /**
     * The fragment is both the lifecycle owner and the handler for the view model's events.
     */
    override fun onViewModelReady() {
        (getViewModel() as JoinedBrideNorListViewModel).events.observe(this, this)
    }

    /**
     * These casts rely on createViewModel returning a JoinedBrideNorListViewModel, matching
     * viewModelClass. Any other type throws ClassCastException.
     */
    override fun getItemsState(viewModel: BaseStatefulDataViewModel): ObservableData<*> {
        return (viewModel as JoinedBrideNorListViewModel).raidRoomsData
    }

    override fun getEmptyState(viewModel: BaseStatefulDataViewModel): StateSource<*> {
        return (viewModel as JoinedBrideNorListViewModel).emptyState
    }

    override fun onAuthenticationRequired() {
        navigateFragmentSafely(ToAuthDirections(requireAuthForFriendsList = false))
    }

    override fun getItemLayoutId(item: Any): Int {
        // Only BrideNorInfo items are expected, and anything else throws ClassCastException here.
        // Every row uses the same layout.
        item as BrideNorInfo
        return R.layout.item_joined_raid_room
    }

    override fun onBrideNorClicked(brideNorInfo: BrideNorInfo) {
        navigateFragmentSafely(ToBrideNorDirections(roomId = brideNorInfo.roomId, openMap = false, delayedRedirectToMap = false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (getViewModel() as JoinedBrideNorListViewModel).responseState.subscribe(this)
    }

    /**
     * Called when the joined-room list comes back empty; it sends the user to the current app's
     * active-raids screen. DravoMex, ValorForce and TimeRift have no raid screen here and throw,
     * so this fragment must only be reachable in PokeZone or PokeRaid.
     */
    override fun onEmptyResponse() {
        when (AppState.currentApp) {
            App.PokeZone -> {
                navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_pokezone_active_raids))
            }
            App.DravoMex -> {
                throw IllegalStateException("Raid not supported")
            }
            App.PokeRaid -> {
                navigateFragmentSafely(ToPokeraidActiveRaidsDirections(openMap = true))
            }
            App.ValorForce, App.TimeRift -> {
                throw IllegalStateException("Raid not supported")
            }
        }
    }
}
