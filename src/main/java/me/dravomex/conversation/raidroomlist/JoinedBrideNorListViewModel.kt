/*
 * Drives the joined rooms screen from raidManager.joinedRoomsState. Subscribing to responseState
 * triggers a refresh while the state is not initialized. Each emission passes through
 * onStatefulDataChanged before it reaches observers, which copies loaded rooms into raidRoomsData
 * and hands the resource to applyStatefulData. The auth, retry and empty callbacks either ask
 * raidManager to refresh, fill emptyScreenViewModel, or send ViewEvents to the view. Item view
 * models built by itemFactory share one disposeBag, which is disposed when this view model is
 * cleared.
 */
package me.dravomex.conversation.raidroomlist

import auth.AuthManager
import app.resource.Resource
import app.raid3.BrideNorUtilsKt
import com.badoo.reaktive.observable.observeOn
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import com.badoo.reaktive.observable.doOnBeforeNext
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import recognition.toStateLiveData as toLiveData
import app.logging.Logger2
import me.dravomex.network.model.BrideNorInfo
import me.dravomex.network.model.BrideNorListResponse
import me.dravomex.raid.RaidManager
import me.dravomex.repository.DataState
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.ObservableData as d_2
import app.observable.MutableObservableData as f_2
import dev.icerock.moko.resources.desc.desc
import app.icons.DrawableIds
import app.icons.StringIds
import com.badoo.reaktive.disposable.CompositeDisposable as a_2
import app.disposables.b_2
import com.badoo.reaktive.scheduler.mainScheduler
import observables.BeforeSubscribeObservable as v_2

class JoinedBrideNorListViewModel(dateUtils: DateFormatting, textHelper: TextHelper, authManager: AuthManager, private val raidManager: RaidManager, logger: Logger2, imageHelper: StringResourceMapper) : BaseStatefulDataViewModel<BrideNorListResponse>(authManager, logger) {
    override val tag = "JoinedBrideNorListViewModel"
    override fun isAuthRequired(): Boolean = true

    /**
     * Dispatched events run on the main looper executor.
     */
    val eventsDispatcher = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    private val raidRooms = f_2<List<BrideNorInfo>?>(null)
    val raidRoomsData: d_2<List<BrideNorInfo>?> = raidRooms

    // loads the joined rooms on subscription if nothing has been requested yet
    val responseState: d_2<Resource<BrideNorListResponse>> =
        (
            v_2(
                { _: b_2 ->
                    if (BrideNorUtilsKt.toDataState(responseState.value) == DataState.STATE_NOT_INITIALIZED) raidManager.refreshJoinedRaidRooms()
                },
                raidManager.joinedRoomsState.observeOn(mainScheduler)
            )
        ).doOnBeforeNext { onStatefulDataChanged(it) }
            .toLiveData()

    /**
     * Shared by every item view model, so all their countdown subscriptions end together in
     * onCleared.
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

    /**
     * Passed to each item as its onClick, then forwarded to the view through eventsDispatcher.
     */
    private fun onBrideNorClicked(brideNorInfo: BrideNorInfo) {
        logger.error(tag, "Raid room clicked: $brideNorInfo")
        eventsDispatcher.dispatchEvent { onBrideNorClicked(brideNorInfo) }
    }

    /**
     * A null list and an empty list both count as empty: null != false and true != false give
     * true, and a non-empty list gives false.
     */
    override fun isEmptyResponse(response: BrideNorListResponse): Boolean {
        return response?.raidRooms?.isEmpty() != false
    }

    /**
     * The new result reaches the screen through joinedRoomsState, not through a return value.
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

    /**
     * Shown with a sign-in button.
     */
    override fun onAuthRequired() {
        emptyScreenViewModel.show(
            DrawableIds.raidRoomsEmpty,
            StringIds.authRequiredTitle.desc(),
            mainButtonTitle = StringIds.authRequiredAction.desc()
        )
    }

    override fun onEmptyResponse() {
        emptyScreenViewModel.show(
            DrawableIds.raidRoomsEmpty,
            StringIds.noJoinedRaidRoomsTitle.desc(),
            mainButtonTitle = StringIds.noJoinedRaidRoomsAction.desc()
        )
    }

    override fun onStatefulDataChanged(resource: Resource<BrideNorListResponse>) {
        // raidRooms changes only on a loaded state, so loading and error states keep the previous
        // list.
        if (BrideNorUtilsKt.toDataState(resource) == DataState.STATE_LOADED) {
            raidRooms.setValue(BrideNorUtilsKt.getValueOrNull(resource)?.raidRooms)
        }
        // Called for every resource, whatever its state.
        applyStatefulData(resource)
    }

    /**
     * Item subscriptions are disposed before the base class is cleared.
     */
    override fun onCleared() {
        disposeBag.dispose()
        super.onCleared()
    }

    /**
     * Implemented by the view; calls arrive through eventsDispatcher on the main looper.
     */
    interface ViewEvents {
        fun onAuthenticationRequired()
        fun onBrideNorClicked(brideNorInfo: BrideNorInfo)
        fun onEmptyResponse()
    }
}
