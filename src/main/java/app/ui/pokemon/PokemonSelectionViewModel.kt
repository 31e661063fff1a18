/*
 * Tracks a Pokémon selection made of a definition plus either a variant or an event. Each choice
 * is mirrored into observable values that the UI reads through the read-only Flow properties.
 * Choosing a definition clears both the variant and the event. A non-null variant clears the
 * event, and a non-null event clears the variant, so after any select or set call at most one of
 * the two is set. Names are localized with the country name from CountryProvider.
 */
package app.ui.pokemon

import alert.support.CountryProvider
import app.model.PokemonItem
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.raid3.BrideNorUtilsKt
import me.dravomex.metadata.PokemonDefinitions
import me.dravomex.metadata.PokemonEvent
import me.dravomex.metadata.PokemonVariant
import me.dravomex.metadata.getLocalizedValue

class PokemonSelectionViewModel(
    private val pokemonDefinitions: PokemonDefinitions,
    private val localeUtils: CountryProvider
) {
    var selectedDefinition: PokemonItem? = null
        private set
    var selectedVariant: PokemonVariant? = null
        private set
    /**
     * This property has a public setter, so assigning it directly leaves eventName unchanged,
     * while selectEvent updates both.
     */
    var selectedEvent: PokemonEvent? = null

    val definitionName = MutableObservableData<String?>(null)
    val definitionNameFlow: ObservableData<String?>
        get() = definitionName
    val hasVariants = MutableObservableData(false)
    val hasVariantsFlow: ObservableData<Boolean>
        get() = hasVariants
    val variantName = MutableObservableData<String?>(null)
    val variantNameFlow: ObservableData<String?>
        get() = variantName
    val hasEvents = MutableObservableData(false)
    val hasEventsFlow: ObservableData<Boolean>
        get() = hasEvents
    val eventName = MutableObservableData<String?>(null)
    val eventNameFlow: ObservableData<String?>
        get() = eventName

    val selectedDefinitionId: Int?
        get() = selectedDefinition?.dex
    val selectedVariantId: Int?
        get() = selectedVariant?.id

    fun selectEvent(selectedEvent: PokemonEvent?) {
        this.selectedEvent = selectedEvent
        eventName.value = selectedEvent?.name

        // setVariant(null) does not call back into selectEvent, so the two methods cannot recurse
        // into each other.
        if (selectedEvent != null) {
            setVariant(null)
        }
    }

    fun selectDefinition(selectedId: Int?) {
        // A null id, or an id with no definition, yields null and so clears the selection.
        val selectedDef = selectedId?.let { id ->
            pokemonDefinitions.getDefinition(id)?.let {
                PokemonItem(id, it.name.getLocalizedValue(localeUtils.getLocalCountryName()))
            }
        }
        setDefinition(selectedDef)
    }

    fun selectVariant(selectedId: Int?) {
        val selectedVar = selectedId?.let { id ->
            val definitionId = selectedDefinition?.dex

            // If no definition is selected, or no variant of it has the id, the result is null and
            // the variant is cleared.
            definitionId?.let {
                pokemonDefinitions.getDefinition(definitionId)?.variants?.find { variant ->
                    variant.id == id
                }
            }
        }
        setVariant(selectedVar)
    }

    fun setDefinition(selectedDef: PokemonItem?) {
        selectedDefinition = selectedDef
        definitionName.value = selectedDef?.name

        val definition = selectedDef?.let { pokemonDefinitions.getDefinition(it.dex) }
        // True whenever the definition has a variants value, even an empty one, and false when the
        // definition is missing.
        this.hasVariants.value = definition?.variants != null
        this.hasEvents.value = definition?.events != null

        setVariant(null)
        selectEvent(null)
    }

    fun setVariant(selectedVar: PokemonVariant?) {
        selectedVariant = selectedVar
        variantName.value = selectedVar?.let { BrideNorUtilsKt.getLocalizedName(it, localeUtils.getLocalCountryName()) }

        if (selectedVar != null) {
            selectEvent(null)
        }
    }
}
