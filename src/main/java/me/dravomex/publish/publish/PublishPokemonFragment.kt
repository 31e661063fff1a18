/*
 * Runs the Pokémon publishing screen. It builds a PublishViewModel with its repository, date
 * formatter, locale and logging chain, then takes the view model's Events callbacks and turns them
 * into navigation or a date picker dialog. Each selector is opened with a string key, and
 * onViewCreated watches the saved-state result under that same key, writing the picked item back
 * into the view model. The caught date comes back through onDateSet, which stores both a display
 * string and an ISO string. Up navigation goes through both the toolbar's home item and finish.
 */
package me.dravomex.publish.publish

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.LocaleInfo
import app.core2.AppContextHolder
import app.core2.AppState
import databinding.PublishPokemonBinding
import app.icons.StringIds
import app.logging.LogDispatcher
import app.model.PokemonItem
import strings.StringDescFactory
import navigation.navigateFragmentSafely
import navigation.observeSavedState
import app.ui.pokemon.PokemonSelectionViewModel
import app.ui2.PropertyBindingFragment as BaseBindingFragment
import app.viewmodel.ScopedViewModel
import location.select.DialogClickListener
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.metadata.MoveItem
import me.dravomex.metadata.PokemonEvent
import me.dravomex.metadata.PokemonVariant
import me.dravomex.metadata.getLocalizedValue
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import network.providePriveZoService
import java.util.Calendar
import app.nav2.PublishPokemonFragmentArgs
import app.navigation2.ToPokemonSelectorDirections
import app.navigation2.ToPokemonVariantSelectorDirections
import filter.ui.ToChargedDorroRoDirections
import filter.ui.ToFastDorroRoDirections
import filter.ui.ToPokemonEventSelectorDirections
import me.dravomex.extensions.resolve

internal class PublishPokemonFragment : BaseBindingFragment<PublishViewModel, PublishPokemonBinding>(), PublishViewModel.Events, DatePickerDialog.OnDateSetListener {

    @LayoutRes
    override val layoutRes = R.layout.fragment_publish_pokemon
    override val viewModelClass: Class<PublishViewModel> = PublishViewModel::class.java
    /**
     * Read lazily from the fragment arguments, so addToStorage is only available once the fragment
     * has its arguments, as it does when createViewModel runs.
     */
    val navArgs: PublishPokemonFragmentArgs by navArgs()

    override fun createViewModel(): ScopedViewModel {
        // On first launch the logger is a LogDispatcher holding AndroidLogger and the crashlytics
        // dispatcher; otherwise it is the crashlytics dispatcher alone. Two separate LocaleInfo
        // instances are made, one for this view model and one for the selection view model.
        return PublishViewModel(
            PublishRepository(providePriveZoService(), ProfileModule.getProfileManager()),
            navArgs.addToStorage,
            AndroidDateFormatter(AppContextHolder.context),
            LocaleInfo(),
            if (AppState.isFirstLaunch)
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
            else
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
            PokemonSelectionViewModel(
                MetadataModule.getPokemonDefinitions(),
                LocaleInfo()
            )
        )
    }

    override fun onViewModelReady() {
        // The fragment is passed twice: once as the owner of the binding and once as the Events
        // listener it implements.
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun showCaughtDatePicker() {
        val calendar = Calendar.getInstance()
        // Starts the picker on today's date. Calendar.MONTH is zero-based, which is the form
        // DatePickerDialog expects, so no adjustment is needed. The chosen date returns through
        // onDateSet, because this fragment is the listener.
        DatePickerDialog(requireContext(), 0, this, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).apply {
            setButton(DialogInterface.BUTTON_NEUTRAL, StringDescFactory.resource(StringIds.datePickerNeutralButton).resolve(requireContext()), DialogClickListener(this@PublishPokemonFragment))
        }.show()
    }

    override fun showChargedDorroRo() {
        // The key string here must match the one observed in onViewCreated, or the picked move is
        // never delivered.
        navigateFragmentSafely(
            ToChargedDorroRoDirections(
                "chargedDorroRo"
            )
        )
    }

    override fun showSecondChargedDorroRo() {
        // Uses the same charged-move selector as showChargedDorroRo but a different key. This
        // routes the result to secondChargedMove instead of chargedMove.
        navigateFragmentSafely(
            ToChargedDorroRoDirections(
                "secondaryChargedDorroRo"
            )
        )
    }

    override fun showFastDorroRo() {
        navigateFragmentSafely(
            ToFastDorroRoDirections(
                "fastDorroRo"
            )
        )
    }

    override fun showPokemonEventSelector(pokemonItem: PokemonItem) {
        // Passes the Pokémon's dex together with the result key. Variant selection below does the
        // same.
        navigateFragmentSafely(
            ToPokemonEventSelectorDirections(
                pokemonItem.dex,
                "pokemonEventSelector"
            )
        )
    }

    override fun showPokemonSelector2() {
        navigateFragmentSafely(
            ToPokemonSelectorDirections(
                "pokemonSelector"
            )
        )
    }

    override fun showPokemonVariantSelector(pokemonItem: PokemonItem) {
        navigateFragmentSafely(
            ToPokemonVariantSelectorDirections(
                pokemonItem.dex,
                "pokemonVariantSelector"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected is never called for the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home id comes from the Up arrow that onViewCreated enables. It is consumed here
            // by returning true.
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each observer below listens under the key that one of the show methods opened its
        // selector with. A null result is passed straight on, so it clears the matching view model
        // value.
        super.onViewCreated(view, savedInstanceState)
        // subscribe
        observeSavedState(
            this@PublishPokemonFragment, "pokemonSelector"
        ) { saved: PokemonItem? ->
            viewModel.resourceProvider.setDefinition(saved)
            // a Pokémon picked: "Pokemon required" leaves its field
            if (saved != null) viewModel.catchDateTime.value = null
        }
        observeSavedState(
            this@PublishPokemonFragment, "pokemonVariantSelector"
        ) { saved: PokemonVariant? ->
            viewModel.resourceProvider.setVariant(saved)
        }
        observeSavedState(
            this@PublishPokemonFragment, "pokemonEventSelector"
        ) { saved: PokemonEvent? ->
            viewModel.resourceProvider.selectEvent(saved)
        }
        // Stores the picked move and writes its name, localized with the event repository's
        // language code, into a display field. A null pick leaves that field null.
        observeSavedState(
            this@PublishPokemonFragment, "fastDorroRo"
        ) { saved: MoveItem? ->
            viewModel.fastMove = saved
            viewModel.pokemonEvent.value = saved?.name?.getLocalizedValue(viewModel.eventRepository.languageCode())
            // a move picked: the server's error on its field leaves (caughtDate, chargedMoveName and secondChargedMoveName hold them)
            if (saved != null) viewModel.caughtDate.value = null
        }
        // Follows the same pattern as the fast move, but for the first charged move.
        observeSavedState(
            this@PublishPokemonFragment, "chargedDorroRo"
        ) { saved: MoveItem? ->
            viewModel.chargedMove = saved
            viewModel.fastMoveName.value = saved?.name?.getLocalizedValue(viewModel.eventRepository.languageCode())
            if (saved != null) viewModel.chargedMoveName.value = null
        }
        // Follows the same pattern, but for the second charged move, which arrives under its own
        // key.
        observeSavedState(
            this@PublishPokemonFragment, "secondaryChargedDorroRo"
        ) { saved: MoveItem? ->
            viewModel.secondChargedMove = saved
            viewModel.pokemonEventDate.value = saved?.name?.getLocalizedValue(viewModel.eventRepository.languageCode())
            if (saved != null) viewModel.secondChargedMoveName.value = null
        }
        // view
        (activity as? AppCompatActivity)?.run {
            // Only runs when the host is an AppCompatActivity, so another host gets no action bar
            // setup. The binding's toolbar root is cast to Toolbar and becomes the support action
            // bar.
            setSupportActionBar(binding.toolbar.root as Toolbar)
            title = StringDescFactory.resource(StringIds.publishPokemonTitle).resolve(this)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        with(viewModel) {
            // The same three values feed both formatters. The text drives the display, and the ISO
            // string is kept separately. monthOfYear is zero-based, so the third month arrives as
            // 2.
            lastCaughtDateText.value = pokemonDataSource.formatDate(year, monthOfYear, dayOfMonth)
            lastCaughtDate = pokemonDataSource.formatIsoDate(year, monthOfYear, dayOfMonth)
        }
    }

}
