/*
 * Runs the profile editing screen: it builds its view model from shared modules, then receives the
 * view model's events and turns them into navigation, toasts or closing the screen. Each location
 * picker is opened with a result key, and onViewCreated observes the saved state under that same
 * key to feed the chosen item back into viewModel.locationFields. The options menu depends on
 * setHasOptionsMenu in onCreate, and the verify item's visibility is read from displayEditButton
 * whenever the menu is prepared.
 */
package me.dravomex.profile.edit

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.core2.AppState
import app.databinding.EditProfileBinding
import app.databinding.EditProfileBindingBase as EditProfileContentBinding
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.setupToolbarDefault
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.geo.CountrySelectorViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.LocationItem
import me.dravomex.profile.ProfileModule
import me.pokemate.R
import app.ui.ToAuthDirections
import app.navigation6.ToCitySelectorDirections
import app.navigation6.ToCountrySelectorDirections
import app.navigation6.ToStateSelectorDirections
import app.observable.StringResolver
import app.icons.StringIds
import text.StringDesc
import app.ui2.BaseStatefulDataSheetFragment
import app.viewmodel.ScopedViewModel

class EditProfileFragment :
    BaseStatefulDataSheetFragment<EditProfileViewModel, EditProfileBinding, EditProfileContentBinding>(),
    EditProfileViewModel.Events {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_edit_profile
    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.fragment_edit_profile_content
    override fun getViewModelClass(): Class<EditProfileViewModel> = EditProfileViewModel::class.java

    override fun createViewModel(): ScopedViewModel {
        return with(ProfileModule) {
            EditProfileViewModel(
                authManager = AuthModule.authManager,
                profileManager = getProfileManager(),
                analytics = provideProfileAnalytics(),
                // Debug builds also log locally next to the Firebase logger
                logger = if (AppState.isDebug) {
                    // The inner dispatcher wraps Crashlytics, so debug builds still report there
                    // as well as to the Android log.
                    LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
                } else {
                    // Release builds send logs only to Crashlytics.
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                },
                firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics,
                featureFlags = ConfigModule.featureFlags,
                textHelper = MetadataModule.createTextHelper()
            )
        }
    }

    override fun onViewModelReady() {
        // After binding, the view model's events call the Events methods below, such as finish,
        // the picker openers and showMessage, on this fragment.
        viewModel.events.bind(this, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.userProfileState.subscribe(this)
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    /**
     * The city picker needs both the country and the state ids, and "citySelector" must match the
     * key observed in onViewCreated, or the chosen city is never delivered.
     */
    override fun openCityPicker(country: LocationItem, state: LocationItem) {
        navigateFragmentSafely(
            ToCitySelectorDirections(country.id, state.id, "citySelector")
        )
    }

    /**
     * The "stateSelector" key pairs with the observer that calls setDestinationLocation.
     */
    override fun openStatePicker(country: LocationItem) {
        navigateFragmentSafely(ToStateSelectorDirections(country.id, "stateSelector"))
    }

    override fun openCountryPicker() {
        // The "countrySelector" key pairs with the observer that calls setOriginLocation.
        navigateFragmentSafely(ToCountrySelectorDirections(CountrySelectorViewModel.Mode.Default, "countrySelector"))
    }

    override fun onAuthenticationRequiredClicked() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun showMessage(message: StringDesc) {
        // The StringDesc is resolved against the current context before it is shown.
        Toast.makeText(requireContext(), message.toString(requireContext()), Toast.LENGTH_LONG)
            .show()
    }

    override fun onVerifyRequested() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_verify_profile))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and verify are handled here and return true; any other item falls through to the
        // superclass result.
        when (item.itemId) {
            android.R.id.home -> findNavController().navigateUp()
            R.id.action_verify -> viewModel.onVerifyButtonClicked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // If the fragment is detached there is no context, so the item is left as it is.
        val context = context ?: return
        menu.findItem(R.id.action_verify)?.apply {
            // Visibility reflects displayEditButton only at the moment the menu is prepared.
            isVisible = viewModel.displayEditButton.value
            icon = ContextCompat.getDrawable(context, R.drawable.verify)
            title = StringResolver.resource(StringIds.verifyActionTitle).toString(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside each block, this is the returned LocationItem: a country goes to the origin, a
        // state to the destination and a city to the current location.
        observeSavedState<LocationItem>("countrySelector") { viewModel.locationFields.setOriginLocation(this) }
        observeSavedState<LocationItem>("stateSelector") { viewModel.locationFields.setDestinationLocation(this) }
        observeSavedState<LocationItem>("citySelector") { viewModel.locationFields.setCurrentLocation(this) }

        setupToolbarDefault(binding.appBar.root as Toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This inflates the menu that onPrepareOptionsMenu searches for action_verify; the safe
        // call there tolerates the item being absent.
        inflater.inflate(R.menu.menu_edit_profile, menu)
    }
}
