/*
 * Holds the state of the room settings screen as observable data for the view: the detected
 * Pokemon and variant, the gym team, the current weather and the weather boost. The action classes
 * in this package read and write these fields and send follow-up requests through
 * eventsDispatcher. Each FieldSelection decides whether its field is editable (anything except
 * FieldAuto) and whether its value is submitted (only FieldUnset). The weather boost checkbox is
 * watched by an observer that is added in init and removed in onCleared.
 */
package me.dravomex.raid.create

import android.os.Parcelable
import alert.support.CountryProvider
import alert.support.DialogDefinition
import alert.support.SelectorDefinition
import app.icons.StringIds
import app.logging.Logger2
import app.navigation2.getIconForGymTeam
import app.navigation2.getIconForWeather
import app.observable.MutableObservableData
import app.observable.StringResolver
import app.ui.pokemon.PokemonSelectionViewModel
import app.ui.style.toPrimaryColor
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import app.observable.map
import kotlinx.parcelize.Parcelize
import me.dravomex.extensions.format
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.Weather
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc
import viewmodel.BaseViewModel

class RoomSettingViewModel(
    val detectedDex: DexSelection,
    val overrideDexAllowed: OverrideSelection,
    val detectedVariant: DexSelection,
    val overrideVariantAllowed: OverrideSelection,
    val gymTeamSettings: FieldSelection,
    val currentWeatherSettings: FieldSelection,
    val weatherBoostSettings: FieldSelection,

    pokemonDefinitions: PokemonDefinitions,
    countryProvider: CountryProvider,
    logger: Logger2
) : BaseViewModel(logger) {

    /**
     * Lambdas dispatched here run on the main looper against the screen's ViewEvents listener.
     * Every action class routes its follow-up requests through it.
     */
    val eventsDispatcher = EventsDispatcher<ViewEvents>(createExecutorOnMainLooper())

    // Pokemon
    val pokemonSelection = PokemonSelectionViewModel(pokemonDefinitions, countryProvider)
    /**
     * Starts null when a Dex id was detected, and holds the not-detected hint for DexUnset or
     * DexAuto.
     */
    val pokemonHint = MutableObservableData<StringDesc?>(if (detectedDex is DexSelection.DexIdSelection) null else StringResolver.resource(StringIds.pokemonNotDetected))
    val variantWarning = MutableObservableData<StringDesc?>(
        if (detectedDex is DexSelection.DexIdSelection) null else StringIds.notDetectedWarning.format(
            StringResolver.resource(StringIds.toPrimaryColor())
        )
    )
    /**
     * True whenever variantWarning holds text, so setting the warning back to null hides the card.
     */
    val displayWarningCard = variantWarning.map({ it != null })
    /**
     * A null name maps to null, and continueButtonEnabled turns that into a disabled button.
     */
    val selectedPokemonName = pokemonSelection.definitionNameFlow.map({ name ->
        name?.let { StringResolver.raw(it) }
    })

    // Gym team
    val gymTeamFieldEnabled = MutableObservableData(gymTeamSettings != FieldSelection.FieldAuto)
    /**
     * Starts unset. The gym team selector's unset entry clears it, and a confirmed
     * GymTeamSelectedAction sets it.
     */
    val selectedGymTeam = MutableObservableData<GymTeam?>(null)
    val selectedGymTeamText = selectedGymTeam.map(::getIconForGymTeam)

    // Weather
    val weatherFieldEnabled = MutableObservableData(currentWeatherSettings != FieldSelection.FieldAuto)
    val selectedWeather = MutableObservableData<Weather?>(null)
    val selectedWeatherText = selectedWeather.map(::getIconForWeather)
    val weatherBoostFieldEnabled = MutableObservableData(weatherBoostSettings != FieldSelection.FieldAuto)
    /**
     * Starts unchecked. weatherBoostObserver reacts when it becomes true and may reset it to
     * false.
     */
    val weatherBoostChecked = MutableObservableData(false)

    // Continue
    val continueButtonEnabled = selectedPokemonName.map { it != null }

    /**
     * Declared before init because Kotlin runs property initialisers and init blocks in source
     * order; init registers this observer and would otherwise see it uninitialised.
     */
    private val weatherBoostObserver = { checked: Boolean? ->
        if (checked == true) {
            when (weatherBoostSettings) {
                is FieldSelection.FieldText -> {
                    // For FieldText the box is unchecked at once, and the field's text, or a
                    // fallback, is shown. Any observer call caused by this reset sees false and
                    // does nothing.
                    weatherBoostChecked.setValue(false)

                    eventsDispatcher.dispatchEvent {
                        showDialog(
                            DialogDefinition(
                                message = weatherBoostSettings.text?.let { StringResolver.raw(it) } ?: StringResolver.resource(
                                    StringIds.fieldInfoFallback
                                ),
                                positiveButton = StringResolver.resource(StringIds.infoDialogButton),
                                onPositiveButtonClicked = {
                                    weatherBoostChecked.setValue(false)
                                }
                            )
                        )
                    }
                }
                else -> {
                    // For any other setting the box stays checked behind a warning. Only the
                    // negative button unchecks it; the positive button keeps the check.
                    eventsDispatcher.dispatchEvent {
                        showDialog(DialogDefinition(
                            message = StringResolver.resource(StringIds.weatherBoostWarningMessage),
                            positiveButton = StringResolver.resource(StringIds.weatherBoostWarningButton),
                            negativeButton = StringResolver.resource(StringIds.cancelButton),
                            onNegativeButtonClicked = {
                                weatherBoostChecked.setValue(false)
                            }
                        ))
                    }
                }
            }
        }
    }

    init {
        // A detected Dex id is preselected. A detected variant is applied only on top of a
        // detected Pokemon, because selectVariant is reached only inside this branch.
        if (detectedDex is DexSelection.DexIdSelection) {
            pokemonSelection.selectDefinition(detectedDex.dexId)

            if (detectedVariant is DexSelection.DexIdSelection) {
                pokemonSelection.selectVariant(detectedVariant.dexId)
            }
        }

        weatherBoostChecked.observe(weatherBoostObserver)
    }

    override val tag = "RoomSettingViewModel"

    override fun onCleared() {
        // Removes the observer that init registered before the base class clears.
        weatherBoostChecked.removeObserver(weatherBoostObserver)
        super.onCleared()
    }

    /**
     * Requests the view model makes of the screen. The selector callback receives the chosen
     * option's value, which is null for an unset entry.
     */
    interface ViewEvents {
        fun showSelector(definition: SelectorDefinition, callback: (Parcelable?) -> Unit)
        fun showPokemonPicker(selectedDefinitionId: Int?)
        fun showVariantPicker(definitionId: Int, variantId: Int?)
        fun showDialog(definition: DialogDefinition)

        fun submitSettings(result: Result)
    }

    /**
     * The submitted settings. dex is non-null; each other field is null when nothing was chosen or
     * when its setting is not FieldUnset.
     */
    data class Result(
        val dex: Int,
        val variant: Int?,
        val selectedGymTeam: GymTeam?,
        val selectedCurrentWeather: Weather?,
        val weatherBoosted: Boolean?
    )

    sealed class DexSelection : Parcelable {
        @Parcelize
        object DexUnset : DexSelection()
        @Parcelize
        class DexIdSelection(val dexId: Int) : DexSelection()
        @Parcelize
        object DexAuto : DexSelection()
    }

    sealed class OverrideSelection : Parcelable {
        @Parcelize
        object OverrideNone : OverrideSelection()
        @Parcelize
        class OverrideName(val name: String?) : OverrideSelection()
    }

    /**
     * The mode of each field: FieldAuto disables it, FieldText carries optional info text, and
     * FieldUnset lets the user's value be submitted.
     */
    sealed class FieldSelection : Parcelable {
        @Parcelize
        object FieldUnset : FieldSelection()
        @Parcelize
        object FieldAuto : FieldSelection()
        @Parcelize
        class FieldText(val text: String?) : FieldSelection()
    }

    /**
     * A Parcelable copy of the seven settings that the constructor takes first.
     */
    @Parcelize
    data class Params(
        val detectedDex: DexSelection,
        val overrideDexAllowed: OverrideSelection,
        val detectedVariant: DexSelection,
        val overrideVariantAllowed: OverrideSelection,
        val gymTeamSettings: FieldSelection,
        val currentWeatherSettings: FieldSelection,
        val weatherBoostSettings: FieldSelection,
    ) : Parcelable
}
