/*
 * Holds the state of a publish form as observable values and sends one-off UI actions to an Events
 * listener. Most fields come as a MutableObservableData that callers set, plus a read-only
 * ObservableData view of the same object. Several fields also derive a visibility from that view
 * with mapStringToVisibility, so one setValue updates both the text and its visibility.
 * OnPublishResponse either dispatches OnPublishFinished through eventsDispatcher or writes
 * response values into these fields, and OnPublishButtonClicked sets isFormEnabled.
 */
package me.dravomex.publish.publish

import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import app.logging.Logger2
import me.dravomex.extensions.mapDateTimeToVisibility
import me.dravomex.extensions.mapStringToVisibility
import me.dravomex.metadata.MoveItem
import app.model.PokemonItem
import app.nav2.TradeDependencies
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.ui.pokemon.PokemonSelectionViewModel
import alert.support.CountryProvider
import alert.support.DateFormatting
import text.DisplayText
import viewmodel.BaseViewModel

class PublishViewModel(
  @JvmField val repository: PublishRepository,
  @JvmField val isEditMode: Boolean,
  val pokemonDataSource: DateFormatting,
  val eventRepository: CountryProvider,
  logger: Logger2,
  @JvmField val resourceProvider: PokemonSelectionViewModel
) : BaseViewModel(logger) {

    override val tag = "PublishViewModel"

    /**
     * These are plain vars, so assigning one notifies no observer and changes none of the
     * observable fields below.
     */
    var lastCaughtDate: String? = null
    var fastMove: MoveItem? = null
    var chargedMove: MoveItem? = null
    var secondChargedMove: MoveItem? = null

    /**
     * Implemented by the listener attached to eventsDispatcher; each handler object in this
     * package that takes Events calls one of these methods.
     */
    interface Events {
        fun finish()
        fun showFastDorroRo()
        fun showChargedDorroRo()
        fun showCaughtDatePicker()
        fun showPokemonSelector2()
        fun showPokemonVariantSelector(pokemonItem: PokemonItem)
        fun showPokemonEventSelector(pokemonItem: PokemonItem)
        fun showSecondChargedDorroRo()
    }

    /**
     * Listeners are called on the executor from createExecutorOnMainLooper, so Events methods run there and not
     * on the caller's thread.
     */
    val eventsDispatcher = EventsDispatcher<Events>(createExecutorOnMainLooper())

    /**
     * Not connected to pokemonName in this class, so setting this value changes neither
     * pokemonName nor displayPokemon.
     */
    @JvmField val pokemonNameInput = MutableObservableData<String?>(null)
    val pokemonName = MutableObservableData<String?>(null)
    /**
     * This is the same object as pokemonName, typed read-only, so displayPokemon follows every
     * setValue on pokemonName, including those from OnPublishResponse.
     */
    private val pokemonNameLive: ObservableData<String?> = pokemonName
    private val displayPokemon = pokemonNameLive.mapStringToVisibility()

    @JvmField val pokemonVariantInput = MutableObservableData<String?>(null)
    val pokemonVariant = MutableObservableData<String?>(null)
    private val pokemonVariantLive: ObservableData<String?> = pokemonVariant
    private val displayVariant = pokemonVariantLive.mapStringToVisibility()

    val pokemonEvent = MutableObservableData<String?>(null)
    @JvmField val pokemonEventLive: ObservableData<String?> = pokemonEvent

    val caughtDate = MutableObservableData<String?>(null)
    private val caughtDateLive: ObservableData<String?> = caughtDate
    private val displayCaughtDate = caughtDateLive.mapStringToVisibility()

    val fastMoveName = MutableObservableData<String?>(null)
    private val fastMoveNameLive: ObservableData<String?> = fastMoveName

    val chargedMoveName = MutableObservableData<String?>(null)
    private val chargedMoveNameLive: ObservableData<String?> = chargedMoveName
    private val displayChargedMoveName = chargedMoveNameLive.mapStringToVisibility()

    val pokemonEventDate = MutableObservableData<String?>(null)
    private val pokemonEventDateLive: ObservableData<String?> = pokemonEventDate

    val secondChargedMoveName = MutableObservableData<String?>(null)
    private val secondChargedMoveNameLive: ObservableData<String?> = secondChargedMoveName

    /**
     * Derived from fastMoveName, not secondChargedMoveName: a fast move name of "X" gives true,
     * while null, "" or "  " give false.
     */
    @JvmField val displaySecondChargedMoveField = fastMoveNameLive.map(DisplaySecondChargedMoveFieldMapper)

    private val displaySecondChargedMoveName = secondChargedMoveNameLive.mapStringToVisibility()
    @JvmField val isLoading = MutableObservableData(false)

    val caughtLocation = MutableObservableData<String?>(null)
    private val caughtLocationLive: ObservableData<String?> = caughtLocation
    /**
     * Follows caughtLocation, which OnPublishResponse fills from response.shiny after a failed
     * publish.
     */
    val caughtLocationVisibility = caughtLocationLive.mapStringToVisibility()

    /** The caught date's text: the binding shows [caughtLocation] in the date field. */
    val lastCaughtDateText: MutableObservableData<String?> get() = caughtLocation

    val trainerName = MutableObservableData<String?>(null)
    private val trainerNameLive: ObservableData<String?> = trainerName

    val comment = MutableObservableData<String?>(null)
    private val commentLive: ObservableData<String?> = comment
    /**
     * Follows comment, which OnPublishResponse fills from response.caughtTime after a failed
     * publish.
     */
    val commentVisibility = commentLive.mapStringToVisibility()

    val catchDateTime = MutableObservableData<DisplayText?>(null)
    val catchDateTimeLive: ObservableData<DisplayText?> = catchDateTime
    /**
     * Uses mapDateTimeToVisibility because this value is a DisplayText, not a String like the
     * fields above.
     */
    private val displayCatchDateTime = catchDateTimeLive.mapDateTimeToVisibility()

    /**
     * Starts as true, and OnPublishButtonClicked sets it to true again when invoked.
     */
    val isFormEnabled = MutableObservableData(true)

    /**
     * Does nothing beyond calling BaseViewModel's onCleared.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
