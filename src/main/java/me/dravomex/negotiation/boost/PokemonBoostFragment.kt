/*
 * Hosts the pokemon boost screen. It builds a PokemonBoostViewModel from the navigation argument
 * and its network, analytics, remote config, logging and account dependencies, then serves as that
 * view model's ViewEvents receiver for navigation, toasts and dialogs. Country, state and city
 * choices come back from selector screens as saved-state results under fixed keys. Each result is
 * stored in the view model's selection, and region state is then reapplied. The toolbar's coin
 * menu item is re-prepared whenever the coin count text changes. It is visible only while
 * authenticated and is bound to the same view model.
 */
package me.dravomex.negotiation.boost

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import analytics.core.CompositeAnalyticsService
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import network.NetworkFactory
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.PokemonBoostBinding
import app.databinding.PokemonBoostBindingBase
import dev.icerock.moko.mvvm.utils.b
import analytics2.FlurryAnalytics
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.coin.CoinModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.geo.CountrySelectorViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.LocationItem
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import app.navigation3.PokemonBoostFragmentArgs
import app.navigation3.ToAuthDirections
import app.navigation3.ToCitySelectorDirections
import app.navigation3.ToCountrySelectorDirections
import app.navigation3.ToStateSelectorDirections
import app.navigation3.TradeServiceHolder
import text.StringDesc
import app.dialog.CaptchaAnalytics
import app.ui2.PropertyBindingFragment as BaseBindingFragment
import uiutils.navigateSafely
import uiutils.observeSavedState
import uiutils.setupToolbarDefault
import uiutils.showDialog
import uiutils.showToast
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.mvvm.utils.a

class PokemonBoostFragment : BaseBindingFragment<PokemonBoostViewModel, PokemonBoostBindingBase>(),
    PokemonBoostViewModel.ViewEvents {

    /**
     * createViewModel reads targetPokemonItem from these arguments, so they must be present by the
     * time the view model is created.
     */
    private val navArgs by navArgs<PokemonBoostFragmentArgs>()

    override val viewModelClass: Class<PokemonBoostViewModel>
        get() = PokemonBoostViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_pokemon_boost

    /**
     * Each call builds a new dependency graph, including a new trade service and config. On first
     * launch the logger routes through an AndroidLogger ahead of the crashlytics-backed
     * dispatcher; otherwise only the crashlytics-backed dispatcher is used.
     */
    override fun createViewModel(): ScopedViewModel {
        return PokemonBoostViewModel(
            pokemonItem = navArgs.targetPokemonItem,
            repository = TradeServiceHolder(NetworkFactory.createTradeService()),
            analytics = CaptchaAnalytics(CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics()))),
            config = PokemonBoostConfig(
                remoteConfig = MPFirebaseMultiPlatformModule.remoteConfig,
                firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics
            ),
            logger = if (AppState.isFirstLaunch) {
                LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(crashlytics = MPFirebaseMultiPlatformModule.crashlytics)
                )
            } else {
                LogDispatcher(
                    crashlytics = MPFirebaseMultiPlatformModule.crashlytics
                )
            },
            authManager = AuthModule.getAuthManager(),
            coinManager = CoinModule.getCoinManager(),
            dateFormatting = AndroidDateFormatter(AppContextHolder.context),
            textHelper = MetadataModule.createTextHelper(),
            profileManager = ProfileModule.getProfileManager()
        )
    }

    override fun onViewModelReady() {
        // Both hookups pass this fragment, and the second passes it twice, once presumably as the
        // receiver of the ViewEvents callbacks below.
        getViewModel().coinResponseState.subscribe(this)
        getViewModel().events.a(this, this)
    }

    override fun showErrorMessage(message: StringDesc) {
        // With no attached context the toast is silently skipped.
        message.showToast(context ?: return)
    }

    override fun onLoggedOut() {
        navigateSafely(ToAuthDirections(rootAuth = false))
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each change to the coin count text invalidates the options menu, which makes
        // onPrepareOptionsMenu run again so the coin item's visibility and binding are refreshed.
        getViewModel().coinCountTextState.b(this) {
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, neither onCreateOptionsMenu nor onPrepareOptionsMenu runs for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and coin taps are consumed by returning true; any other item returns the superclass
        // result.
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
            }
            R.id.coinAmount -> {
                getViewModel().onCoinAmountClicked()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns the coin item from menu_pokemon_boost, which onCreateOptionsMenu
        // inflates first.
        val deviceItem = menu.findItem(R.id.coinAmount)
        deviceItem.setVisible(getViewModel().authenticatedState.b())
        val actionView = deviceItem.actionView
        // Reuses a binding already attached to the action view and binds a new one only when none
        // exists, so repeated menu preparation doesn't rebind. When there is no action view,
        // nothing is bound.
        var pokemonBoostBinding = actionView?.let { DataBindingUtil.getBinding<PokemonBoostBinding>(it) }
        if (pokemonBoostBinding == null) {
            pokemonBoostBinding = actionView?.let {
                PokemonBoostBinding.bind(it)
            }
        }
        pokemonBoostBinding?.setViewModel(getViewModel())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pokemon_boost, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar layout's root must be a Toolbar; the cast throws otherwise.
        with(getBinding().toolbarLayout) {
            setupToolbarDefault(toolbar = root as Toolbar)
        }

        // The key must equal the resultKey passed in openCountryPicker, or the chosen country
        // never arrives. After storing the choice, the region state is reapplied from
        // regionSelected.
        observeSavedState<LocationItem>("countrySelector") {
            with(getViewModel()) {
                selection.selectCountry(it)
                applyRegionState(regionSelected.b())
            }
        }

        // Pairs with the "stateSelector" resultKey in openStatePicker.
        observeSavedState<LocationItem>("stateSelector") {
            with(getViewModel()) {
                selection.selectState(it)
                applyRegionState(regionSelected.b())
            }
        }

        // Pairs with the "citySelector" resultKey in openCityPicker.
        observeSavedState<LocationItem>("citySelector") {
            with(getViewModel()) {
                selection.selectCity(it)
                applyRegionState(regionSelected.b())
            }
        }
    }

    /**
     * From [PokemonBoostViewModel.ViewEvents]
     */

    override fun openCountryPicker() {
        navigateSafely(
            ToCountrySelectorDirections(
                mode = CountrySelectorViewModel.Mode.Default,
                resultKey = "countrySelector"
            )
        )
    }

    /**
     * The city selector receives both parent ids, so a country and a state must already be chosen.
     */
    override fun openCityPicker(country: LocationItem, state: LocationItem) {
        navigateSafely(
            ToCitySelectorDirections(
                countryId = country.id,
                stateId = state.id,
                resultKey = "citySelector"
            )
        )
    }

    override fun openStatePicker(country: LocationItem) {
        navigateSafely(
            ToStateSelectorDirections(
                countryId = country.id,
                resultKey = "stateSelector"
            )
        )
    }

    override fun showCoinAmountPicker() {
        // Navigates by action id alone, passing no arguments to the coin screen.
        navigateSafely(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun showBoostConfirmation(dialog: DialogDefinition) {
        // Like the toast, the dialog is skipped when the fragment has no context.
        dialog.showDialog(context ?: return)
    }
}
