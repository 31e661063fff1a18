package me.dravomex.conversation.raidroomlist

import auth.AuthManager
import app.resource.Resource
import datastate.getValueOrNull
import datastate.toDataState
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import emptystate.show
import executors.Dispatchers
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import livedata.toLiveData
import app.logging.Logger2
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.network.model.BrideNorListResponse
import me.dravomex.raid.RaidManager
import me.dravomex.repository.DataState
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.d_2
import app.observable.f_2
import app.observable.g_2
import app.icons.DrawableIds
import app.icons.StringIds
import app.disposables.a_2
import app.disposables.b_2
import u0.q_2
import u0.s1_2
import u0.v_2

/**
 * Lists the rooms the user has joined, fed by raidManager.joinedRoomsState. Loading requires auth.
 */
class JoinedBrideNorListViewModel(dateUtils: DateFormatting, textHelper: TextHelper, authManager: AuthManager, private val raidManager: RaidManager, logger: Logger2, imageHelper: StringResourceMapper) : BaseStatefulDataViewModel<BrideNorListResponse>(authManager, logger) {
    override val tag = "JoinedBrideNorListViewModel"
    override val isAuthRequired: Boolean = true

    val eventsDispatcher = EventsDispatcher<ViewEvents>(Dispatchers.mainExecutor())

    private val raidRooms = f_2<List<BrideNorInfo>?>(null)
    val raidRoomsData: d_2<List<BrideNorInfo>?> = raidRooms

    // loads the joined rooms on subscription if nothing has been requested yet
    private val responseState: d_2<Resource<BrideNorListResponse>> =
        q_2.b(
            v_2(
                { _: b_2 ->
                    if (responseState.b().toDataState() == DataState.STATE_NOT_INITIALIZED) raidManager.refreshJoinedRaidRooms()
                },
                s1_2.a(raidManager.joinedRoomsState)
            )
        ) { onStatefulDataChanged(it) }
            .toLiveData()

    /**
     * Shared by every item view model made by itemFactory; each row's countdown is added here.
     */
    private val disposeBag = a_2()

    /**
     * Builds a new item view model on every call; row clicks come back through onBrideNorClicked.
     */
    val itemFactory: () -> JoinedBrideNorItemViewModel = {
        JoinedBrideNorItemViewModel(
            dateUtils,
            disposeBag,
            ::onBrideNorClicked, textHelper, imageHelper
        )
    }

    private fun onBrideNorClicked(brideNorInfo: BrideNorInfo) {
        logger.error(tag, "Raid room clicked: $brideNorInfo")
        eventsDispatcher.dispatchEvent { onBrideNorClicked(brideNorInfo) }
    }

    override fun isEmptyResponse(response: BrideNorListResponse?): Boolean {
        // A null response, null raidRooms or an empty list all count as empty.
        return response?.raidRooms?.isEmpty() != false
    }

    /**
     * Reloads the joined rooms whenever the auth state changes.
     */
    override fun onAuthStateChanged() {
        raidManager.refreshJoinedRaidRooms()
    }

    override fun onSignInClicked() {
        eventsDispatcher.dispatchEvent { onAuthenticationRequired() }
    }

    override fun onEmptyResponseAction() {
        eventsDispatcher.dispatchEvent { onEmptyResponse() }
    }

    override fun onRetry() {
        raidManager.refreshJoinedRaidRooms()
    }

    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            DrawableIds.raidRoomsEmpty,
            g_2.i(StringIds.authRequiredTitle),
            actionText = g_2.i(StringIds.authRequiredAction)
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            DrawableIds.raidRoomsEmpty,
            g_2.i(StringIds.noJoinedRaidRoomsTitle),
            actionText = g_2.i(StringIds.noJoinedRaidRoomsAction)
        )
    }

    override fun onStatefulDataChanged(resource: Resource<BrideNorListResponse>) {
        // Only a loaded state replaces raidRooms, so other states keep the last list. raidRooms is
        // always set before applyStatefulData runs.
        if (resource.toDataState() == DataState.STATE_LOADED) {
            raidRooms.f(resource.getValueOrNull()?.raidRooms)
        }
        applyStatefulData(resource)
    }

    /**
     * Events reach the view on the main executor given to eventsDispatcher.
     */
    interface ViewEvents {
        fun onAuthenticationRequired()
        fun onBrideNorClicked(brideNorInfo: BrideNorInfo)
        fun onEmptyResponse()
    }
}
