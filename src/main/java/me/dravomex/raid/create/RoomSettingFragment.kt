/*
 * Builds the raid room settings screen from a Params parcel stored in the fragment arguments, then
 * registers itself as the receiver of the view model's events. Requests from the view model to
 * pick a Pokémon, a variant or a generic option open another destination with a result key. The
 * answer comes back through saved-state observers on the same keys. Those observers update the
 * view model's selection and hint texts, or call the callback kept from showSelector. Final
 * results go to the parent fragment, which is held only between onAttach and onDetach.
 */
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
import dev.icerock.moko.resources.desc.desc
import app.raid3.BrideNorUtilsKt
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.showDialog
import app.ui2.BaseBindingFragment
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.PokemonVariant
import me.pokemate.R

internal class RoomSettingFragment :
    BaseBindingFragment<RoomSettingViewModel, RoomSettingBinding>(), RoomSettingViewModel.ViewEvents {

    override fun getViewModelClass(): Class<RoomSettingViewModel> = RoomSettingViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_room_setting
    /**
     * requireArguments throws when no arguments are set, and !! throws when "params" is missing.
     * Being lazy, it is read on first use, which is in createViewModel.
     */
    private val paramsLazy = lazy { requireArguments().getParcelable<RoomSettingViewModel.Params>("params")!! }
    private val params: RoomSettingViewModel.Params by paramsLazy

    private var parentListener: ParentListener? = null
    /**
     * Callback from the latest showSelector call; each call replaces it, and it runs when a
     * RESULT_SELECTOR result arrives.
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
            countryProvider = LocaleInfo(),
            // With the flag set, logs also go to the Android logger besides the Firebase reporter
            logger = if (AppState.isFirstLaunch)
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            else
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )

    override fun onViewModelReady() {
        // Passes this fragment as both owner and listener of the view model's events, so the
        // show/submit methods below receive them.
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun showSelector(selector: SelectorDefinition, onSelect: (Parcelable?) -> Unit) {
        // Without a context nothing is stored or opened, so onSelect is never called for this
        // request.
        val context = context ?: return
        // Stored before navigating so the callback is in place when the selector's result comes
        // back.
        selectFunction = onSelect
        val proxySelector = BrideNorUtilsKt.toProxySelector(selector, context)
        navigateFragmentSafely(ToSelectorDirections(RESULT_SELECTOR, proxySelector))
    }

    override fun showPokemonPicker(dexId: Int?) {
        // The pick comes back as a PokemonItem under RESULT_POKEMON and is handled in
        // onViewCreated.
        navigateFragmentSafely(ToPokemonSelectorDirections(RESULT_POKEMON))
    }

    override fun showVariantPicker(dexId: Int, variantId: Int?) {
        // Only dexId is passed; the chosen PokemonVariant returns under RESULT_VARIANT.
        navigateFragmentSafely(ToPokemonVariantSelectorDirections(dexId, RESULT_VARIANT))
    }

    override fun showDialog(definition: DialogDefinition) {
        context?.let { showDialog(definition, it) }
    }

    override fun submitSettings(results: RoomSettingViewModel.Result) {
        // Nothing is delivered when the parent fragment is not a ParentListener or the fragment is
        // detached.
        parentListener?.onSettingSelected(results)
    }

    interface ParentListener {
        fun onSettingSelected(results: RoomSettingViewModel.Result)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null when there is no parent fragment or it doesn't implement
        // ParentListener.
        parentListener = parentFragment as? ParentListener
    }

    override fun onDetach() {
        // Cleared so results are not sent to the parent after detaching.
        parentListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null item gives a null dex, which is passed on to selectDefinition.
        observeSavedState<PokemonItem>(RESULT_POKEMON) { val pokemonItem = this
            val newDex = pokemonItem?.dex
            viewModel.pokemonSelection.selectDefinition(newDex)
            // Hints are cleared only when the picked dex matches the detected one
            if (viewModel.detectedDex is RoomSettingViewModel.DexSelection.DexIdSelection && (viewModel.detectedDex as RoomSettingViewModel.DexSelection.DexIdSelection).dexId == newDex) {
                viewModel.pokemonHint.value = null
                viewModel.variantWarning.value = null
            } else {
                // Any other case, including a null pick or a detected value of another
                // DexSelection subtype, shows both mismatch texts.
                viewModel.pokemonHint.value = StringIds.pokemonMismatchHint.desc()
                viewModel.variantWarning.value = StringIds.variantMismatchWarning.desc()
            }
        }
        observeSavedState<PokemonVariant>(RESULT_VARIANT) { val variant = this
            val newVariant = variant?.id
            viewModel.pokemonSelection.selectVariant(newVariant)
            // Same rule for variants: the detected variant's dexId is compared with the picked
            // variant's id.
            if (viewModel.detectedVariant is RoomSettingViewModel.DexSelection.DexIdSelection && (viewModel.detectedVariant as RoomSettingViewModel.DexSelection.DexIdSelection).dexId == newVariant) {
                viewModel.pokemonHint.value = null
                viewModel.variantWarning.value = null
            } else {
                viewModel.pokemonHint.value = StringIds.pokemonMismatchHint.desc()
                viewModel.variantWarning.value = StringIds.variantMismatchWarning.desc()
            }
        }
        observeSavedState<Parcelable>(RESULT_SELECTOR) { val parcelable = this
            selectFunction?.invoke(parcelable)
            // Removed after handling so a later observation doesn't hand the same selection to the
            // callback again.
            removeSavedState<Parcelable>(RESULT_SELECTOR)
        }
    }

    companion object {
        /**
         * Each key is used both in the navigation directions and in the matching saved-state
         * observer, so the two must match.
         */
        private const val RESULT_POKEMON = "pokemon_picker"
        private const val RESULT_VARIANT = "variant_picker"
        private const val RESULT_SELECTOR = "selector"
    }

}
