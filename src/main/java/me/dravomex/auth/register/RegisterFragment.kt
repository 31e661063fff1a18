/*
 * Hosts the registration form: it builds RegisterViewModel with its auth, analytics and logging
 * dependencies, then serves as that view model's event sink. Location pickers open through
 * navigation directions that carry a result key, and the chosen LocationItem comes back through
 * saved state observed in onViewCreated and is passed to formState. Loading state and some
 * messages go to the hosting activity, which must implement Listener. The listener is set in
 * onAttach and cleared in onDetach, so callbacks outside that window do nothing.
 */
package me.dravomex.auth.register

import alert.support.AndroidLogger
import alert.support.DialogDefinition
import analytics.core.CompositeAnalyticsService
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.core2.AppState
import app.databinding.FragmentRegisterBinding
import app.dialog.CaptchaAnalytics
import app.icons.StringIds
import app.logging.LogDispatcher
import app.observable.StringResolver
import app.registration.RegistrationAnalytics
import app.navigation6.ToCitySelectorDirections
import app.navigation6.ToCountrySelectorDirections
import app.navigation6.ToStateSelectorDirections
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import analytics2.FlurryAnalytics
import events.EventSender as TrackingService
import me.dravomex.auth.AuthModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.geo.CountrySelectorViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.LocationItem
import me.pokemate.R
import recognition.verifyRecaptcha
import app.ui2.BaseBindingFragment
import dev.icerock.moko.resources.desc.ResourceStringDesc
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Implements RegisterViewModel.Events, so once events are bound in onViewModelReady the view model
 * drives navigation, captcha and feedback through these overrides.
 */
class RegisterFragment : BaseBindingFragment<RegisterViewModel, FragmentRegisterBinding>(),
    RegisterViewModel.Events {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_register
    override fun getViewModelClass(): Class<RegisterViewModel> = RegisterViewModel::class.java

    /**
     * Null before onAttach and after onDetach; every use goes through a safe call, so calls made
     * then are dropped.
     */
    private var listener: Listener? = null

    /**
     * Contract the hosting activity must fulfil; onAttach casts the context to it, so a host
     * without it fails with ClassCastException.
     */
    interface Listener {
        fun setProgressVisible(visible: Boolean)
        fun showError(message: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (context as Listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onOptionsItemSelected to receive toolbar items such as home.
        setHasOptionsMenu(true)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Returning true marks the home item as handled, so super is not consulted for it.
        if (id == android.R.id.home) {
            listener?.setProgressVisible(false)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarDefault(binding.toolbar.root as Toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = StringResolver.resource(StringIds.registerTitle).toString(requireContext())
        }
        // Each key must equal the result key passed in the matching directions below; the block
        // receives the chosen LocationItem as this.
        observeSavedState<LocationItem>("countrySelector") {
            viewModel.formState.selectCountry(this)
        }
        observeSavedState<LocationItem>("stateSelector") {
            viewModel.formState.selectState(this)
        }
        observeSavedState<LocationItem>("citySelector") {
            viewModel.formState.selectCity(this)
        }
    }

    override fun onViewModelReady() {
        // This fragment serves as both the lifecycle owner and the Events listener.
        viewModel.events.bind(this, this)
    }

    /**
     * Both composite services fan one call out to Firebase analytics and Flurry. On first launch
     * the logger writes to the Android log and to a nested Crashlytics dispatcher; otherwise it
     * writes to Crashlytics only.
     */
    override fun createViewModel(): RegisterViewModel {
        return RegisterViewModel(
            authService = AuthModule.createAuthRepository(),
            registrationAnalytics = RegistrationAnalytics(
                firebaseAnalytics = MPFirebaseMultiPlatformModule.analytics,
                analyticsTracker = FlurryAnalytics(),
                trackingService = TrackingService(2),
                metricsLogger = CompositeAnalyticsService(
                    listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())
                )
            ),
            loginAnalytics = AuthModule.createLoginAnalytics(),
            captchaAnalytics = CaptchaAnalytics(
                CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics()))
            ),
            logger = if (AppState.isFirstLaunch) LogDispatcher(
                AndroidLogger(),
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            ) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
            textHelper = MetadataModule.createTextHelper(),
            registrationManager = AuthModule.createRegistrationManager()
        )
    }

    override fun showCityPicker(country: LocationItem, state: LocationItem) {
        // The city picker is scoped by both the country id and the state id.
        navigateFragmentSafely(ToCitySelectorDirections(country.id, state.id, "citySelector")
        )
    }

    /**
     * Method references send the captcha outcome straight back to the view model.
     */
    override fun showCaptcha(siteKey: String) {
        verifyRecaptcha(
            requireContext(), siteKey,
            onError = viewModel::onCaptchaVerificationFailed,
            onSuccess = viewModel::onCaptchaResultReceived
        )
    }

    override fun showCountryPicker() {
        navigateFragmentSafely(ToCountrySelectorDirections(CountrySelectorViewModel.Mode.Default, "countrySelector")
        )
    }

    override fun onStateSelected(country: LocationItem) {
        // Opens the state picker scoped to the given country's id, under result key stateSelector.
        navigateFragmentSafely(ToStateSelectorDirections(country.id, "stateSelector")
        )
    }

    override fun setLoading(loading: Boolean) {
        listener?.setProgressVisible(loading)
    }

    override fun navigateToLogin(registrantEmail: String) {
        listener?.showError(registrantEmail)
    }

    /**
     * Shown as a long toast.
     */
    override fun showError(error: StringDesc) {
        Toast.makeText(
            requireContext(),
            (error as ResourceStringDesc).toString(requireContext()),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showDialog(error: DialogDefinition) {
        // Without an attached context the dialog is skipped.
        val context = this.context ?: return
        showDialog(error, context)
    }
}
