/*
 * Shows the search filter form and acts on the FilterViewModel's events. Each event is a function
 * object that calls one FilterViewModelListener method on this fragment. Most of those methods
 * open a picker screen and pass along a string result key. onViewCreated registers an observer for
 * each key, so the picked value flows back into the view model. Dates instead come from a
 * DatePickerDialog through onDateSet. The clear-filter menu action resets the filter state and the
 * search manager, then queues OnClearFilterClicked, which navigates up.
 */
package me.dravomex.publish.filter

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.FormInputsBinding
import location.select.DialogClickListener
import images.drawableRes
import app.logging.LogDispatcher
import me.dravomex.extensions.observe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.geo.CountrySelectorViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonEvent
import me.dravomex.metadata.PokemonVariant
import me.dravomex.network.model.LocationItem
import me.dravomex.publish.PublishModule
import me.pokemate.R
import app.model.PokemonItem
import navigation.navigateFragmentSafely
import navigation.observeSavedState
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import app.icons.DrawableIds
import app.icons.StringIds
import filter.ui.FilterViewModel
import filter.ui.ToChargedDorroRoDirections
import filter.ui.ToCitySelectorDirections
import filter.ui.ToCountrySelectorDirections
import filter.ui.ToFastDorroRoDirections
import filter.ui.ToPokemonEventSelectorDirections
import filter.ui.ToPokemonSelectorDirections
import filter.ui.ToPokemonVariantSelectorDirections
import filter.ui.ToStateSelectorDirections
import strings.describe
import app.ui2.PropertyBindingFragment as BaseBindingFragment
import app.viewmodel.ScopedViewModel
import java.util.Calendar

/**
 * Acts as its own listener twice over: for view-model events through FilterViewModelListener, and
 * for the date dialog through OnDateSetListener.
 */
class SearchPokemonFilterFragment : BaseBindingFragment<FilterViewModel, FormInputsBinding>(),
    FilterViewModel.FilterViewModelListener, DatePickerDialog.OnDateSetListener {
    companion object {
        const val INITIAL_INDEX = 0
    }

    @LayoutRes
    override val layoutId = R.layout.fragment_search_pokemon_filter
    override val viewModelClass = FilterViewModel::class.java

    /**
     * The view model is built from module-level singletons plus Android-backed formatter, locale
     * and logger objects.
     */
    override fun createViewModel(): ScopedViewModel = FilterViewModel(
        searchManager = PublishModule.searchManager,
        filterChecker = PublishModule.provideFilterRepository(),
        dateFormatter = AndroidDateFormatter(AppContextHolder.context),
        localeInfo = LocaleInfo(),
        logger = if (AppState.isFirstLaunch) {
            // On first launch, logs go to the Android logger and also to a nested dispatcher
            // wrapping crashlytics.
            LogDispatcher(
                AndroidLogger(),
                LogDispatcher(
                    MPFirebaseMultiPlatformModule.crashlytics.value
                )
            )
        } else {
            // After the first launch, logging goes only to crashlytics.
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
        },
        pokemonCircle = MetadataModule.pokemonDefinitions
    )

    override fun observeEvents() {
        // The fragment is passed twice; it is the FilterViewModelListener that the event objects
        // in this package take as their argument.
        viewModel.events.observe(this, this)
    }

    /**
     * Despite its name, this opens the charged-move picker; the chosen move arrives in the
     * matching onViewCreated observer.
     */
    override fun onClearRequested() {
        // The "chargedDorroRo" key routes the picked MoveItem to setChargedMove below.
        navigateFragmentSafely(
            ToChargedDorroRoDirections(
                "chargedDorroRo"
            )
        )
    }

    /**
     * The "countrySelector" key must equal the key observed in onViewCreated, or the picked
     * country never reaches filterPrefs.setCountry.
     */
    override fun onApplyFilters() {
        navigateFragmentSafely(
            ToCountrySelectorDirections(
                CountrySelectorViewModel.Mode.Default,
                "countrySelector"
            )
        )
    }

    /**
     * Opens a date picker preset to today; the chosen date arrives in onDateSet.
     */
    override fun onResetFilters() {
        val cal = Calendar.getInstance()
        // Theme id 0 uses the context's default dialog theme. Calendar.MONTH is zero-based, as
        // DatePickerDialog expects, so March is passed as 2.
        val dpd = DatePickerDialog(
            requireContext(),
            0,
            this,
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        // Adds a third, neutral button whose label comes from StringIds.dateDialogNeutral; its
        // click goes to a DialogClickListener built around this fragment.
        dpd.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            describe(StringIds.dateDialogNeutral).resolve(requireContext()),
            DialogClickListener(this)
        )
        dpd.show()
    }

    /**
     * The city selector gets both the country id and the state id, so the city list is narrowed to
     * that pair.
     */
    override fun onLocationRangeSelected(country: LocationItem, state: LocationItem) {
        navigateFragmentSafely(
            ToCitySelectorDirections(
                country.id,
                state.id,
                "citySelector"
            )
        )
    }

    /**
     * Only the given location's id is sent to the state selector; the chosen state comes back
     * under "stateSelector".
     */
    override fun onLocationSelected(country: LocationItem) {
        navigateFragmentSafely(
            ToStateSelectorDirections(
                country.id,
                "stateSelector"
            )
        )
    }

    override fun onOpenPokemonPicker() {
        navigateFragmentSafely(
            ToPokemonSelectorDirections(
                "pokemonSelector"
            )
        )
    }

    /**
     * The Pokémon's dex number scopes the event selector; the picked PokemonEvent returns under
     * "pokemonEventSelector".
     */
    override fun onPokemonChosen(pokemonItem: PokemonItem) {
        navigateFragmentSafely(
            ToPokemonEventSelectorDirections(
                pokemonItem.dex,
                "pokemonEventSelector"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the options-menu callbacks below, including the clear action, are
        // never invoked.
        setHasOptionsMenu(true)
    }

    /**
     * The month stays zero-based, as the dialog delivers it. The value from toDate is stored in
     * cityId, and the formatted text is pushed to cityName.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        viewModel.cityId = viewModel.locationSource.toDate(year, month, dayOfMonth)
        viewModel.cityName.update(viewModel.locationSource.formatDate(year, month, dayOfMonth))
    }

    /**
     * Returns true for the up button and the clear action; other items fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
            }
            R.id.action_clear_filter -> {
                // The filters are cleared and both request sets reloaded before the event is
                // queued, so the search manager is already unfiltered when OnClearFilterClicked
                // navigates up.
                viewModel.filterState.filters.clear()
                with(viewModel.searchManager) {
                    filter = null
                    reloadFirstRequests()
                    reloadSecondRequests()
                }

                viewModel.events += OnClearFilterClicked
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe call skips the icon when the inflated menu lacks the clear item.
        menu.findItem(R.id.action_clear_filter)?.setIcon(drawableRes(DrawableIds.clearFilterIcon))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each key below must match the key passed to the Directions in the navigation method that
        // opens that picker; each lambda's parameter type must match the type that picker returns.
        super.onViewCreated(view, savedInstanceState)

        // Listen for Pokémon.
        observeSavedState("pokemonSelector") { pokemonItem: PokemonItem ->
            viewModel.nameResolver.setPokemon(pokemonItem)
        }

        // Observe Pokémon variant.
        observeSavedState("pokemonVariantSelector") { variant: PokemonVariant ->
            viewModel.nameResolver.setVariant(variant)
        }

        // Listen for Pokémon event.
        observeSavedState("pokemonEventSelector") { event: PokemonEvent ->
            viewModel.nameResolver.setEvent(event)
        }

        // Wait for country picker result.
        observeSavedState("countrySelector") { country: LocationItem ->
            viewModel.filterPrefs.setCountry(country)
        }

        // Wait for state code picker result.
        observeSavedState("stateSelector") { state: LocationItem ->
            viewModel.filterPrefs.setState(state)
        }

        // Wait for city picker result.
        observeSavedState("citySelector") { city: LocationItem ->
            viewModel.filterPrefs.setCity(city)
        }

        // Wait for fast move picker result.
        observeSavedState("fastDorroRo") { fastMove: MoveItem ->
            viewModel.setFastMove(fastMove)
        }

        // Wait for charged move picker result.
        observeSavedState("chargedDorroRo") { chargedMove: MoveItem ->
            viewModel.setChargedMove(chargedMove)
        }

        // Show up button.
        val activity = this.activity as? AppCompatActivity
        // If the host is not an AppCompatActivity, the toolbar and up button are not set up.
        activity?.apply {
            // The toolbar binding's root is cast to Toolbar, so this throws if that layout root is
            // a different view.
            setSupportActionBar(binding.toolbar.root as Toolbar)
            // The title string is resolved against the activity as context.
            setTitle(describe(StringIds.filterTitle).resolve(this@apply))

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    /**
     * The "fastDorroRo" key routes the picked MoveItem to setFastMove.
     */
    override fun onFastDorroRoOpen() {
        navigateFragmentSafely(
            ToFastDorroRoDirections(
                "fastDorroRo"
            )
        )
    }

    /**
     * The Pokémon's dex number scopes the variant selector; the chosen PokemonVariant returns
     * under "pokemonVariantSelector".
     */
    override fun onEventChosen(pokemonItem: PokemonItem) {
        navigateFragmentSafely(
            ToPokemonVariantSelectorDirections(
                pokemonItem.dex,
                "pokemonVariantSelector"
            )
        )
    }

    override fun onCreateOptionsMenu(
        menu: Menu, inflater: MenuInflater
    ) {
        // This menu supplies R.id.action_clear_filter, which onPrepareOptionsMenu and
        // onOptionsItemSelected look up.
        inflater.inflate(R.menu.menu_pokemon_filter, menu)
    }

    /**
     * Leaving the screen pops it off the navigation back stack rather than finishing the activity.
     */
    override fun finish() {
        findNavController().navigateUp()
    }
}
