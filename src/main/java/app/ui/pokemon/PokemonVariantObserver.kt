/*
 * Holds the PokemonVariant most recently bound and publishes its localized name through
 * variantNameFlow, or null when the bound value is null.
 */
package app.ui.pokemon

import alert.support.Bindable2
import alert.support.CountryProvider
import app.observable.MutableObservableData
import app.raid3.BrideNorUtilsKt
import me.dravomex.metadata.PokemonVariant

class PokemonVariantObserver(
    val onSelected: (PokemonVariant?) -> Unit,
    private val localeUtils: CountryProvider
) : Bindable2<PokemonVariant?> {
    var selectedVariant: PokemonVariant? = null
        private set

    val variantNameFlow = MutableObservableData<String?>(null)

    override fun bind(data: PokemonVariant?) {
        val selectedVariant = data as PokemonVariant?

        this.selectedVariant = selectedVariant
        // The name uses the value from getLocalCountryName at the moment of binding and is not
        // recomputed afterwards.
        variantNameFlow.value = selectedVariant?.let { BrideNorUtilsKt.getLocalizedName(it, localeUtils.getLocalCountryName()) }
    }
}
