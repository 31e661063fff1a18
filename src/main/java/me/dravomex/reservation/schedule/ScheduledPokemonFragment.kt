/*
 * Shows the user's scheduled Pokemon as a stateful list screen and connects the screen's
 * navigation to its view model. The view model is built here with the reservation manager, a text
 * helper, the auth manager and a logger. The list items come from the view model's pokemonItems,
 * and each row gets a label view model from its itemFactory. Events from the view model reach this
 * fragment through the ScheduledPokemonEvents callbacks, which move to the reservation calendar or
 * to sign-in. The screen closes itself when a later screen pops back with the
 * popBackToUserReservations key.
 */
package me.dravomex.reservation.schedule

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import alert.support.AndroidLogger
import app.core2.AppState
import app.databinding.ScheduledPokemonBinding
import app.databinding.RecyclerListBinding
import app.observable.ObservableData
import app.viewmodel.ScopedViewModel
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.ScheduledPokemonItem
import me.dravomex.reservation.ReservationModule
import me.dravomex.view.BaseStatefulDataListFragment
import me.pokemate.R
import app.ui.common.navigateFragmentSafely as navigateSafely
import app.ui.common.observeSavedState
import app.ui.common.setupToolbarDefault
import reservation.ui.ScheduledPokemonLabelViewModel
import app.ui.ToAuthDirections as ToAuth
import reservation.ui.ToReservationCalendar

class ScheduledPokemonFragment :
    BaseStatefulDataListFragment<ScheduledPokemonViewModel, ScheduledPokemonBinding, RecyclerListBinding, ScheduledPokemonItem, ScheduledPokemonLabelViewModel>(),
    ScheduledPokemonViewModel.ScheduledPokemonEvents {

    override fun getViewModelClass() = ScheduledPokemonViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_scheduled_pokemon

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.fragment_scheduled_pokemon_content

    override fun onViewModelReady() {
        // Binds the event dispatcher to this fragment's lifecycle, with the fragment as the
        // listener, so item clicks and sign-in requests arrive here.
        viewModel.events.bind(this, this)
    }

    /**
     * On first launch the logger sends output both to the Android logger and to a Crashlytics
     * dispatcher. Otherwise it sends output only to Crashlytics.
     */
    override fun createViewModel(): ScopedViewModel = ScheduledPokemonViewModel(
        ReservationModule.getReservationManager(),
        MetadataModule.createTextHelper(),
        AuthModule.authManager,
        if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
    )

    override fun getItemsLiveData(model: ScheduledPokemonViewModel): ObservableData<List<ScheduledPokemonItem>> = model.pokemonItems

    override fun createItemSource(model: ScheduledPokemonViewModel): () -> ScheduledPokemonLabelViewModel = model.itemFactory

    override fun getItemLayoutId(item: ScheduledPokemonItem): Int = R.layout.item_scheduled_pokemon

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The second argument enables the up arrow.
        setupToolbarDefault(binding.toolbar.root as Toolbar, true)
        // Subscribing is what starts loading, because the view model's observableResponse calls
        // loadScheduledPokemon before each subscription.
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, this fragment's onOptionsItemSelected would not receive the toolbar's
        // up arrow.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar up arrow, so pressing it goes back one step in the
        // navigation graph.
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
        // Passes the pop-back key along with the chosen Pokemon so the calendar flow can return to
        // this screen's caller.
        navigateSafely(ToReservationCalendar(pokemon, "popBackToUserReservations"))
    }

    override fun onAuthenticationRequired() {
        navigateSafely(ToAuth(false))
    }
}
