package me.dravomex.reservation.schedule

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import common.DefaultLogger
import app.core2.AppState
import app.databinding.ScheduledPokemonBinding
import dev.icerock.moko.mvvm.livedata.LiveData
import dev.icerock.moko.mvvm.viewmodel.ViewModel
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.reservation.ReservationModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import navigation.navigateSafely
import navigation.observeSavedState
import navigation.setupToolbar
import reservation.ui.ScheduledPokemonLabelViewModel
import app.ui.ToAuthDirections as ToAuth
import reservation.ui.ToReservationCalendar

class ScheduledPokemonFragment :
    BaseStatefulDataListFragment<ScheduledPokemonViewModel, ScheduledPokemonViewModel.ScheduledPokemonEvents, ScheduledPokemonItem, ScheduledPokemonLabelViewModel>(),
    ScheduledPokemonViewModel.ScheduledPokemonEvents {

    override val viewModelClass = ScheduledPokemonViewModel::class.java

    @get:LayoutRes
    override val fragmentLayout: Int
        get() = R.layout.fragment_scheduled_pokemon

    @get:LayoutRes
    override val contentLayout: Int
        get() = R.layout.fragment_scheduled_pokemon_content

    override fun onViewModelReady() {
        // Routes view model events to this fragment, tied to its lifecycle, so navigation calls
        // run only while it is attached.
        viewModel.events.bind(this, this)
    }

    /**
     * On first launch, logs go to both the default logger and Crashlytics. Otherwise they go to
     * Crashlytics only.
     */
    override fun createViewModel(): ViewModel = ScheduledPokemonViewModel(
        ReservationModule.getReservationManager(),
        MetadataModule.createTextHelper(),
        AuthModule.getAuthManager(),
        if (AppState.isFirstLaunch) LogDispatcher(DefaultLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics.value)
    )

    override fun getItemsLiveData(model: ScheduledPokemonViewModel): LiveData<List<ScheduledPokemonItem>?> = model.pokemonItems

    override fun createItemSource(model: ScheduledPokemonViewModel): () -> ScheduledPokemonLabelViewModel = model.itemFactory

    override fun getItemLayoutId(item: ScheduledPokemonItem): Int = R.layout.item_scheduled_pokemon

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast assumes fragmentLayout inflates to ScheduledPokemonBinding. The second argument
        // enables the up arrow.
        setupToolbar((baseBinding as ScheduledPokemonBinding).toolbar.root as Toolbar, true)
        // Subscribing starts the first load, because the response flow loads when collected.
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is never called for the toolbar's home button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow arrives as android.R.id.home.
        if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigate up when a later screen pops back with this key
        observeSavedState<String>("popBackToUserReservations") {
            findNavController().navigateUp()
        }
    }

    override fun onPokemonSelected(pokemon: ScheduledPokemonItem) {
        // The key must match the one observed in onViewCreated. When the calendar flow sets it,
        // this screen navigates up too, skipping back past itself.
        navigateSafely(ToReservationCalendar(pokemon, "popBackToUserReservations"))
    }

    override fun onAuthenticationRequired() {
        navigateSafely(ToAuth(false))
    }
}
