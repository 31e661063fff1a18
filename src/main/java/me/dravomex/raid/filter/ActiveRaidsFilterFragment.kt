/*
 * Drives the filter screen for active raids, where the user narrows raids by one Pokémon, by raid
 * tiers, or through generic selectors. The view model decides what to open and calls back into
 * this fragment through ViewEvents once onViewModelReady has bound the dispatcher. The Pokémon
 * picker is a separate activity whose result returns through onActivityResult. The tier picker is
 * a multi-choice dialog, and generic selectors are navigation destinations whose result returns
 * under the "selector" saved-state key to pendingSelectorCallback. A Pokémon choice and a tier
 * choice each clear the other, while reset wipes the raid manager's filter and leaves the screen.
 */
package me.dravomex.raid.filter

import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.SelectorDefinition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.databinding.ActiveRaidsFilterBinding
import app.databinding.ActiveRaidsFilterBinding2 as ActiveRaidsFilterContentBinding
import app.ui.ToAuthDirections
import nav.directions.ToSelectorDirections
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.RaidTier
import me.dravomex.metadata.localizeName as label
import me.dravomex.pokemon.MultiplePokemonSelectorActivity
import me.dravomex.raid.RaidModule
import me.pokemate.R
import app.observable.MutableObservableData
import app.observable.StringResolver as StringDescFactory
import app.metadata.query.PokemonSelectorItem
import app.icons.StringIds
import selectors.toProxySelector
import app.core2.AppState
import tierdialog.TierConfirmListener
import tierdialog.TierSelectionListener
import app.ui2.BaseStatefulDataSheetFragment
import app.viewmodel.ScopedViewModel

class ActiveRaidsFilterFragment :
    BaseStatefulDataSheetFragment<ActiveRaidsFilterViewModel, ActiveRaidsFilterBinding, ActiveRaidsFilterContentBinding>(),
    ActiveRaidsFilterViewModel.ViewEvents {

    /**
     * Handed to the base class through getLayoutId and getContentLayoutId.
     */
    @LayoutRes
    val layoutResId: Int = R.layout.fragment_active_raids_filter
    @LayoutRes
    val contentLayoutResId: Int = R.layout.fragment_active_raids_filter_content
    private val viewModelClass = ActiveRaidsFilterViewModel::class.java

    override fun getLayoutId() = layoutResId

    override fun getContentLayoutId() = contentLayoutResId

    override fun getViewModelClass() = viewModelClass

    /**
     * Set only by showSelector and run when a "selector" result arrives, so just one selector can
     * be pending; a second showSelector call replaces the first callback. It is a plain field and
     * is not written to the saved-instance bundle.
     */
    private var pendingSelectorCallback: ((Parcelable?) -> Unit)? = null

    /**
     * The logger fans out by nesting dispatchers: on first launch it writes to AndroidLogger and
     * to a Crashlytics-backed dispatcher, otherwise only to Crashlytics.
     */
    override fun createViewModel(): ScopedViewModel {
        return ActiveRaidsFilterViewModel(
            raidManager = RaidModule.raidManager,
            textHelper = MetadataModule.createTextHelper(),
            raidConfig = RaidModule.raidConfig,
            authManager = AuthModule.authManager,
            logger = if (AppState.isFirstLaunch)
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            else
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewModelReady() {
        // Connects the view model's event dispatcher to this fragment, which implements
        // ViewEvents, so the open and show methods below run on request from the view model.
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.filterInclude.toolbar

        setupToolbarDefault(toolbar)

        // The "selector" key must match the result key passed in showSelector. The result is
        // removed once handled, so a recreated view doesn't deliver it again.
        observeSavedState<Parcelable>("selector") { val result = this
            pendingSelectorCallback?.invoke(result)
            removeSavedState<Parcelable>("selector")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.observableResponse.subscribe(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            // The shared filter state is cleared and the rooms are reloaded without a filter
            // before the screen is left, so the list behind it already shows all raids.
            R.id.action_reset -> {
                val viewModel = viewModel
                val raidManager = viewModel.raidManager

                raidManager.filterState.onNext(null)

                raidManager.refreshActiveRaidRooms(null)

                viewModel.eventsDispatcher.dispatchEvent { finish() }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Only home and reset reach here; every other item id has already returned super's answer.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_active_raids_filter, menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code ties this branch to openPokemonPicker; a cancelled or failed pick
        // returns early and keeps the current Pokémon and tiers.
        if (requestCode == POKEMON_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                return
            }

            val viewModel = viewModel
            // The picker writes its list under the "pokemon" key given in openPokemonPicker. Only
            // the first item is used.
            val pokemon = data?.extras?.getParcelableArrayList<PokemonSelectorItem>("pokemon")
                ?.get(0)

            viewModel.selectedPokemon.ld().value = pokemon

            // Picking a Pokémon clears the tier selection.
            var tierFilters: Set<RaidTier>? = null

            if (pokemon == null) {
                // Without a Pokémon, all available tiers are selected again.
                tierFilters = RaidTier.getAvailableTiers(
                    viewModel.raidConfig.isMegaLegendaryEnabled(),
                    viewModel.raidConfig.isPrimalEnabled()
                ).toSet()
            }

            val tierFilter = viewModel.tierFilter

            // selectedTiers and the tier text are always written together, so the label never
            // describes a different set than the filter holds.
            tierFilter.selectedTiers = tierFilters
            (tierFilter.tierText as MutableObservableData<Any?>).value = tierFilter.buildTierFilterText(tierFilters)
        }
    }

    override fun finish() {
        findNavController().navigateUp()
    }
    
    /**
     * selectedItem is not passed to the picker. With no attached context nothing opens. The
     * "pokemon" result key must match the key read in onActivityResult.
     */
    override fun openPokemonPicker(selectedItem: PokemonSelectorItem?, maxSelectableItems: Int, enablePvPShowdown: Boolean) {
        val intent = MultiplePokemonSelectorActivity.createIntent(
            context ?: return,
            enablePvPShowdown,
            maxSelectableItems,
            resultKey = "pokemon"
        )
        startActivityForResult(
            intent,
            POKEMON_REQUEST_CODE
        )
    }

    /**
     * Builds one label and one checked flag per available tier, by index. For example, available
     * tiers [A, B, C] with {B} selected give the flags [false, true, false].
     */
    override fun openTierPicker(selectedTiers: Set<RaidTier>, availableTiers: List<RaidTier>) {
        val context = requireContext()

        val onModifyTierSelectionEffect = { tiers: Set<RaidTier> ->
            // Changing the tiers clears the Pokémon selection.
            val viewModel = viewModel

            viewModel.selectedPokemon.value = null

            val tierFilter = viewModel.tierFilter

            tierFilter.selectedTiers = tiers
            (tierFilter.tierText as MutableObservableData<Any?>).value = tierFilter.buildTierFilterText(tiers)

            Unit
        }

        val tierItems = availableTiers.map { it.label().toString(context) }.toTypedArray()
        // This mutable copy goes to both dialog listeners, so they share one set. The effect
        // lambda goes only to the confirm listener, so closing the dialog another way does not
        // change the filter.
        val selection = selectedTiers.toMutableSet()
        val selectedItems = BooleanArray(availableTiers.size) {
            pickerRaidTier -> selectedTiers.contains(availableTiers[pickerRaidTier])
        }

        AlertDialog.Builder(context)
            .setTitle(StringDescFactory.resource(StringIds.tierPickerTitle).toString(context))
            .setMultiChoiceItems(tierItems, selectedItems, TierSelectionListener(availableTiers, selection))
            .setPositiveButton(StringDescFactory.resource(StringIds.tierPickerConfirm).toString(context), TierConfirmListener(onModifyTierSelectionEffect, selection))
            .show()
    }

    override fun openLogin() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun openProfileVerification() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_verify_profile))
    }

    /**
     * The two-argument showDialog call resolves to the imported helper, not to this override, so
     * it does not recurse. With no attached context the dialog is dropped.
     */
    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return

        showDialog(dialog, context)
    }

    /**
     * The callback is stored before navigating, and the "selector" result key matches the one
     * observed in onViewCreated. With no attached context neither happens, and the earlier
     * callback stays in place.
     */
    override fun showSelector(
        selectorDefinition: SelectorDefinition,
        selectionCallback: (Parcelable?) -> Unit
    ) {
        val context = context ?: return

        this.pendingSelectorCallback = selectionCallback

        val proxySelector = selectorDefinition.toProxySelector(context)

        navigateFragmentSafely(
            ToSelectorDirections(
                "selector",
                proxySelector
            )
        )
    }

    companion object {
        /**
         * The same code is passed to startActivityForResult and checked in onActivityResult; any
         * other result is ignored by this fragment.
         */
        private const val POKEMON_REQUEST_CODE = 25
    }
}
