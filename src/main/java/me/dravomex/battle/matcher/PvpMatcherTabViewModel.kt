/*
 * Backs the PvP matcher tab. It holds observable state for the trainer rank banner, the filter
 * icon, authorization and the room list, and it sends one-shot UI commands to the screen through
 * an EventsDispatcher of Events. The room stream from BattleManager feeds selectedRank, and the
 * banner text, icon, button label and description are all derived from it. Initializers run in
 * declaration order, and an init block chooses between the install hook and the onboarding dialog.
 * The handler classes in this package read and write this model's public fields.
 */
package me.dravomex.battle.matcher

import android.os.Parcelable
import alert.support.DialogDefinition
import alert.support.PackageChecker
import alert.support.SelectorDefinition
import alert.support.StringResourceMapper
import alert.support.ToggleState
import auth.AuthManager
import app.core2.AppModeChecks
import app.core2.AppState
import com.badoo.reaktive.disposable.Disposable
import app.galnorex.GalnoRexFlags
import app.icons.DrawableIds
import app.icons.StringIds
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.matcher.OnboardingPrefs
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.StringResolver
import app.pvp.matcher.toDisplayText
import app.raid3.BrideNorUtilsKt
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import app.resource.Resource
import viewmodel.BaseViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.map
import me.dravomex.alert.hook.HookAnalytics
import me.dravomex.alert.onboarding.OnboardingAnalytics
import me.dravomex.battle.BattleAnalytics
import me.dravomex.battle.BattleManager
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.opposite
import me.dravomex.network.model.PvpRoomsResponse
import me.dravomex.profile.ProfileManager
import recognition.isEmptyFilter
import recognition.toLiveDataWithDefault
import recognition.toStateLiveData
import dev.icerock.moko.resources.desc.StringDesc

class PvpMatcherTabViewModel(
    val profileManager: ProfileManager,
    val battleManager: BattleManager,
    val onboardingStorage: OnboardingPrefs,
    val battleAnalytics: BattleAnalytics,
    val galnoRexFlags: GalnoRexFlags,
    val hookAnalytics: HookAnalytics,
    val onboardingAnalytics: OnboardingAnalytics,
    val firebaseCrashlytics: ErrorReporter,
    val networkChecker: ToggleState,
    imageHelper: StringResourceMapper,
    val authManager: AuthManager,
    logger: Logger2
) : BaseViewModel(logger) {

    override val tag = LOG_TAG

    /**
     * Dispatched commands run against the attached Events listener on the main looper.
     */
    val eventsDispatcher = EventsDispatcher<Events>(createExecutorOnMainLooper())
    /**
     * Starts true. TrainerRankBannerClickHandler sets it to false while a rank update runs and
     * back to true when the update ends, so isRankSelectionPendingLive is true only during a
     * request.
     */
    val isRankSelectionPending = MutableObservableData(true)
    val isCreatingBattle = MutableObservableData(true)
    /**
     * True only when the user is logged in and the current app passes the app-mode check;
     * authDisposable keeps it current.
     */
    val isAuthorized = MutableObservableData(authManager.isLoggedIn() && AppModeChecks.isAppMode(AppState.currentApp))

    /**
     * Both this value and isPvpEnabledOnStart are computed once at construction, so neither
     * follows later changes to AppState.currentApp.
     */
    val isPvpEnabled = AppModeChecks.isAppMode(AppState.currentApp)

    val isPvpEnabledOnStart = AppModeChecks.isAppMode(AppState.currentApp)

    /**
     * Stays null until a loaded room response supplies userRank; every trainerRank field below is
     * mapped from it.
     */
    val selectedRank = MutableObservableData<Rank?>(null)

    val isRankSelectionPendingLive = isRankSelectionPending.opposite()

    val trainerRankText = selectedRank.map { if (it != null) it.toDisplayText() else null }

    val trainerRankIcon = selectedRank.map { trainerRank ->
        imageHelper.rankLabel(trainerRank)
    }

    init {
        trainerRankText.ifNotNull()
    }

    val trainerRankBannerButtonText = selectedRank.map { trainerRank ->
        StringResolver.resource(
            if (trainerRank != null) StringIds.changeRankButton
            else StringIds.selectRankButton
        )
    }

    val trainerRankBannerDescription = selectedRank.map { trainerRank ->
        StringResolver.resource(
            if (trainerRank != null) StringIds.trainerRankDescription
            else StringIds.selectRankDescription
        )
    }

    /**
     * Shows the applied-filter icon whenever the current room filter is not empty, and the plain
     * filter icon before any value arrives.
     */
    val filterIcon = battleManager.currentRoomData
        .map { filter ->
            if (!filter.isEmptyFilter()) BrideNorUtilsKt.getIntValue(DrawableIds.filterApplied)
            else BrideNorUtilsKt.getIntValue(DrawableIds.filter)
        }
        .toLiveDataWithDefault(BrideNorUtilsKt.getIntValue(DrawableIds.filter))

    /**
     * On each login change, recomputes isAuthorized on the main scheduler with the same app-mode
     * check as its initial value.
     */
    val authDisposable = authManager.loggedInObservable
        .observeOn(mainScheduler)
        .subscribe { isLoggedIn ->
            isAuthorized.value = isLoggedIn && AppModeChecks.isAppMode(AppState.currentApp)
        }

    /**
     * Outside app mode, the hook is shown only if its stored flag is unset and the checker is not
     * visible. The cast to PackageChecker is reached only when the first two checks pass. In app
     * mode, the onboarding dialog is shown once and cannot be dismissed.
     */
    init {
        if (!AppModeChecks.isAppMode(AppState.currentApp)
            && !galnoRexFlags.isPvpMatcherGalnoRexDisplayed
            && !(networkChecker as PackageChecker).isVisible()
        ) {
            displayDownloadPokeBattleDialogAndSaveInStorage()
        } else if (AppModeChecks.isAppMode(AppState.currentApp) && !onboardingStorage.isPvpMatcherOnboardingDialogDisplayed) {
            displayOnboardingDialogAndSaveInStorage(isCancelable = false)
        }
    }

    /**
     * Holds the rank update in flight so that a new selection can dispose the previous one.
     */
    var rankSelectionDisposable: Disposable? = null
    var pendingDisposable: Disposable? = null

    /**
     * Subscribing triggers a room load only while the state is still ResourceEmpty, so
     * resubscribing after data has arrived does not reload.
     */
    val roomsResponse: ObservableData<Resource<PvpRoomsResponse>> = battleManager.pvpRooms
        .observeOn(mainScheduler)
        .doOnBeforeSubscribe { if (roomsResponse.value is Resource.ResourceEmpty) battleManager.loadActivePvpRooms() }
        .doOnBeforeNext { resource ->
            if (resource is Resource.ResourceLoaded<PvpRoomsResponse>) {
                // The user's rank is copied before the resource is delivered, so the banner fields
                // update together with the room list.
                selectedRank.value = Rank.fromValue(resource.value.userRank)
            }
        }
        .toStateLiveData()

    /**
     * Logs the hook, stores the flag that stops init from repeating this branch, and asks the
     * screen to go back.
     */
    fun displayDownloadPokeBattleDialogAndSaveInStorage() {
        hookAnalytics.trackHookShown(HookAnalytics.HookName.PvpMatcher)
        galnoRexFlags.isPvpMatcherGalnoRexDisplayed = true
        eventsDispatcher.dispatchEvent { onBackRequested() }
    }

    fun displayOnboardingDialogAndSaveInStorage(isCancelable: Boolean) {
        onboardingAnalytics.analytics.logEventWithParams(
            "pt_onboarding_shown",
            "feature" to OnboardingAnalytics.Feature.PvpMatcher.value,
        )
        // The flag is set before the dialog is dispatched, so later constructions skip the init
        // branch whether or not the dialog was seen.
        onboardingStorage.isPvpMatcherOnboardingDialogDisplayed = true
        eventsDispatcher.dispatchEvent { showOnboardingDialog(isCancelable) }
    }

    /**
     * Opens the rank picker; the handler needs this model to send and track the chosen rank.
     */
    fun onTrainerRankBannerButtonClicked() {
        eventsDispatcher.dispatchEvent(TrainerRankBannerClickHandler(this))
    }

    fun onFilterButtonClicked() {
        eventsDispatcher.dispatchEvent(FilterButtonClickedEvent)
    }

    fun onOnboardingDialogExploreBattlesClicked() {
        eventsDispatcher.dispatchEvent(OnboardingExploreBattlesEvent)
    }

    /**
     * Uses the same arguments as OnboardingCreateBattleEvent: no back button, with the rank
     * prompt.
     */
    fun onOnboardingDialogCreateBattleClicked() {
        eventsDispatcher.dispatchEvent(ShowCreateBattleOptionsEvent)
    }

    fun onInstallPokeBattleButtonClicked() {
        eventsDispatcher.dispatchEvent(InstallPokeBattleEvent)
    }

    /**
     * Stops the login subscription before the base cleanup runs.
     */
    override fun onCleared() {
        authDisposable.dispose()
        super.onCleared()
    }

    /**
     * The screen implements this interface, and every call reaches it through eventsDispatcher.
     */
    interface Events {
        fun onHelpRequested()
        fun openInstallLink(url: String)
        fun onBackRequested()
        fun showDialog(definition: DialogDefinition)
        fun showSelectionDialog(definition: SelectorDefinition, onItemSelected: (Parcelable) -> Unit)
        fun showMessage(message: StringDesc)
        fun onRoomSelected(roomId: Int, roomTitle: String?, roomHash: String)
        fun onCreateRoomRequested()
        fun onRoomPreviewRequested(roomHash: String)
        fun onRankChanged(rank: Int)
        fun showLoginPrompt()
        fun showCreateBattleOptions(showBack: Boolean, showRankPromptOnSetupMatch: Boolean)
        fun showOnboardingDialog(isCancelable: Boolean)
    }

    private companion object {
        const val LOG_TAG = "PvpMatcherTabViewModel"
    }
}
