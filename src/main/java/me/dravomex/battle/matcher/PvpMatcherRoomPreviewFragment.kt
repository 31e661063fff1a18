/*
 * Shows a preview of one PvP room, picked by the pvpRoomId navigation argument, and turns the view
 * model's events into navigation, toasts and dialogs. createViewModel passes the room id and the
 * module-level managers, storage, analytics and logger into the view model. onViewModelReady then
 * makes this fragment the receiver of the view model's events, and onActivityCreated subscribes to
 * roomInfoState. Each event handler either moves through the navigation graph or shows UI against
 * the current context, and drops the event once the fragment has no context.
 */
package me.dravomex.battle.matcher

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import app.ui.common.showToast
import app.core2.AppState
import app.databinding.PvpMatcherRoomPreviewBinding
import app.databinding.PvpMatcherRoomPreviewBindingBase
import app.logging.LogDispatcher
import me.pokemate.R
import me.dravomex.alert.AlertModule
import me.dravomex.auth.AuthModule
import me.dravomex.battle.BattleModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import app.pvp.matcher.PvpMatcherRoomPreviewFragmentArgs
import app.ui.ToAuthDirections as ToAuthDirections2
import app.friendship2.ToConversationDirections as ToConversationDirections2
import app.pvp.matcher.ToPvpMatcherOnboardingDirections
import ui.text.e_2
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.StringResourceMapper
import app.ui2.BaseStatefulDataSheetFragment

class PvpMatcherRoomPreviewFragment : BaseStatefulDataSheetFragment<PvpMatcherRoomPreviewViewModel, PvpMatcherRoomPreviewBinding, PvpMatcherRoomPreviewBindingBase>(),
    PvpMatcherRoomPreviewViewModel.ViewEvents {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_room_preview
    override fun getViewModelClass(): Class<PvpMatcherRoomPreviewViewModel> = PvpMatcherRoomPreviewViewModel::class.java
    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.fragment_pvp_matcher_room_preview_content

    /**
     * Read lazily from the fragment's arguments, so pvpRoomId is only needed by the time
     * createViewModel runs.
     */
    private val args: PvpMatcherRoomPreviewFragmentArgs by navArgs()

    override fun createViewModel() = PvpMatcherRoomPreviewViewModel(
        pvpRoomId = args.pvpRoomId,
        battleManager = BattleModule.battleManager,
        battleStorage = BattleModule.provideBattleStorage(),
        battleAnalytics = BattleModule.provideBattleAnalytics(),
        onboardingAnalytics = AlertModule.createOnboardingAnalytics(),
        crashlytics = MPFirebaseMultiPlatformModule.crashlytics,
        mapper = StringResourceMapper(),
        authManager = AuthModule.authManager,
        // Also log to the device log when the flag is set; otherwise only to crashlytics.
        logDispatcher = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
    )

    override fun onViewModelReady() {
        // The fragment is both the lifecycle owner and the listener, so event delivery follows
        // this fragment's lifecycle.
        viewModel.eventsDispatcher.bind(this, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.roomInfoState.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment gets no onOptionsItemSelected calls, and the toolbar's up
        // arrow would do nothing here.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Pops this preview off the back stack instead of closing the hosting activity.
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root of the included actionButtons layout must be a Toolbar, because the cast throws
        // otherwise.
        setupToolbarDefault(binding.actionButtons.root as Toolbar)
    }

    override fun showJoinStarted() {
        navigateFragmentSafely(ToAuthDirections2(false))
    }

    override fun setJoinButtonState(enabled: Boolean, visible: Boolean) {
        navigateFragmentSafely(ToPvpMatcherOnboardingDirections(enabled, visible))
    }

    override fun showMessage(message: e_2) {
        // After detach there is no context, so the message is dropped rather than shown.
        val context = context ?: return
        showToast(message, context)
    }

    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return
        showDialog(dialog, context)
    }

    override fun showVerificationPrompt() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_verify_profile))
    }

    override fun finish() {
        findNavController().navigateUp()
    }

    override fun openBattleWithUser(userId: Int, username: String, pvpRoomId: String) {
        val directions = ToConversationDirections2(userId, pvpRoomId, username)
        // The preview is popped first, so Back from the conversation returns to the screen under
        // the preview and not to the preview itself.
        findNavController().navigateUp()
        navigateFragmentSafely(directions)
    }
}
