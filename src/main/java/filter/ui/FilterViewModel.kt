/*
 * Backs the filter screen. On creation it copies the search manager's current filter, if there is
 * one, into observable fields, location selection state and a Pokemon selection model, so the
 * screen opens with the saved choices. The move setters keep each chosen move and its localized
 * name in step. hasActiveFilters is read once from the checker when the model is built. Screen
 * actions reach a FilterViewModelListener through the events dispatcher, which delivers on the
 * main looper.
 */
package filter.ui

import alert.support.CountryProvider
import alert.support.DateFormatting
import alert.support.AndroidDateFormatter
import alert.support.LocaleInfo
import app.logging.Logger2
import app.model.PokemonItem
import app.observable.MutableObservableData
import app.ui.pokemon.PokemonSelectionViewModel
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import location.select.LocationSelectionState
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.network.model.LocationItem
import search.TradeRequestSearcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import viewmodel.BaseViewModel

class FilterViewModel(
    val searchManager: TradeRequestSearcher,
    val filterState: ActiveFilterChecker,
    val locationSource: DateFormatting,
    private val localeProvider: CountryProvider,
    logger: Logger2,
    pokemonDefinitions: PokemonDefinitions
) : BaseViewModel(logger) {
    /** The form the filter screen builds it in. */
    internal constructor(
        searchManager: TradeRequestSearcher,
        filterChecker: ActiveFilterChecker,
        dateFormatter: AndroidDateFormatter,
        localeInfo: LocaleInfo,
        logger: Logger2,
        pokemonCircle: PokemonDefinitions
    ) : this(
        searchManager = searchManager,
        filterState = filterChecker,
        locationSource = dateFormatter,
        localeProvider = localeInfo,
        logger = logger,
        pokemonDefinitions = pokemonCircle
    )

    val filterPrefs = LocationSelectionState()

    /**
     * Holds the selected Pokemon, variant and event, and is built from the same definitions and
     * locale provider given to this model.
     */
    val nameResolver = PokemonSelectionViewModel(
        pokemonDefinitions,
        localeProvider
    )

    override val tag: String = "FilterViewModel"

    val events = EventsDispatcher<FilterViewModelListener>(createExecutorOnMainLooper())

    val level = MutableObservableData<String?>(null)

    val fastMoveName = MutableObservableData<String?>(null)
    val chargedMoveName = MutableObservableData<String?>(null)

    var cityId: String? = null
    val cityName = MutableObservableData<String?>(null)

    @JvmField var fastMove: MoveItem? = null
    @JvmField var chargedMove: MoveItem? = null
    val shinyOnly = MutableObservableData<Boolean>(false)

    /**
     * Computed once at construction, so it does not update itself when preferences change later.
     */
    val hasActiveFilters = MutableObservableData<Boolean>(filterState.hasActiveFilters())

    /**
     * Runs after every property above is initialized, because Kotlin runs initializers and init
     * blocks in declaration order; moving it higher would touch unset fields. With no stored
     * filter, every field keeps its default.
     */
    init {
        searchManager.filter?.run {
            filterPrefs.setOriginLocation(country)
            filterPrefs.setDestinationLocation(state)
            filterPrefs.setCurrentLocation(city)

            nameResolver.setDefinition(pokemon)
            nameResolver.setVariant(variant)
            nameResolver.selectEvent(event)

            // Qualified so it sets this model's level field rather than the filter's own level,
            // which is read on the right and turned into text.
            this@FilterViewModel.level.value = level?.toString()

            // Goes through the setters so the localized move names are filled in as well.
            setFastMove(fastMove)
            setChargedMove(chargedMove)

            // A null shiny flag counts as false.
            shinyOnly.value = shiny == true
            cityId = caughtDateBefore
            cityName.value = caughtDateBefore?.let { locationSource.localizeIsoDate(it) }
        }
    }

    /**
     * Stores the move and sets its display name from the move's name localized with the local
     * country name. A null move, or a move whose name is null, leaves the display name null.
     */
    fun setFastMove(fastMove: MoveItem?) {
        this.fastMove = fastMove

        fastMoveName.value = if (fastMove != null) {
            fastMove.name?.getLocalizedValue(localeProvider.getLocalCountryName())
        } else {
            null
        }
    }

    /**
     * Same steps as setFastMove, applied to the charged move and its name field.
     */
    fun setChargedMove(chargedMove: MoveItem?) {
        this.chargedMove = chargedMove

        chargedMoveName.value = if (chargedMove != null) {
            chargedMove.name?.getLocalizedValue(localeProvider.getLocalCountryName())
        } else {
            null
        }
    }

    /**
     * Implemented by the screen to receive navigation and action events. Only onOpenEventPicker
     * has a default empty body, so implementers may leave it out.
     */
    interface FilterViewModelListener {
        fun onLocationSelected(item: LocationItem)
        fun onLocationRangeSelected(searchRangeOrigin: LocationItem, searchRangeDestination: LocationItem)

        fun onOpenPokemonPicker()
        fun onOpenEventPicker() {}
        fun onFastDorroRoOpen()

        fun onPokemonChosen(pokemon: PokemonItem)
        fun onEventChosen(event: PokemonItem)

        fun onApplyFilters()
        fun onClearRequested()
        fun onResetFilters()

        fun finish()
    }
}
