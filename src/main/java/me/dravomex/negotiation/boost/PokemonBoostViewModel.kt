/*
 * Backs the boost screen for one published Pokemon. It loads the user's coin balance, lets the
 * user choose between a fixed region and picked locations, and derives the boost cost from that
 * choice. Each emission of the CoinStore stream passes through onStatefulDataChanged, and
 * onDataLoaded fills coinBalance and coinCountText from a UserCoinResponse. Toggling
 * regionSelected clears the origin location and runs applyRegionState, which sets coinSpendIndex
 * and submitEnabled. View actions leave as events on the dispatcher.
 */
package me.dravomex.negotiation.boost

import alert.support.DateFormatting
import alert.support.DialogDefinition
import auth.AuthManager
import app.coin.ui.CoinStore
import app.dialog.CaptchaAnalytics
import com.badoo.reaktive.disposable.Disposable
import app.icons.StringIds
import app.logging.Logger2
import app.navigation3.TradeServiceHolder
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import app.observable.ObservableData
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.addCloseableObserver
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.resources.desc.StringDesc
import location.select.LocationSelectionState
import me.dravomex.extensions.format
import me.dravomex.network.model.LocationItem
import me.dravomex.network.model.PublishedPokemonItem
import me.dravomex.network.model.UserCoinResponse
import me.dravomex.profile.ProfileManager
import me.dravomex.publish.PublishedPokemonItemViewModel
import app.resource.Resource as StatefulData
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import recognition.toStateLiveData

class PokemonBoostViewModel(
    val pokemonItem: PublishedPokemonItem,
    val repository: TradeServiceHolder,
    val analytics: CaptchaAnalytics,
    val config: PokemonBoostConfig,
    logger: Logger2,
    authManager: AuthManager,
    val coinManager: CoinStore,
    dateFormatting: DateFormatting,
    textHelper: TextHelper,
    val profileManager: ProfileManager
) : BaseStatefulDataViewModel<UserCoinResponse>(authManager, logger) {
    interface ViewEvents {
        fun showErrorMessage(messageText: StringDesc)
        fun onLoggedOut()
        fun openCountryPicker()
        fun openStatePicker(location: LocationItem)
        fun openCityPicker(country: LocationItem, state: LocationItem)
        fun showCoinAmountPicker()
        fun showBoostConfirmation(definition: DialogDefinition)
        fun finish()
    }
    override val tag: String = "PokemonBoostViewModel"
    /**
     * Events run through an executor on the main looper, so ViewEvents callbacks happen on the
     * main thread.
     */
    val events = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    override fun isAuthRequired(): Boolean = true

    /**
     * A null userCoinAmount leaves coinBalance and coinCountText at their previous values, which
     * are null until a balance arrives.
     */
    override fun onDataLoaded(data: UserCoinResponse) {
        val amount = data.userCoinAmount
        if (amount != null) {
            coinBalance = amount.toInt()
            coinCountText.value = StringIds.userCoinBalance.format(amount.toInt())
        }
    }

    /**
     * Refreshes authenticated from the auth provider and reloads coin packages on each call;
     * onLoggedOut is dispatched only when the user is now logged out.
     */
    protected override fun onAuthStateChanged() {
        authenticated.value = authProvider.isLoggedIn()
        coinManager.loadInAppCoinPackages()
        if (!authProvider.isLoggedIn()) {
            events.dispatchEvent(ViewEvents::onLoggedOut)
        }
    }

    override fun onRetry() {
        coinManager.loadInAppCoinPackages()
    }

    /**
     * While logged out, any response counts as empty whatever it contains; while logged in, none
     * does.
     */
    override fun isEmptyResponse(value: UserCoinResponse): Boolean {
        return !authProvider.isLoggedIn()
    }

    val targetPokemonViewModel = PublishedPokemonItemViewModel(
        dateFormatting,
        false,
        false,
        authManager,
        {},
        null,
        null,
        textHelper
    )

    init {
        targetPokemonViewModel.bind(pokemonItem)
    }

    var subscription: Disposable? = null

    val selection = LocationSelectionState()

    val submitEnabled = MutableLiveData(true)
    val submitEnabledState: LiveData<Boolean> = submitEnabled

    /**
     * Starts at boostCosts[0], the fixed-region cost that matches regionSelected starting as true;
     * config.boostCosts needs at least four entries because applyRegionState reads indexes 0 to 3.
     */
    val coinSpendIndex = MutableLiveData(config.boostCosts[0])
    val coinSpendAmountText = coinSpendIndex.map { resIndex -> StringIds.boostCoinCost.format(resIndex) }

    val coinCountText =
        MutableLiveData<StringDesc?>(null)
    val coinCountTextState: LiveData<StringDesc?> = coinCountText

    val authenticated = MutableLiveData(authManager.isLoggedIn())
    val authenticatedState: LiveData<Boolean> = authenticated

    /**
     * Null until onDataLoaded sees a non-null userCoinAmount.
     */
    var coinBalance: Int? = null

    val regionSelected = MutableLiveData(true)
    // The region radio, the other one of the pair: checked whenever regionSelected is not.
    val regionOptionSelected: LiveData<Boolean> = regionSelected.map { !it }
    val boostInProgress = MutableLiveData(false)

    /**
     * Declared after selection, coinSpendIndex and submitEnabled, so those exist before the
     * observer is registered; it resets the origin location to null before applyRegionState reads
     * it.
     */
    val boostRegionObserver = regionSelected.addCloseableObserver { isFixed ->
        selection.setOriginLocation(null)
        applyRegionState(isFixed)
    }

    // Coin packages are requested whenever the stream gets a subscriber
    val observableCoinResponse: ObservableData<StatefulData<UserCoinResponse>> = coinManager.coinPackages
        .doOnBeforeSubscribe { coinManager.loadInAppCoinPackages() }
        .doOnBeforeNext(::onStatefulDataChanged)
        .toStateLiveData()

    /** The coin balance's state, under the name the boost fragment subscribes to. */
    val coinResponseState get() = observableCoinResponse

    /**
     * Closing the observer stops regionSelected changes from reaching applyRegionState once the
     * model is cleared; both releases run before the base class cleanup.
     */
    override fun onCleared() {
        subscription?.dispose()
        boostRegionObserver.close()
        super.onCleared()
    }

    /**
     * The dispatched lambda has the same effect as ShowCoinAmountPickerAction.
     */
    fun onCoinAmountClicked() {
        logger.error(logTag, "User Coin Amount clicked")
        events.dispatchEvent { showCoinAmountPicker() }
    }

    /**
     * With isFixed false and only a destination chosen, the cost is boostCosts[2]; choosing a
     * current location as well moves it to boostCosts[3]. Submit stays enabled for a fixed region,
     * and otherwise only once an origin location is set.
     */
    fun applyRegionState(isFixed: Boolean) {
        // The most specific selected location decides the cost tier
        val newCoinSpendIndex: Int = if (isFixed) config.boostCosts[0] else when {
            selection.currentLocation != null -> config.boostCosts[3]
            selection.destinationLocation != null -> config.boostCosts[2]
            else -> config.boostCosts[1]
        }
        coinSpendIndex.value = newCoinSpendIndex
        submitEnabled.value = isFixed || selection.originLocation != null
    }
}

