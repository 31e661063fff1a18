/*
 * Lists BrideNorInfo rooms and reacts to its view model's events. createViewModel wires a
 * JoinedBrideNorListViewModel to concrete dependencies. onViewModelReady registers the fragment
 * for ViewEvents, and onActivityCreated subscribes it to responseState. Rows come from
 * raidRoomsData, each drawn with item_joined_raid_room and backed by a view model from
 * itemFactory. A tap opens that room, and an authentication request opens the auth screen. An
 * empty result is routed by the current app.
 */
package raid.joinedroom

import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.StringResourceMapper
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.navigation.ActionOnlyNavDirections
import me.dravomex.app.App
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.StatefulDataBinding
import androidx.databinding.ViewDataBinding
import me.dravomex.conversation.raidroomlist.JoinedBrideNorItemViewModel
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

class JoinedBrideNorListFragment : BaseStatefulDataListFragment<JoinedBrideNorListViewModel, StatefulDataBinding, ViewDataBinding, BrideNorInfo, JoinedBrideNorItemViewModel>(), JoinedBrideNorListViewModel.ViewEvents {

    override fun getViewModelClass() = JoinedBrideNorListViewModel::class.java
    @LayoutRes
    override fun getLayoutId() = R.layout.view_stateful_data_with_banner

    /**
     * Each call builds a new view model. The AndroidDateFormatter is passed as dateUtils, and
     * MetadataModule supplies a new text helper.
     */
    override fun createViewModel(): ScopedViewModel {
        val localeUtils = AndroidDateFormatter(AppContextHolder.context)

        // On first launch the dispatcher wraps both an AndroidLogger and a nested dispatcher over
        // crashlytics; otherwise it wraps crashlytics alone.
        val logger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }

        return JoinedBrideNorListViewModel(
            dateUtils = localeUtils,
            textHelper = MetadataModule.createTextHelper(),
            authManager = AuthModule.authManager,
            raidManager = RaidModule.raidManager,
            logger = logger,
            imageHelper = StringResourceMapper()
        )
    }

    val hasBanner: Boolean = true

    override fun onViewModelReady() {
        // Registers this fragment, which implements ViewEvents, so the view model's callbacks
        // reach the overrides below.
        viewModel.eventsDispatcher.bind(this, this)
    }

    /**
     * These casts rely on createViewModel returning a JoinedBrideNorListViewModel, matching
     * viewModelClass. Any other type throws ClassCastException.
     */
    override fun getItemsLiveData(viewModel: JoinedBrideNorListViewModel): ObservableData<List<BrideNorInfo>> {
        return viewModel.raidRoomsData as ObservableData<List<BrideNorInfo>>
    }

    override fun createItemSource(viewModel: JoinedBrideNorListViewModel): () -> JoinedBrideNorItemViewModel {
        // The factory is returned without being called, so row view models are created only when
        // the caller invokes it.
        return viewModel.itemFactory
    }

    override fun onAuthenticationRequired() {
        navigateFragmentSafely(ToAuthDirections(toLogin = false))
    }

    override fun getItemLayoutId(item: BrideNorInfo): Int {
        // Only BrideNorInfo items are expected, and anything else throws ClassCastException here.
        // Every row uses the same layout.
        item as BrideNorInfo
        return R.layout.item_joined_raid_room
    }

    override fun onBrideNorClicked(brideNorInfo: BrideNorInfo) {
        // The room's roomId is sent as brideNorId, and postCreate and isPrivate are both false for
        // rooms opened from this list.
        navigateFragmentSafely(ToBrideNorDirections(brideNorId = brideNorInfo.roomId, postCreate = false, isPrivate = false))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscribes the fragment to responseState only after the base class has finished its own
        // onActivityCreated work.
        viewModel.responseState.subscribe(this)
    }

    /**
     * Called when the joined-room list comes back empty; it sends the user to the current app's
     * active-raids screen. DravoMex, ValorForce and TimeRift have no raid screen here and throw,
     * so this fragment must only be reachable in PokeZone or PokeRaid.
     */
    override fun onEmptyResponse() {
        // The when covers each App value with no else. PriveZo, PokeMate and PokeBattle throw
        // IllegalStateException, and nothing in this fragment catches it.
        when (AppState.currentApp) {
            App.PokeZone -> {
                // PokeZone navigates by a raw action id, while PokeRaid uses generated directions
                // with displayToolbar set to true.
                navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_pokezone_active_raids))
            }
            App.PriveZo -> {
                throw IllegalStateException("Raid not supported")
            }
            App.PokeRaid -> {
                navigateFragmentSafely(ToPokeraidActiveRaidsDirections(displayToolbar = true))
            }
            App.PokeMate, App.PokeBattle -> {
                throw IllegalStateException("Raid not supported")
            }
        }
    }
}
