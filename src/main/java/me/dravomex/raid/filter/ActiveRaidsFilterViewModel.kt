/*
 * Backs the active-raids filter screen: it seeds its LiveData fields from raidManager.raidFilter,
 * loads the filter options through load() into the response subject, and onDataLoaded turns them
 * into availability flags, labels and the user's verification status, level and rating. UI actions
 * leave as ViewEvents through eventsDispatcher, and each selector callback writes the chosen value
 * back into its LiveData field. Two observers on hasMaxHostRating and hasMinimumGuestRating switch
 * an option back off and show a dialog when the user may not use it. They are added in init,
 * removed in onCleared, and do nothing until onDataLoaded sets optionsLoaded. The ObservableData
 * fields wrap the same LiveData instances for the layout binding.
 */
package me.dravomex.raid.filter

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import android.os.Parcelable
import auth.AuthManager
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import app.service.TierFilterState
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.eventsDispatcherOnMain
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.livedata.MediatorLiveData
import dev.icerock.moko.mvvm.livedata.MutableLiveData
import dev.icerock.moko.mvvm.livedata.map
import dev.icerock.moko.mvvm.livedata.mergeWith
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.desc
import alert.support.DialogDefinition
import alert.support.SelectorDefinition
import alert.support.PickerOption as SelectorOption
import filters.gymTeamColor
import app.raid.nav.gymTeamLabel
import app.raid.nav.roomCapacityLabel
import recognition.toStateLiveData
import com.badoo.reaktive.observable.doOnBeforeNext
import app.logging.Logger2 as Logger
import me.dravomex.extensions.format as formatDesc
import me.dravomex.extensions.loadFrom
import me.dravomex.metadata.RaidTier
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.RaidFilterOptionsResponse
import me.dravomex.network.model.RoomCapacity
import me.dravomex.network.model.WeatherBoostState
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidManager
import app.resource.Resource
import me.dravomex.utils.TextHelper
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.model3.ParcelableInt
import app.observable.ObservableData
import app.metadata.query.PokemonSelectorItem
import resources.ColorIds
import app.icons.StringIds
import resources.colorInt
import app.ui.style.appName
import app.metadata.query.PokemonSelectorItem as PokemonSelection
import app.service.TierFilterState as ServiceContainer

/**
 * authManager is a plain constructor parameter, not a property, yet the observer lambdas below
 * still capture it because property initializers can read constructor parameters.
 */
class ActiveRaidsFilterViewModel(
    val raidManager: RaidManager,
    val textHelper: TextHelper,
    val raidConfig: RaidConfig,
    authManager: AuthManager,
    logger: Logger,
) : BaseStatefulDataViewModel<RaidFilterOptionsResponse>(authManager, logger) {
    /**
     * Set from the response in onDataLoaded; when it is null or empty, the guest level row counts
     * as unavailable and a click on it shows the required-level dialog instead of a selector.
     */
    var minGuestLevelOptions: List<Int>? = null
    /**
     * Compared against the literal strings "verified", "pending" and "unverified"; it is null when
     * the response carries no user.
     */
    var verificationStatus: String? = null
    /**
     * Read only to fill the required-level dialog when no level options were returned.
     */
    var userLevel: Int? = null
    /**
     * A null rating fails the minimum guest rating check just as a low one does.
     */
    var userRating: Double? = null
    /**
     * These two flags decide which states the weather selector offers, and together they set
     * weatherBoostEnabled.
     */
    var canSelectBoosted: Boolean = false
    var canSelectNonBoosted: Boolean = false

    override val tag: String = "ActiveRaidsFilterViewModel2"

    val eventsDispatcher: EventsDispatcher<ViewEvents> = eventsDispatcherOnMain()

    /**
     * The third argument is an empty string; the visible name comes from selectedPokemonName,
     * which asks textHelper by dex number and variant.
     */
    val selectedPokemon: MutableLiveData<PokemonSelection?> = MutableLiveData(
        raidManager.raidFilter?.selectedPokemon?.let { pokemonId ->
            PokemonSelectorItem(pokemonId, raidManager.raidFilter?.selectedVariant, "")
        }
    )

    /**
     * Yields null when no pokemon is selected or when textHelper returns no name.
     */
    val selectedPokemonName: LiveData<StringDesc?> = selectedPokemon.map { pokemon ->
        textHelper.getPokemonName(pokemon?.dex, variantId = pokemon?.variant)?.desc()
    }

    /**
     * Computed once at construction from the saved filter. With a saved pokemon, the selected
     * tiers are null even if tiers were also saved; with saved tiers and no pokemon, those tiers
     * are kept; with neither, every available tier is selected. The available list depends on the
     * mega-legendary and primal config flags in all three cases.
     */
    val tierFilter: ServiceContainer =
        if (raidManager.raidFilter?.selectedPokemon != null) {
            TierFilterState(RaidTier.getAvailableTiers(raidConfig.isMegaLegendaryEnabled(), raidConfig.isPrimalEnabled()), null)
        } else if (!raidManager.raidFilter?.selectedTiers.isNullOrEmpty()) {
            ServiceContainer(
                RaidTier.getAvailableTiers(raidConfig.isMegaLegendaryEnabled(), raidConfig.isPrimalEnabled()),
                raidManager.raidFilter?.selectedTiers,
            )
        } else {
            val availableRaidTiers = RaidTier.getAvailableTiers(raidConfig.isMegaLegendaryEnabled(), raidConfig.isPrimalEnabled())
            ServiceContainer(availableRaidTiers, availableRaidTiers.toSet())
        }

    /** Carried over from the active filter; the filter button passes them on (RaidFilterBinding). */
    val showOnlyEmptyRooms: MutableLiveData<Boolean> = MutableLiveData(raidManager.raidFilter?.showOnlyEmptyRooms ?: false)
    val hideClosedRooms: MutableLiveData<Boolean> = MutableLiveData(raidManager.raidFilter?.hideClosedRooms ?: false)

    val roomCapacity: MutableLiveData<RoomCapacity?> = MutableLiveData(raidManager.raidFilter?.roomCapacity)
    /**
     * Stays false until onDataLoaded reads the response; the same holds for gymTeamEnabled and
     * weatherBoostEnabled.
     */
    val roomCapacityEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectedRoomCapacityText = roomCapacity.map { roomCapacityLabel(it) }

    val gymTeam: MutableLiveData<GymTeam?> = MutableLiveData(raidManager.raidFilter?.gymTeam)
    val gymTeamEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectedGymTeamText = gymTeam.map { gymTeamLabel(it) }

    val weatherBoost: MutableLiveData<WeatherBoostState?> = MutableLiveData(raidManager.raidFilter?.weatherBoostState)
    val weatherBoostEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The when covers null and both enum states, so every value maps to a string resource.
     */
    val selectedWeatherBoostText = weatherBoost.map { state ->
        when (state) {
            null -> StringIds.filterAny
            WeatherBoostState.Boosted -> StringIds.weatherBoosted
            WeatherBoostState.NonBoosted -> StringIds.weatherNotBoosted
        }.desc()
    }

    /**
     * Seeded from the same saved onlyVerifiedHosts value as hasMaxHostRating.
     */
    val hostVerificationVerified: MutableLiveData<Boolean> =
        MutableLiveData(raidManager.raidFilter?.onlyVerifiedHosts ?: false)
    val hostVerificationPending: MutableLiveData<Boolean> =
        MutableLiveData(false)

    val minHostRatingAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    val minHostRatingLabel: MutableLiveData<StringDesc?> = MutableLiveData(null)
    val minHostRatingHint: MutableLiveData<StringDesc?> = MutableLiveData(null)
    /**
     * True whenever the saved filter holds any minimum host rating, whatever its value.
     */
    val hasMinimumHostRating: MutableLiveData<Boolean> =
        MutableLiveData(raidManager.raidFilter?.minHostRating != null)
    val onlyVerifiedHostsAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Despite its name, this switch holds the only-verified-hosts choice, and
     * onlyVerifiedHostsOptionObserver watches it.
     */
    val hasMaxHostRating: MutableLiveData<Boolean> =
        MutableLiveData(raidManager.raidFilter?.onlyVerifiedHosts ?: false)
    /**
     * Recomputed whenever either source changes; for example, no minimum host rating option but an
     * only-verified option still gives true.
     */
    val displayHostSettings: MediatorLiveData<Boolean> =
        minHostRatingAvailable.mergeWith(onlyVerifiedHostsAvailable) { minHostRatingAvailable, onlyVerifiedHostsAvailable ->
            minHostRatingAvailable || onlyVerifiedHostsAvailable
        }

    val minGuestRatingAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    val minGuestRatingLabel: MutableLiveData<StringDesc?> = MutableLiveData(null)
    val minGuestRatingHint: MutableLiveData<StringDesc?> = MutableLiveData(null)
    val hasMinimumGuestRating: MutableLiveData<Boolean> =
        MutableLiveData(raidManager.raidFilter?.minGuestRating != null)
    val minGuestLevel: MutableLiveData<Int?> = MutableLiveData(raidManager.raidFilter?.minGuestLevel)
    val minGuestLevelAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * A level of 20 gives selectedMinGuestLevel formatted with 20; null gives the generic "any"
     * text.
     */
    val selectedMinGuestLevelText: LiveData<StringDesc> = minGuestLevel.map { level ->
        if (level != null) {
            StringIds.selectedMinGuestLevel.formatDesc(level)
        } else {
            StringIds.filterAny.desc()
        }
    }
    /**
     * True when either guest option is offered by the loaded response.
     */
    val displayGuestSettings: MediatorLiveData<Boolean> =
        minGuestRatingAvailable.mergeWith(minGuestLevelAvailable) { minGuestRatingAvailable, minGuestLevelAvailable ->
            minGuestRatingAvailable || minGuestLevelAvailable
        }

    // The filter content binding (fragment_active_raids_filter_content) observes ObservableData
    // under its own names. Its rows: the pokemon, tier, room capacity, gym team and weather texts;
    // two plain switches, the only-empty-rooms and hide-closed-rooms options (verifiedHostsOnly,
    // hasHostRatingFilter); three toggle rows: the minimum host rating (its label, hint, switch and
    // availability: minHostRatingLabel, hostRatingMinLabel, minGuestRatingEnabled,
    // guestSettingEnabled), the minimum guest rating (hostRatingMaxLabel, hostRatingLabel, the
    // switch hasMinimumGuestRating, hostVerifiedSettingEnabled) and only verified hosts (fixed
    // texts, onlyVerifiedHostsEnabled, hostRatingSettingEnabled); the minimum guest level text.
    @JvmField val roomCapacityText: ObservableData<ResourceStringDesc> = selectedRoomCapacityText.observable()
    @JvmField val gymTeamText: ObservableData<ResourceStringDesc> = selectedGymTeamText.observable()
    @JvmField val weatherBoostText: ObservableData<ResourceStringDesc> = selectedWeatherBoostText.observable()
    @JvmField val minGuestLevelText: ObservableData<StringDesc> = selectedMinGuestLevelText.observable()
    @JvmField val minGuestLevelEnabled: ObservableData<Boolean> = minGuestLevelAvailable.observable()
    /**
     * Each wrapper shares the underlying androidx LiveData through observable(), so values the
     * binding writes back land in these same fields.
     */
    @JvmField val verifiedHostsOnly: ObservableData<Boolean> = showOnlyEmptyRooms.observable()
    @JvmField val hasHostRatingFilter: ObservableData<Boolean> = hideClosedRooms.observable()
    @JvmField val hostRatingMinLabel: ObservableData<StringDesc> = minHostRatingHint.observable()
    @JvmField val minGuestRatingEnabled: ObservableData<Boolean> = hasMinimumHostRating.observable()
    @JvmField val guestSettingEnabled: ObservableData<Boolean> = minHostRatingAvailable.observable()
    @JvmField val hostRatingMaxLabel: ObservableData<StringDesc> = minGuestRatingLabel.observable()
    @JvmField val hostRatingLabel: ObservableData<StringDesc> = minGuestRatingHint.observable()
    @JvmField val hostVerifiedSettingEnabled: ObservableData<Boolean> = minGuestRatingAvailable.observable()
    @JvmField val onlyVerifiedHostsEnabled: ObservableData<Boolean> = hasMaxHostRating.observable()
    @JvmField val hostRatingSettingEnabled: ObservableData<Boolean> = onlyVerifiedHostsAvailable.observable()

    /**
     * Acts only on a request to turn the option on after options have loaded. For example, a
     * signed-in user whose status is "pending" sees the switch set back to false and gets the
     * pending dialog. That reset calls this observer again with false, which does nothing. A
     * signed-in user whose status matches none of the three strings has the switch reset but sees
     * no dialog.
     */
    val onlyVerifiedHostsOptionObserver: (Boolean) -> Unit = { requested ->
        if (requested && optionsLoaded && verificationStatus != "verified") {
            hasMaxHostRating.value = false
            if (!authManager.isLoggedIn()) {
                displayAuthRequiredDialog()
            } else if (verificationStatus == "pending") {
                displayPendingProfileVerificationDialog()
            } else if (verificationStatus == "unverified") {
                displayVerificationRequiredDialog()
            }
        }
    }

    /**
     * A signed-out user has the switch reset at once. A signed-in user with rating 4.2 against a
     * minimum of 4.5, or with no rating, has it reset inside the dispatched event, so the reset
     * waits until the event reaches the listener. A rating equal to the minimum passes.
     */
    val minGuestRatingOptionObserver: (Boolean) -> Unit = { requested ->
        if (requested && optionsLoaded) {
            val rating = userRating
            if (!authManager.isLoggedIn()) {
                hasMinimumGuestRating.value = false
                displayAuthRequiredDialog()
            } else if (rating == null || rating < minGuestRating) {
                eventsDispatcher.dispatchEvent {
                    hasMinimumGuestRating.value = false
                    showDialog(
                        DialogDefinition(
                            message = StringIds.minGuestRatingRequired.formatDesc(minGuestRating),
                            positiveButton = StringIds.ok.desc(),
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts as ResourceEmpty; loadFrom pushes each state of a load into it, and new subscribers
     * get the latest state.
     */
    val response: BehaviorSubject<Resource<RaidFilterOptionsResponse>> = BehaviorSubject(Resource.ResourceEmpty)

    /**
     * Subscribing starts a load. Each state goes to onStatefulDataChanged before any observer sees
     * it.
     */
    val observableResponse: ObservableData<Resource<RaidFilterOptionsResponse>> =
        response.doOnBeforeSubscribe { load() }.doOnBeforeNext(::onStatefulDataChanged).toStateLiveData()

    /**
     * Falls back to 4.5 only here. onDataLoaded later replaces it with the server value, or 4.5
     * again, whatever the saved filter held.
     */
    var minGuestRating: Double = raidManager.raidFilter?.minGuestRating ?: 4.5

    var minHostRating: Double = raidManager.raidFilter?.minHostRating ?: 4.5

    /**
     * The observers act only once the options (status and rating) have loaded. Before that, the
     * saved filter's values reach them, at once and again through the binding's write-back.
     */
    private var optionsLoaded = false

    /**
     * Runs after every property initializer, so both observers and the fields they touch exist;
     * onCleared removes the same two lambdas.
     */
    init {
        hasMaxHostRating.addObserver(onlyVerifiedHostsOptionObserver)
        hasMinimumGuestRating.addObserver(minGuestRatingOptionObserver)
    }

    /**
     * Every loaded response counts as data, including the default one substituted for a network
     * error.
     */
    override fun isEmptyResponse(response: RaidFilterOptionsResponse): Boolean = false

    /**
     * The options load for guests too; a sign-in or sign-out reloads them (user-dependent fields).
     */
    override fun isAuthRequired(): Boolean = false

    /**
     * optionsLoaded is not cleared here, so until the new response arrives the observers still use
     * the previous user's status and rating.
     */
    override fun onAuthStateChanged() {
        load()
    }

    override fun onRetry() {
        load()
    }

    /**
     * Each `== true` turns a missing flag into false. For example, minHostRatingValue 4.0 yields
     * labels formatted with "4.0", the Double's toString. optionsLoaded is set last, so the
     * observers act only once every field they read is filled.
     */
    override fun onDataLoaded(data: RaidFilterOptionsResponse) {
        roomCapacityEnabled.value = data.roomCapacityEnabled == true
        gymTeamEnabled.value = data.gymTeamEnabled == true
        canSelectBoosted = data.weatherBoostEnabled == true
        canSelectNonBoosted = data.nonWeatherBoostEnabled == true
        weatherBoostEnabled.value = canSelectBoosted || canSelectNonBoosted
        minHostRatingAvailable.value = data.minHostRatingEnabled == true
        minHostRating = data.minHostRatingValue ?: 4.5
        minHostRatingLabel.value = StringIds.minHostRatingLabel.formatDesc(minHostRating.toString())
        minHostRatingHint.value = StringIds.minHostRatingHint.formatDesc(minHostRating.toString())
        onlyVerifiedHostsAvailable.value = data.onlyVerifiedHostsEnabled == true
        minGuestRatingAvailable.value = data.minGuestRatingEnabled == true
        minGuestRating = data.minGuestRatingValue ?: 4.5
        minGuestRatingLabel.value = StringIds.minGuestRatingLabel.formatDesc(minGuestRating.toString())
        minGuestRatingHint.value = StringIds.minGuestRatingHint.formatDesc(minGuestRating.toString())
        minGuestLevelOptions = data.minGuestLevelOptions
        // Both the server flag and a non-empty option list are needed; an enabled flag with an
        // empty list keeps the row hidden.
        minGuestLevelAvailable.value = data.minGuestLevelEnabled == true && !minGuestLevelOptions.isNullOrEmpty()
        val user = data.user
        verificationStatus = user?.verified
        userLevel = user?.level
        userRating = user?.guestRating
        optionsLoaded = true
    }

    fun refresh() {
        load()
    }

    /**
     * The observers are removed before the base cleanup so the lambdas no longer fire on these
     * fields.
     */
    override fun onCleared() {
        hasMaxHostRating.removeObserver(onlyVerifiedHostsOptionObserver)
        hasMinimumGuestRating.removeObserver(minGuestRatingOptionObserver)
        super.onCleared()
    }

    /**
     * observeOn(mainScheduler) delivers every state to the subject, and so to the LiveData fields,
     * on the main thread. The substituted default response has all option fields null, so
     * onDataLoaded hides every optional row, clears the user values and still sets optionsLoaded.
     */
    fun load() {
        response.loadFrom(
            raidManager.repository.loadRaidFilterOptions().observeOn(mainScheduler).map { state ->
                // A failed request is replaced by a default response
                if (state is Resource.ResourceNetworkError) {
                    Resource.ResourceLoaded(RaidFilterOptionsResponse(isSuccess = true))
                } else {
                    state
                }
            }
        )
    }

    /**
     * Reports false even though refresh() reloads the options.
     */
    fun isRefreshable(): Boolean = false

    /**
     * Hands the current selection to the picker with single selection and mode 1.
     */
    fun onPokemonFieldClicked() {
        eventsDispatcher.dispatchEvent {
            openPokemonPicker(selectedPokemon.value, 1, false)
        }
    }

    /**
     * When the tier filter was built with a saved pokemon, the picker gets an empty selection.
     */
    fun onTierFieldClicked() {
        eventsDispatcher.dispatchEvent {
            openTierPicker(
                tierFilter.selectedTiers ?: emptySet(),
                RaidTier.getAvailableTiers(raidConfig.isMegaLegendaryEnabled(), raidConfig.isPrimalEnabled()),
            )
        }
    }

    /**
     * The list starts with an "any" entry whose value is null, followed by every RoomCapacity. The
     * callback casts the returned Parcelable back, so null maps back to "any".
     */
    fun onRoomCapacityFieldClicked() {
        eventsDispatcher.dispatchEvent {
            showSelector(
                SelectorDefinition(
                    StringIds.roomCapacityTitle.desc(),
                    roomCapacity.value,
                    listOf(SelectorOption(text = StringIds.filterAny.desc(), value = null)) +
                        RoomCapacity.values().map { capacity ->
                            SelectorOption(text = roomCapacityLabel(capacity), value = capacity)
                        },
                    null,
                )
            ) { selected ->
                roomCapacity.value = selected as RoomCapacity?
            }
        }
    }

    /**
     * Same pattern as the room capacity selector, with each entry tinted by its team's color and
     * "any" by its own color.
     */
    fun onGymTeamFieldClicked() {
        eventsDispatcher.dispatchEvent {
            showSelector(
                SelectorDefinition(
                    StringIds.gymTeamTitle.desc(),
                    gymTeam.value,
                    listOf(
                        SelectorOption(
                            text = StringIds.gymTeamAny.desc(),
                            color = colorInt(ColorIds.gymTeamAny),
                            value = null,
                        )
                    ) + GymTeam.values().map { team ->
                        SelectorOption(
                            text = gymTeamLabel(team),
                            color = colorInt(gymTeamColor(team)),
                            value = team,
                        )
                    },
                    null,
                )
            ) { selected ->
                gymTeam.value = selected as GymTeam?
            }
        }
    }

    /**
     * Offers only the states the loaded options allow. If both flags are false, "any" is the only
     * choice.
     */
    fun weatherBoostFieldClicked() {
        eventsDispatcher.dispatchEvent {
            val title = StringIds.weatherBoostTitle.desc()
            val selected = weatherBoost.value
            val options = mutableListOf(SelectorOption(text = StringIds.filterAny.desc(), value = null))
            if (canSelectBoosted) {
                options.add(SelectorOption(text = StringIds.weatherBoosted.desc(), value = WeatherBoostState.Boosted))
            }
            if (canSelectNonBoosted) {
                options.add(
                    SelectorOption(text = StringIds.weatherNotBoosted.desc(), value = WeatherBoostState.NonBoosted)
                )
            }
            showSelector(SelectorDefinition(title, selected, options, null)) { option ->
                weatherBoost.value = option as WeatherBoostState?
            }
        }
    }

    /**
     * Selector values must be Parcelable, so each Int level is wrapped in ParcelableInt and
     * unwrapped in the callback.
     */
    fun onMinGuestLevelFieldClicked() {
        val availableMinGuestLevelOptions = minGuestLevelOptions.orEmpty()
        if (availableMinGuestLevelOptions.isNotEmpty()) {
            eventsDispatcher.dispatchEvent {
                showSelector(
                    SelectorDefinition(
                        StringIds.minGuestLevelTitle.desc(),
                        minGuestLevel.value?.let { level -> ParcelableInt(level) },
                        listOf(SelectorOption(text = StringIds.filterAny.desc(), value = null)) +
                            availableMinGuestLevelOptions.map { level ->
                                SelectorOption(
                                    text = StringIds.minGuestLevelOption.formatDesc(level),
                                    value = ParcelableInt(level),
                                )
                            },
                        null,
                    )
                ) { selected ->
                    minGuestLevel.value = (selected as ParcelableInt?)?.value
                }
            }
        } else {
            // The dialog message needs userLevel; checkNotNull throws IllegalStateException when
            // the event runs if it is null.
            val minGuestLevelOption = userLevel
            eventsDispatcher.dispatchEvent {
                showDialog(
                    DialogDefinition(
                        message = StringIds.minGuestLevelRequired.formatDesc(checkNotNull(minGuestLevelOption)),
                        positiveButton = StringIds.ok.desc(),
                    )
                )
            }
        }
    }

    /**
     * Dispatches finish() and nothing else; onFilterButtonClicked below does the same.
     */
    fun onResetButtonClicked() {
        eventsDispatcher.dispatchEvent {
            finish()
        }
    }

    fun onFilterButtonClicked() {
        eventsDispatcher.dispatchEvent {
            finish()
        }
    }

    /**
     * The sign-in button dispatches openLogin as a second event rather than calling it inside the
     * dialog callback.
     */
    fun displayAuthRequiredDialog() {
        eventsDispatcher.dispatchEvent {
            showDialog(
                DialogDefinition(
                    message = StringIds.authRequiredMessage.formatDesc(StringIds.appName().desc()),
                    positiveButton = StringIds.signIn.desc(),
                    negativeButton = StringIds.cancel.desc(),
                    onPositiveButtonClicked = {
                        eventsDispatcher.dispatchEvent { openLogin() }
                    },
                )
            )
        }
    }

    /**
     * This dialog is informational only, so it has a single OK button and no follow-up action.
     */
    fun displayPendingProfileVerificationDialog() {
        eventsDispatcher.dispatchEvent {
            showDialog(
                DialogDefinition(
                    title = StringIds.verificationPendingTitle.desc(),
                    message = StringIds.verificationPendingMessage.desc(),
                    positiveButton = StringIds.ok.desc(),
                )
            )
        }
    }

    /**
     * Choosing to verify dispatches openProfileVerification as a separate event.
     */
    fun displayVerificationRequiredDialog() {
        eventsDispatcher.dispatchEvent {
            showDialog(
                DialogDefinition(
                    message = StringIds.verificationRequiredMessage.desc(),
                    positiveButton = StringIds.verifyProfile.desc(),
                    negativeButton = StringIds.cancel.desc(),
                    onPositiveButtonClicked = {
                        eventsDispatcher.dispatchEvent { openProfileVerification() }
                    },
                )
            )
        }
    }

    /**
     * Uses ld() to get the platform LiveData behind the moko LiveData and wraps that same
     * instance; the unchecked cast widens its type to T?.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> LiveData<out T?>.observable(): ObservableData<T> =
        ObservableData(ld() as androidx.lifecycle.LiveData<T?>)

    /**
     * The screen implements these; each dispatchEvent block above runs with the screen's
     * implementation as its receiver.
     */
    interface ViewEvents {
        fun openLogin()
        fun openTierPicker(selected: Set<RaidTier>, available: List<RaidTier>)
        fun openPokemonPicker(selected: PokemonSelection?, mode: Int, multiSelect: Boolean)
        fun showSelector(selector: SelectorDefinition, onSelected: (Parcelable?) -> Unit)
        fun finish()
        fun showDialog(dialog: DialogDefinition)
        fun openProfileVerification()
    }
}
