package me.dravomex.raid.create

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import alert.support.SelectorDefinition
import app.core2.AppState
import app.databinding.RoomSettingBinding
import app.icons.StringIds
import app.logging.LogDispatcher
import app.model.PokemonItem
import app.navigation2.ToPokemonSelectorDirections
import app.navigation2.ToPokemonVariantSelectorDirections
import nav.directions.ToSelectorDirections
import app.observable.asString
import app.raid3.toProxySelector
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.showDialog
import app.ui2.BaseBindingFragment
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.PokemonVariant
import me.pokemate.R

/**
 * Shows room settings and handles the view model's events. Final results go to the parent fragment
 * only when it implements ParentListener.
 */
internal class RoomSettingFragment :
    BaseBindingFragment<RoomSettingViewModel, RoomSettingBinding>(), RoomSettingViewModel.ViewEvents {

    override val viewModelClass: Class<RoomSettingViewModel> = RoomSettingViewModel::class.java
    override val layoutId: Int = R.layout.fragment_room_setting
    /**
     * Throws if the "params" argument is missing. The arguments are read only on first use.
     */
    private val paramsLazy = lazy { requireArguments().getParcelable<RoomSettingViewModel.ViewModelParams>("params")!! }
    private val params: RoomSettingViewModel.ViewModelParams by paramsLazy

    private var parentListener: ParentListener? = null
    /**
     * Holds only the callback from the latest navigateSelector call. It is kept in memory and lost
     * if the fragment is recreated.
     */
    private var selectFunction: ((Parcelable?) -> Unit)? = null

    override fun createViewModel() =
        RoomSettingViewModel(
            detectedDex = params.detectedDex,
            overrideDexAllowed = params.overrideDexAllowed,
            detectedVariant = params.detectedVariant,
            overrideVariantAllowed = params.overrideVariantAllowed,
            gymTeamSettings = params.gymTeamSettings,
            currentWeatherSettings = params.currentWeatherSettings,
            weatherBoostSettings = params.weatherBoostSettings,
            pokemonDefinitions = MetadataModule.pokemonDefinitions,
            localeInfo = LocaleInfo(),
            // With the flag set, logs also go to the Android logger besides the Firebase reporter
            logger = if (AppState.isFirstLaunch)
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value))
            else
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
        )

    override fun onViewModelReady() {
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun navigateSelector(selector: SelectorDefinition, onSelect: (Parcelable?) -> Unit) {
        // Does nothing when not attached, so no callback is stored.
        val context = context ?: return
        // Stored before navigating so the RESULT_SELECTOR observer can hand the picked value back.
        selectFunction = onSelect
        val proxySelector = selector.toProxySelector(context)
        navigateFragmentSafely(ToSelectorDirections(RESULT_SELECTOR, proxySelector))
    }

    override fun showPokemonPicker(dexId: Int?) {
        navigateFragmentSafely(ToPokemonSelectorDirections(RESULT_POKEMON))
    }

    override fun showVariantPicker(dexId: Int, variantId: Int?) {
        navigateFragmentSafely(ToPokemonVariantSelectorDirections(dexId, RESULT_VARIANT))
    }

    override fun showDialog(definition: DialogDefinition) {
        context?.let { definition.showDialog(it) }
    }

    override fun onSettingSelected(results: RoomSettingViewModel.ViewModelResult) {
        parentListener?.onSettingSelected(results)
    }

    interface ParentListener {
        fun onSettingSelected(results: RoomSettingViewModel.ViewModelResult)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the parent doesn't implement ParentListener, and results are then
        // dropped.
        parentListener = parentFragment as? ParentListener
    }

    override fun onDetach() {
        // Cleared on detach so the parent isn't referenced after it.
        parentListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each key must match the one passed in the matching directions, or results never arrive.
        observeSavedState<PokemonItem>(RESULT_POKEMON) { pokemonItem ->
            val newDex = pokemonItem?.dex
            // A null item clears the dex selection.
            viewModel.pokemonSelection.dexId = newDex
            // Hints are cleared only when the picked dex matches the detected one
            if (viewModel.detectedDex is RoomSettingViewModel.DexSelection.DexIdSelection && viewModel.detectedDex.dexId == newDex) {
                viewModel.pokemonHint.value = null
                viewModel.variantWarning.value = null
            } else {
                viewModel.pokemonHint.update { StringIds.pokemonMismatchHint.asString() }
                viewModel.variantWarning.update { StringIds.variantMismatchWarning.asString() }
            }
        }
        observeSavedState<PokemonVariant>(RESULT_VARIANT) { variant ->
            val newVariant = variant?.id
            viewModel.pokemonSelection.variantId = newVariant
            if (viewModel.detectedVariant is RoomSettingViewModel.DexSelection.DexIdSelection && viewModel.detectedVariant.dexId == newVariant) {
                viewModel.pokemonHint.value = null
                viewModel.variantWarning.value = null
            } else {
                viewModel.pokemonHint.update { StringIds.pokemonMismatchHint.asString() }
                viewModel.variantWarning.update { StringIds.variantMismatchWarning.asString() }
            }
        }
        observeSavedState<Parcelable>(RESULT_SELECTOR) { parcelable ->
            selectFunction?.invoke(parcelable)
            // Removed once delivered so the same selection isn't passed to the callback again.
            removeSavedState(RESULT_SELECTOR)
        }
    }

    companion object {
        private const val RESULT_POKEMON = "pokemon_picker"
        private const val RESULT_VARIANT = "variant_picker"
        private const val RESULT_SELECTOR = "selector"
    }

}
