/*
 * Hosts the room-creation screen on top of CreatePvpRoomViewModel and serves as both its
 * ViewEvents target and the rewarded-ad listener. Ad callbacks are forwarded to the view model,
 * and the view model's events become navigation, toasts and dialogs. The events dispatcher is
 * bound in onViewModelReady, and every onResume reruns user validation with a loading flag that is
 * cleared when it ends. Selector results come back under the saved-state key "selector" and reach
 * the callback stored by showBottomSheet.
 */
package me.dravomex.battle.matcher

import ads.AdUnit2
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.badoo.reaktive.single.doOnAfterFinally as d
import app.core2.AppContextHolder
import app.core2.AppState
import app.databinding.CreatePvpRoomBinding
import app.pvp.matcher.CreateRoomArgs
import app.friendship2.ToConversationDirections
import nav.directions.ToSelectorDirections
import app.logging.LogDispatcher
import me.dravomex.ads.RewardedVideoDialogFragment
import me.dravomex.auth.AuthModule
import me.dravomex.battle.BattleModule
import me.dravomex.extensions.singleSubscribeComputationObserveMain
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.SelectorDefinition
import app.ads2.RewardedAdListener
import app.raid3.BrideNorUtilsKt
import com.badoo.reaktive.single.subscribe
import text.StringDesc
import app.ui2.BaseBindingFragment
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import app.ui.common.showToast
import me.dravomex.battle.validateUserCreatePvpRoom
import app.viewmodel.ScopedViewModel

class PvpMatcherCreateRoomFragment : BaseBindingFragment<CreatePvpRoomViewModel, CreatePvpRoomBinding>(), RewardedAdListener, CreatePvpRoomViewModel.ViewEvents {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_create_room

    override fun getViewModelClass(): Class<CreatePvpRoomViewModel> = CreatePvpRoomViewModel::class.java

    /**
     * Read from the fragment arguments on first access; createViewModel needs currentRank from it,
     * so the arguments must exist before the view model is built.
     */
    private val navArgs: CreateRoomArgs by navArgs()

    /**
     * Set by showBottomSheet and invoked when a "selector" result arrives; while it is null, the
     * safe call drops the result.
     */
    var selectorCallback: ((Parcelable?) -> Unit)? = null

    override fun onAdLoaded() {
        viewModel.onAdLoaded()
    }

    override fun onAdDismissed() {
        viewModel.onAdDismissed()
    }

    override fun onUserEarnedReward() {
        viewModel.onUserEarnedReward()
    }

    override fun onAdFailed() {
        // Only resolves the view model; a failed ad needs no further handling here.
        viewModel
    }

    /**
     * Pops one destination off the back stack.
     */
    override fun finish() {
        findNavController().navigateUp()
    }

    override fun showOptionsScreen() {
        navigateFragmentSafely(
            directions = ActionOnlyNavDirections(R.id.to_coin)
        )
    }

    override fun showAdsUnavailable() {
        navigateFragmentSafely(
            directions = ActionOnlyNavDirections(R.id.to_verify_profile)
        )
    }

    override fun showDialog(dialog: DialogDefinition) {
        // A detached fragment has no context, so the dialog is skipped without error.
        val context = context ?: return
        showDialog(dialog, context)
    }

    override fun showRankPicker(message: StringDesc) {
        val context = context ?: return
        showToast(message, context)
    }

    override fun showErrorMessage(message: StringDesc) {
        val context = context ?: return
        showToast(message, context)
    }

    /**
     * The callback is stored before navigating so the result observer in onViewCreated can find
     * it, and the route key "selector" matches the saved-state key observed there.
     */
    override fun showBottomSheet(definition: SelectorDefinition, callback: (Parcelable?) -> Unit) {
        val context = context ?: return
        this.selectorCallback = callback

        val proxySelector = BrideNorUtilsKt.toProxySelector(definition, context)
        navigateFragmentSafely(ToSelectorDirections("selector", proxySelector))
    }

    /**
     * First leaves this screen, then opens the conversation; ToConversationDirections takes
     * displayName before username, the reverse of this method's parameters.
     */
    override fun showErrorDialog(userId: Int, username: String, displayName: String) {
        findNavController().navigateUp()
        navigateFragmentSafely(
            directions = ToConversationDirections(userId, displayName, username)
        )
    }

    /**
     * Builds the view model by hand from the module providers, passing the current rank from the
     * navigation arguments.
     */
    override fun createViewModel(): ScopedViewModel {
        return CreatePvpRoomViewModel(
            navArgs.currentRank,
            BattleModule.provideBattleManager(),
            BattleModule.provideBattleAnalytics(),
            AuthModule.authManager,
            AndroidDateFormatter(AppContextHolder.context),
            when {
                // On first launch logs go to an AndroidLogger plus a nested dispatcher for
                // crashlytics; otherwise only the crashlytics dispatcher receives them.
                AppState.isFirstLaunch -> LogDispatcher(
                    AndroidLogger(),
                    LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
                )
                else -> LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    /**
     * Binds this fragment as both lifecycle owner and event listener, so view-model events reach
     * the ViewEvents methods above.
     */
    override fun onViewModelReady() {
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the toolbar's home item never reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each resume sets isLoading, then starts a fresh validation; doOnAfterFinally runs
     * ClearLoadingAction after success, error or disposal, so the flag is reset in every case.
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel
        model.isLoading.value = true
        // Drop any validation still running before starting a new one.
        model.loadDisposable?.dispose()
        val repository = model.battleManager.repository
        // The disposable is kept on the model so the next resume can cancel this request.
        model.loadDisposable = repository.validateUserCreatePvpRoom()
            .singleSubscribeComputationObserveMain()
            .d { ClearLoadingAction(model)() }
            .subscribe(
                onError = ValidateUserFailedHandler(model),
                onSuccess = ValidateUserResponseHandler(model)
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast to Parcelable throws ClassCastException if the stored value is not a
        // Parcelable.
        observeSavedState<Any>("selector") {
            val parcelable = this as Parcelable
            selectorCallback?.invoke(parcelable)
            // Removing the key stops the same result from being delivered again when the state is
            // observed later.
            removeSavedState<Any>("selector")
        }

        // The cast fails at runtime if the toolbar binding's root is not a Toolbar.
        val toolbar = binding.toolbar.root as Toolbar
        setupToolbarDefault(toolbar = toolbar)
    }

    /**
     * The ad unit travels in the arguments under "config"; bundleOf throws
     * IllegalArgumentException if AdUnit2 is a type a Bundle cannot hold.
     */
    fun showRewardedVideo(adUnit: AdUnit2) {
        val rewardedVideo = RewardedVideoDialogFragment()
        rewardedVideo.arguments = bundleOf("config" to adUnit)
        rewardedVideo.show(childFragmentManager, "rewarded_video")
    }
}
