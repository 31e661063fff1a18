/*
 * Runs the multi-step flow that creates a raid room. It builds its view model from module-level
 * singletons, then swaps one child fragment at a time into a single container as the view model's
 * display flags turn true. Each child step reports back through a listener interface for location,
 * recognition, room settings or guest settings. Each callback stores its result on the view model
 * and either advances the state or starts creation. Location and the recognised raid must be
 * stored before room settings finish, because that step reads both.
 */
package me.dravomex.raid.create

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import alert.support.DialogDefinition
import analytics.core.CompositeAnalyticsService
import recognition.verifyRecaptcha
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import app.ui.common.showToast
import app.core2.AppState
import app.databinding.CreateBrideNorBinding
import dev.icerock.moko.mvvm.utils.bind as b
import app.dialog.CaptchaAnalytics
import app.logging.LogDispatcher
import me.pokemate.R
import me.dravomex.coupon.CouponModule
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.geo.LocationGetterFragment
import me.dravomex.metadata.MetadataModule
import me.dravomex.raid.RaidModule
import me.dravomex.raid.recognition.RaidRecognitionFragment
import app.binding.ToBrideNorDirections
import app.raid.recognition.RecognitionResult
import alert.support.AndroidLogger
import dev.icerock.moko.resources.desc.StringDesc as ErrorText
import analytics2.FlurryAnalytics
import app.ui2.BaseBindingFragment

class CreateBrideNorFragment :
    BaseBindingFragment<CreateBrideNorViewModel, CreateBrideNorBinding>(),
    CreateBrideNorViewModel.View2,
    LocationGetterFragment.LocationListener,
    RaidRecognitionFragment.RecognitionResultListener,
    RoomSettingFragment.ParentListener,
    GuestSettingsFragment.ParentResultListener {

    override fun getViewModelClass(): Class<CreateBrideNorViewModel> = CreateBrideNorViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_create_raid_room

    override fun createViewModel(): CreateBrideNorViewModel {
        val raidManager = RaidModule.raidManager
        // On first launch, errors go to a dispatcher wrapping an Android logger plus a nested
        // Crashlytics dispatcher; on later launches, only Crashlytics is wrapped.
        val exceptionLogger = if (AppState.isFirstLaunch) {
            LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
        } else {
            LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        }
        return CreateBrideNorViewModel(
            analytics = RaidModule.raidAnalytics,
            raidManager = raidManager,
            captchaAnalytics =
            CaptchaAnalytics(
                CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, FlurryAnalytics())),
            ),
            crashlytics = MPFirebaseMultiPlatformModule.crashlytics,
            metadataTextHelper = MetadataModule.createTextHelper(),
            couponAnalytics = CouponModule.createCouponAnalytics(),
            logger = exceptionLogger
        )
    }

    override fun onViewModelReady() {
        // Binding the events with this fragment as both owner and receiver routes the view model's
        // View2 calls, such as finish, showCaptcha and openShop, to the methods below.
        viewModel.events.bind(this, this)
        viewModel.displayLocationGetter.b(this) {
            if (it) {
                // Using replace on the same container means a newly shown step displaces whatever
                // step was there. A false flag does nothing here, so hiding a step relies on a
                // later flag or the removal handlers below.
                childFragmentManager.beginTransaction().replace(R.id.vgContainer, LocationGetterFragment()).commit()
            }
        }
        viewModel.displayRaidRecogniser.b(this) {
            if (it) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.vgContainer, RaidRecognitionFragment())
                    .commit()
            }
        }
        viewModel.displayRoomSettings.b(this) {
            if (it) {
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.vgContainer,
                        RoomSettingFragment().apply {
                            // The params are read when the flag turns true, so roomSettingsParams
                            // must already be set on the view model by then.
                            arguments = bundleOf("params" to this@CreateBrideNorFragment.viewModel.roomSettingsParams)
                        }
                    )
                    .commit()
            }
        }
        viewModel.displayGuestSettings.b(this) {
            if (it) {
                childFragmentManager
                        .beginTransaction()
                        .replace(
                                R.id.vgContainer,
                                GuestSettingsFragment().apply {
                                    // Built by onSettingSelected just before the state moves to
                                    // GUEST_SETTINGS.
                                    arguments = bundleOf("params" to this@CreateBrideNorFragment.viewModel.guestSettingsParams)
                                }
                        )
                        .commit()
            }
        }
        viewModel.displayEmptyScreen.b(this) {
            // The size check keeps last() from throwing on an empty child list. If no child
            // exists, nothing is removed.
            if (it && childFragmentManager.fragments.size > 0) {
                childFragmentManager.beginTransaction().remove(childFragmentManager.fragments.last()).commit()
            }
        }
        viewModel.displayCreatingBrideNor.b(this) {
            // Same removal as the empty-screen case: the current step is cleared while creation
            // runs.
            if (it && childFragmentManager.fragments.size > 0) {
                childFragmentManager.beginTransaction().remove(childFragmentManager.fragments.last()).commit()
            }
        }
        viewModel.displayProgress.b(this) {
            if (it && childFragmentManager.fragments.size > 0) {
                childFragmentManager.beginTransaction().remove(childFragmentManager.fragments.last()).commit()
            }
        }
    }

    override fun finish() {
        // Leaves this screen by popping back in the nav graph.
        findNavController().navigateUp()
    }

    override fun showCaptcha(siteKey: String) {
        verifyRecaptcha(
            context = requireContext(),
            siteKey = siteKey,
            onError = viewModel::onCaptchaVerificationFailed,
            onSuccess = {
                when (it) {
                    // A null token counts as a failed verification, so createBrideNor is only ever
                    // given a non-null token from here.
                    null -> viewModel.onCaptchaVerificationFailed()
                    else -> {
                        // The captcha helper is updated before the token is handed on to creation.
                        viewModel.captchaHelper.updateState()
                        viewModel.createBrideNor(it)
                    }
                }
            }
        )
    }

    override fun openLocationSettings() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_location_settings))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is required for onOptionsItemSelected to receive the toolbar's home button.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up arrow. It pops this screen, and any other item
        // falls through to the default handling.
        return if (item.itemId == android.R.id.home) {
            findNavController().navigateUp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the root of buttonArea is not a Toolbar.
        setupToolbarDefault(binding.buttonArea.root as Toolbar)
    }

    override fun onLocationReceived(latitude: Double, longitude: Double) {
        viewModel.run {
            logger.error(tag, "Location retrieved $latitude,$longitude")
            // The coordinates are stored before the state change, because onSettingSelected later
            // requires both to be non-null.
            this.latitude = latitude
            this.longitude = longitude
            state.value = CreateBrideNorViewModel.State.RAID_RECOGNISER
        }
    }

    override fun showDialog(dialog: DialogDefinition) {
        // When the fragment is detached, the context is null and the dialog is silently dropped.
        context?.let { showDialog(dialog, it) }
    }

    override fun openShop() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun onRecognitionResult(recognitionResult: RecognitionResult.Success) {
        viewModel.run {
            // This is stored before fetching capabilities, because onSettingSelected later reads
            // its gym name.
            this.recognisedRaid = recognitionResult
            fetchUserCapabilitiesAndProceed(recognitionResult)
        }
    }

    fun showError(error: ErrorText) {
        // As with dialogs, the toast is skipped when there is no context.
        context?.let { error.showToast(it) }
    }

    override fun onSettingSelected(choice: RoomSettingViewModel.Result) {
        viewModel.roomSettingResult = choice
        viewModel.let {
            val recognisedRaid = it.recognisedRaid
            val gym = recognisedRaid.gymName
            val pokemon = choice.dex
            val form = choice.variant
            // requireNotNull throws IllegalArgumentException if no location was received. For
            // example, with latitude 51.5 and longitude -0.12, the params carry the chosen dex and
            // variant, the recognised gym name, and those two coordinates.
            val lat = requireNotNull(it.latitude)
            val lon = requireNotNull(it.longitude)
            it.guestSettingsParams = GuestSettingsViewModel.Params(pokemon, form, gym, lat, lon)
        }
        viewModel.state.value = CreateBrideNorViewModel.State.GUEST_SETTINGS
    }

    override fun onGuestSettingsResult(result: GuestSettingsViewModel.Result) {
        viewModel.run {
            this.guestSettingsResult = result
            // The first creation attempt has no captcha token. If showCaptcha is invoked, a
            // successful verification calls createBrideNor again with a real token.
            createBrideNor(captchaToken = null)
        }
    }

    override fun onBrideNorCreated(roomId: Int, areEarlyJoinsAllowed: Boolean) {
        // The room id becomes the destination's id, and postCreate is true. The early-joins flag
        // is passed as isPrivate.
        navigateFragmentSafely(
            ToBrideNorDirections(brideNorId = roomId, postCreate = true, isPrivate = areEarlyJoinsAllowed)
        )
    }
}
