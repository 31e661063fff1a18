/*
 * Runs the screen for creating an elite raid and serves as its view model's event receiver,
 * turning events into navigation, toasts and a how-to video dialog. The base fragment gets the
 * view model class, layout and instance from the overrides here, and onViewModelReady then binds
 * the view model's events to this fragment. Up-navigation happens both on the finish event and
 * when the toolbar home item is tapped.
 */
package me.dravomex.elite.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showToast
import app.core2.AppState
import app.databinding.CreateEliteRaidBinding
import app.databinding.VideoItemBinding as DialogEliteRaidHowToBinding
import app.util.setPositiveButtonText
import app.nav.elite.ToTorbeTecDirections
import gym.ui.VideoPreparedListener
import alert.support.AndroidLogger
import app.logging.LogDispatcher
import me.dravomex.elite.EliteRaidModule
import me.dravomex.elite.info.TorbeTecViewModel
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import dev.icerock.moko.resources.desc.StringDesc as StringResolver
import app.ui.DismissHandler
import app.observable.StringResolver.resource as fromId
import app.icons.StringIds
import app.ui2.BaseBindingFragment

class CreateEliteRaidFragment : BaseBindingFragment<CreateEliteRaidViewModel, CreateEliteRaidBinding>(), CreateEliteRaidViewModel.Events {

    override fun getViewModelClass(): Class<CreateEliteRaidViewModel> = CreateEliteRaidViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_create_elite_raid

    override fun onViewModelReady() = viewModel.events.bind(this, this)

    // Events overrides
    override fun finish() {
        findNavController().navigateUp()
    }

    override fun openGymPage(gymId: String) {
        // Opens the gym screen for the given id with the second argument left null and the
        // navigation source set to PostCreate.
        navigateFragmentSafely(ToTorbeTecDirections(gymId, null, TorbeTecViewModel.NavigationSource.PostCreate))
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun showHowTo() {
        // A detached fragment has no context, so the dialog is silently skipped.
        val context = context ?: return

        val videoBinding = DialogEliteRaidHowToBinding.inflate(LayoutInflater.from(context)).apply {
            // Ties the inflated binding to the view's lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner
            // Raw resource id of the how-to video
            videoView.setVideoPath("android.resource://${context.packageName}/2131820547")
            videoView.setOnPreparedListener(VideoPreparedListener(videoView, 0))
        }

        // The positive button's empty lambda only closes the dialog, while DismissHandler gets the
        // video binding so that every kind of dismissal goes through it.
        AlertDialog.Builder(context).setPositiveButtonText(
            fromId(StringIds.howToFindGymLocation),
            {},
        )
            .setView(videoBinding.root)
            .setOnDismissListener(DismissHandler(videoBinding))
            .show()
    }

    override fun showMessage(message: StringResolver) {
        // Like the dialog, the toast is dropped when no context is attached.
        val context = context ?: return
        showToast(message, context)
    }

    // When the flag is set, an AndroidLogger is chained in front of the error-reporting logger
    override fun createViewModel() = CreateEliteRaidViewModel(
        eliteRaidManager = EliteRaidModule.provideEliteRaidManager(),
        analytics = EliteRaidModule.provideEliteRaidAnalytics(),
        settings = EliteRaidModule.provideEliteRaidStore(),
        crashlytics = MPFirebaseMultiPlatformModule.crashlytics,
        logger = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected would not receive the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                handled = true
            }
        }
        // The home item is consumed here, and any other item falls through to the superclass.
        return handled || super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar sits inside the included pickerView layout and is handed to the fragment's
        // default toolbar setup.
        binding.pickerView.toolbar.apply {
            this@CreateEliteRaidFragment.setupToolbarDefault(this)
        }
    }
}
