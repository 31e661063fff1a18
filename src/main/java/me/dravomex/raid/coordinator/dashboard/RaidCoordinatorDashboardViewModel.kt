/*
 * Drives the raid coordinator dashboard for one raid. It merges the raid's two state streams from
 * RaidManager, and on each loaded value it picks a host or guest state view model for the current
 * user, fills the kick layer's slots and updates the loading and host-rights flags. The merged
 * stream is declared last in the class, so stateViewModelData, kickLayer and the flags it writes
 * are already initialized when it starts. The active state view model is owned here: it is cleared
 * before being replaced and when this view model is cleared, and refresh resumes it.
 * displayKickLayer combines three flags that the stream keeps current.
 */
package me.dravomex.raid.coordinator.dashboard

import app.raid3.BrideNorUtilsKt
import auth.AuthManager
import viewmodel.BaseViewModel
import com.badoo.reaktive.observable.combineLatest
import app.core.PokemonSearchIndex as Dispatcher
import com.badoo.reaktive.observable.doOnBeforeNext as onAfterCollect
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.mediatorOf
import recognition.isRaidActive
import dev.icerock.moko.mvvm.livedata.map
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.app.FeatureFlags
import me.dravomex.network.model.BrideNorInfoResponse
import me.dravomex.network.model.BrideNorResponse
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import me.dravomex.raid.coordinator.KickLayerViewModel
import app.resource.Resource
import me.dravomex.utils.TextHelper
import bridenor.GuestPreferences
import app.logging2.ErrorReporter
import alert.support.CountryProvider
import alert.support.DateFormatting
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper as mainThreadExecutor
import kotlin.Pair
import app.resource.Resource as StatefulData

/**
 * countryProvider and logger are not kept as fields of their own; countryProvider is passed only
 * to kickLayer, while logger goes to the base class and to kickLayer.
 */
class RaidCoordinatorDashboardViewModel(
    private val raidId: Int,
    private val raidManager: RaidManager,
    private val kickPreferences: GuestPreferences,
    private val textHelper: TextHelper,
    private val raidConfig: RaidConfig,
    private val sessionHelper: DateFormatting,
    countryProvider: CountryProvider,
    private val dataStore: Dispatcher,
    private val firebaseCrashlytics: ErrorReporter,
    private val raidAnalytics: RaidAnalytics,
    private val authManager: AuthManager,
    private val featureFlags: FeatureFlags,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = "RaidCoordinatorDashboardViewModel"

    val eventsDispatcher = EventsDispatcher<Any>(mainThreadExecutor())

    /**
     * Holds the active host or guest state. It stays null until a loaded response lists the
     * current user with a non-null isOwner.
     */
    val stateViewModelData = MutableLiveData<RaidCoordinatorDashboardStateViewModel?>(null)

    /**
     * True as soon as any state view model has been set.
     */
    val displayStateView = stateViewModelData.map {
        it != null
    }

    val isLoaded = MutableObservableData(false)

    /**
     * Set in onDataLoaded. It is true for owners and also for members whose userState is
     * added_host or sent_request, so a non-owner can hold it.
     */
    val hasHostRights = MutableObservableData(false)

    val kickLayer = KickLayerViewModel(
        raidId = raidId,
        localeUtils = countryProvider,
        memberRepository = kickPreferences,
        raidConfig = raidConfig,
        dateUtils = sessionHelper,
        authManager = authManager,
        featureFlags = featureFlags,
        _logger = logger
    )

    /**
     * Shown only when all three flags are true, for example for a sent_request guest in an active
     * raid whose kick layer is enabled.
     */
    val displayKickLayer = mediatorOf(kickLayer.kickEnabled, isLoaded, hasHostRights) { enabled, loaded, hasHostRights ->
        enabled && loaded && hasHostRights
    }

    /**
     * Resumes the current state view model first, then asks RaidManager to reload both data sets;
     * the results come back through observableResponse.
     */
    fun refresh() {
        stateViewModelData.value?.onResumed()
        raidManager.refreshBrideNorInfo(raidId)
        raidManager.refreshBrideNor(raidId)
    }

    /**
     * The state view model is created and replaced only here, so it is cleared here before the
     * base class.
     */
    override fun onCleared() {
        stateViewModelData.value?.onCleared();
        super.onCleared()
    }

    /**
     * Any response that is not ResourceWithValue, such as loading, empty or error, leaves all
     * state and flags untouched.
     */
    private fun onDataLoaded(response: StatefulData<Pair<BrideNorResponse, BrideNorInfoResponse>>) {
        if (response is StatefulData.ResourceWithValue) {
            val brideNor = response.value.first

            brideNor.members?.let { members ->
                val member = members.firstOrNull { it.id == authManager.userId }
                // If members is null or the current user is missing from it, the state view model
                // and hasHostRights keep their earlier values, while the kick slots below are
                // still rebound.
                member?.let { roomMember ->
                    if (roomMember.isOwner == true) {
                        val currentState = stateViewModelData.value

                        // A host state that is already set is kept, so repeated emissions do not
                        // rebuild it.
                        if (currentState == null) {
                            stateViewModelData.value = RaidCoordinatorDashboardHostStateViewModel(
                                raidId = raidId,
                                raidManager = raidManager,
                                raidConfig = raidConfig,
                                dateUtils = sessionHelper,
                                authManager = authManager,
                                textHelper = textHelper,
                                pokemonTypeHelper = dataStore,
                                firebaseCrashlytics = firebaseCrashlytics,
                                raidAnalytics = raidAnalytics,
                                featureFlags = featureFlags,
                                logger = logger
                            )
                        } else if (currentState is RaidCoordinatorDashboardGuestStateViewModel) {
                            // The outgoing guest state is cleared before its reference is dropped,
                            // when the user becomes the owner.
                            stateViewModelData.value?.onCleared()
                            stateViewModelData.value = RaidCoordinatorDashboardHostStateViewModel(
                                raidId = raidId,
                                raidManager = raidManager,
                                raidConfig = raidConfig,
                                dateUtils = sessionHelper,
                                authManager = authManager,
                                textHelper = textHelper,
                                pokemonTypeHelper = dataStore,
                                firebaseCrashlytics = firebaseCrashlytics,
                                raidAnalytics = raidAnalytics,
                                featureFlags = featureFlags,
                                logger = logger
                            )
                        }
                    } else if (roomMember.isOwner == false) {
                        // An isOwner of null matches neither branch, so no state is created or
                        // switched.
                        val currentState = stateViewModelData.value

                        if (currentState == null) {
                            stateViewModelData.value = RaidCoordinatorDashboardGuestStateViewModel(
                                raidId = raidId,
                                raidManager = raidManager,
                                raidConfig = raidConfig,
                                raidCoordinatorStorage = kickPreferences,
                                dateUtils = sessionHelper,
                                authManager = authManager,
                                textHelper = textHelper,
                                pokemonTypeHelper = dataStore,
                                firebaseCrashlytics = firebaseCrashlytics,
                                featureFlags = featureFlags,
                                logger = logger
                            )
                        } else if (currentState is RaidCoordinatorDashboardHostStateViewModel) {
                            // The outgoing host state is cleared before the guest state replaces
                            // it, when the user stops being the owner.
                            stateViewModelData.value?.onCleared()
                            stateViewModelData.value = RaidCoordinatorDashboardGuestStateViewModel(
                                raidId = raidId,
                                raidManager = raidManager,
                                raidConfig = raidConfig,
                                raidCoordinatorStorage = kickPreferences,
                                dateUtils = sessionHelper,
                                authManager = authManager,
                                textHelper = textHelper,
                                pokemonTypeHelper = dataStore,
                                firebaseCrashlytics = firebaseCrashlytics,
                                featureFlags = featureFlags,
                                logger = logger
                            )
                        }
                    }

                    // Example: isOwner false with userState sent_request gives true, while isOwner
                    // false with any other userState gives false.
                    hasHostRights.value = (roomMember.isOwner == true || roomMember.userState == "added_host" || roomMember.userState == "sent_request")
                }

            }

            // Each kick slot shows the member at its index, unless that member is already kicked,
            // is the current user or was kicked locally before
            kickLayer.kickItems.forEachIndexed { index, itemViewModel ->
                itemViewModel.bind(
                    brideNor.members?.getOrNull(index)?.takeIf { roomMember ->
                        roomMember.kickState?.isKicked == false &&
                            roomMember.id != kickLayer.authManager.userId &&
                            !kickLayer.memberRepository.preferences.getBoolean(
                                kickLayer.memberRepository.getKickIgnoreKey(kickLayer.raidId, roomMember.id), false
                            )
                    }
                )
            }
            // Called only after every slot has been bound to this response's members.
            kickLayer.updateKickEnabled()

            val raidInfo = response.value.second

            // isLoaded means the raid is active at the current time, not just that data arrived,
            // so an ended raid keeps the kick layer hidden.
            isLoaded.value = raidInfo.isRaidActive(sessionHelper.getCurrentTime())
        }

    }

    /**
     * Pairs the latest BrideNor state with the latest info state, in that order, and
     * combineResults turns the pair into one Resource. Delivery moves to the main scheduler, so
     * onDataLoaded writes the LiveData and flags on the main thread.
     */
    val observableResponse: ObservableData<Resource<Pair<BrideNorResponse, BrideNorInfoResponse>>> = combineLatest(
        raidManager.getBrideNorState(raidId), raidManager.getBrideNorInfoState(raidId)
    ) { info, brideNor -> BrideNorUtilsKt.combineResults(info, brideNor) }.observeOn(mainScheduler).onAfterCollect {
        // Reads the value stored so far, which this emission has not yet replaced. If that value
        // is ResourceEmpty, both loads are requested again.
        if (observableResponse.value is StatefulData.ResourceEmpty) {
            raidManager.refreshBrideNorInfo(raidId)
            raidManager.refreshBrideNor(raidId)
        }
    }.onAfterCollect(::onDataLoaded).toStateLiveData()

}
