/*
 * Hosts the PvP matcher tab: a toolbar with help and filter actions, plus a child room-list
 * fragment, and it acts on events from both the view model and that list. onViewModelReady binds
 * the event receiver, subscribes to roomsResponse and redraws the options menu on every non-null
 * filterIcon change, so onPrepareOptionsMenu picks up the new icon. Selection works in two steps.
 * showSelectionDialog stores a callback and opens the selector destination under the key
 * "selector". The result then comes back through saved state watched in onViewCreated, where it is
 * passed to the stored callback and removed. The onboarding and download dialogs are built here
 * directly, and their buttons call back into the view model.
 */
package me.dravomex.battle.matcher

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.common.navigateFragmentSafely
import app.ui.common.observeSavedState
import app.ui.common.removeSavedState
import app.ui.common.setupToolbar
import app.ui.common.showDialog
import app.ui.common.showToast
import app.core2.AppContextHolder
import app.core2.AppState
import androidx.databinding.DataBindingUtil
import app.databinding.ItemIconTextBindingBase
import app.databinding.ItemIconTextBinding
import app.databinding.PvpMatcherTabContainerBinding
import dev.icerock.moko.mvvm.utils.bindNotNull
import app.util.setNeutralButtonText
import app.util.setPositiveButtonText
import app.logging.LogDispatcher
import app.raid3.BrideNorUtilsKt
import me.pokemate.R
import me.dravomex.alert.AlertModule
import me.dravomex.app.App
import me.dravomex.auth.AuthModule
import me.dravomex.battle.BattleModule
import me.dravomex.extensions.format
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.profile.ProfileModule
import dev.icerock.moko.resources.desc.desc
import app.pvp.matcher.PvpMatcherRoomListFragment
import app.pvp.matcher.PvpMatcherTabFragmentArgs
import app.ui.ToAuthDirections as ToAuthLoginDirections
import app.friendship2.ToConversationDirections as ToConversationWithUserDirections
import app.pvp.matcher.ToPvpMatcherCreateRoomDirections
import app.pvp.matcher.ToPvpMatcherOnboardingDirections as ToPvpMatcherOnboardingSkipDirections
import app.pvp.matcher.ToPvpMatcherRoomPreviewDirections
import nav.directions.ToSelectorDirections as ToSelectorDirections2
import ui.text.e_2
import app.icons.DrawableIds
import app.icons.StringIds
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.PackageChecker
import alert.support.SelectorDefinition
import alert.support.StringResourceMapper
import app.ui2.BaseBindingFragment

class PvpMatcherTabFragment : BaseBindingFragment<PvpMatcherTabViewModel, PvpMatcherTabContainerBinding>(),
    PvpMatcherTabViewModel.Events,
    PvpMatcherRoomListFragment.InteractionListener {

    override fun getViewModelClass(): Class<PvpMatcherTabViewModel> = PvpMatcherTabViewModel::class.java

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_pvp_matcher_tab

    /**
     * Holds the callback from the most recent showSelectionDialog, and a newer call replaces it.
     * It is a plain field, so a recreated fragment starts with null, and a result that arrives
     * then is ignored.
     */
    private var selectorCallback: ((Parcelable) -> Unit)? = null

    /**
     * Lazy, and only used to record the failure in onCreateRoomRequested.
     */
    private val crashlytics by lazy { MPFirebaseMultiPlatformModule.crashlytics }

    private val args: PvpMatcherTabFragmentArgs by navArgs()

    override fun createViewModel(): PvpMatcherTabViewModel {
        return PvpMatcherTabViewModel(
            profileManager = ProfileModule.getProfileManager(),
            battleManager = BattleModule.battleManager,
            onboardingStorage = BattleModule.provideBattleStorage(),
            battleAnalytics = BattleModule.provideBattleAnalytics(),
            galnoRexFlags = AlertModule.createHookStorage(),
            hookAnalytics = AlertModule.createHookAnalytics(),
            onboardingAnalytics = AlertModule.createOnboardingAnalytics(),
            firebaseCrashlytics = MPFirebaseMultiPlatformModule.crashlytics,
            networkChecker = PackageChecker(AppContextHolder.context),
            imageHelper = StringResourceMapper(),
            authManager = AuthModule.authManager,
            // Also log to the device log when the flag is set; otherwise only to crashlytics.
            logger = if (AppState.isFirstLaunch) LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)) else LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
        )
    }

    override fun onViewModelReady() {
        viewModel.eventsDispatcher.bind(this, this)
        viewModel.roomsResponse.subscribe(this)
        // bindNotNull skips null values. Invalidating the menu makes the system call
        // onPrepareOptionsMenu again, which reads the new icon.
        viewModel.filterIcon.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pvp_matcher, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                viewModel.displayOnboardingDialogAndSaveInStorage(true)
                true
            }
            R.id.action_filter -> {
                viewModel.onFilterButtonClicked()
                true
            }
            android.R.id.home -> {
                findNavController().navigateUp()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Help visibility follows isPvpEnabled, while filter visibility follows
        // isPvpEnabledOnStart. filterIcon must already hold a value when the menu is prepared,
        // because the !! throws on null.
        menu.findItem(R.id.action_help)?.setIcon(BrideNorUtilsKt.getIntValue(DrawableIds.helpIcon))?.setVisible(viewModel.isPvpEnabled)
        menu.findItem(R.id.action_filter)?.setIcon(viewModel.filterIcon.value!!)?.setVisible(viewModel.isPvpEnabledOnStart)
    }

    override fun onRoomSelected(userId: Int, username: String?, pvpRoomId: String) {
        navigateFragmentSafely(ToConversationWithUserDirections(userId, pvpRoomId, username))
    }

    override fun onRoomPreviewRequested(pvpRoomId: String) {
        navigateFragmentSafely(ToPvpMatcherRoomPreviewDirections(pvpRoomId))
    }

    override fun onCreateRoomRequested() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("${App.PokeBattle.appName}://pvp-matcher")))
        } catch (e: Exception) {
            crashlytics.recordError(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The selector screen hands its result back through the saved state under this key.
        observeSavedState<Parcelable>("selector") {
            // Inside this block `this` is the returned Parcelable.
            selectorCallback?.invoke(this)
            // The entry is cleared after use, so a later redelivery of the same saved state, such
            // as on view recreation, does not run the callback again.
            removeSavedState<Parcelable>("selector")
        }
        // Whether the toolbar shows a back button comes from the navigation argument
        // displayBackButton.
        setupToolbar(binding.emptyState.root as Toolbar, args.displayBackButton)
        // After a configuration change the fragment manager restores the child list on its own.
        // Adding it only when the container is empty avoids replacing the restored instance.
        if (childFragmentManager.findFragmentById(R.id.vgContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.vgContainer, PvpMatcherRoomListFragment())
                .commit()
        }
    }

    override fun showMessage(message: e_2) {
        val context = context ?: return
        showToast(message, context)
    }

    override fun showCreateBattleOptions(skipTutorial: Boolean, fromOnboarding: Boolean) {
        navigateFragmentSafely(ToPvpMatcherOnboardingSkipDirections(skipTutorial, fromOnboarding))
    }

    override fun showDialog(dialog: DialogDefinition) {
        val context = context ?: return
        showDialog(dialog, context)
    }

    override fun showOnboardingDialog(cancelable: Boolean) {
        val context = context ?: return
        // Inflated with no parent because AlertDialog supplies the container. Setting
        // lifecycleOwner lets bound LiveData expressions in the layout update.
        val binding = DataBindingUtil.inflate<ItemIconTextBinding>(LayoutInflater.from(context), R.layout.dialog_pvp_matcher_onboarding, null, false).apply {
            lifecycleOwner = this@PvpMatcherTabFragment
        }
        AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButtonText(StringIds.onboardingDialogExploreBattles.desc()) {
                viewModel.onOnboardingDialogExploreBattlesClicked()
            }
            .setNeutralButtonText(StringIds.onboardingDialogCreateBattle.desc()) {
                viewModel.onOnboardingDialogCreateBattleClicked()
            }
            .setCancelable(cancelable)
            .show()
    }

    override fun showSelectionDialog(
        selectorDefinition: SelectorDefinition,
        callback: (Parcelable) -> Unit
    ) {
        val context = context ?: return
        this.selectorCallback = callback
        // The definition is converted with the current context, so this needs an attached
        // fragment, which the context check above ensures.
        val definition = BrideNorUtilsKt.toProxySelector(selectorDefinition, context)
        // The "selector" key passed here must match the key observed in onViewCreated, or the
        // result never reaches selectorCallback.
        navigateFragmentSafely(ToSelectorDirections2("selector", definition))
    }

    override fun onRankChanged(rank: Int) {
        navigateFragmentSafely(ToPvpMatcherCreateRoomDirections(rank))
    }

    override fun showLoginPrompt() {
        navigateFragmentSafely(ToAuthLoginDirections(false))
    }

    override fun onHelpRequested() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_filter))
    }

    override fun onBackRequested() {
        val context = context ?: return
        val binding = DataBindingUtil.inflate<ItemIconTextBindingBase>(
            LayoutInflater.from(context), R.layout.dialog_pvp_matcher_download_pokebattle, null, false
        ).apply {
            lifecycleOwner = this@PvpMatcherTabFragment
        }
        AlertDialog.Builder(context)
            .setView(binding.root)
            .setPositiveButtonText(
                text = StringIds.installButtonFormat.format(StringIds.installButtonArgument.desc())
            ) {
                viewModel.onInstallPokeBattleButtonClicked()
            }
            .setNeutralButtonText(StringIds.downloadDialogNeutralButton.desc())
            .show()
    }

    override fun openInstallLink(url: String) {
        // The url is supplied by the view model and opened by whichever app handles ACTION_VIEW
        // for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
