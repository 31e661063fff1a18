/*
 * Hosts the challenge status screen as a stateful data sheet that builds its own
 * ChallengeStatusViewModel and receives that view model's ViewEvents. createViewModel wires in the
 * challenge manager, analytics fanned out to Firebase and Flurry, locale and date formatting,
 * remote onboarding config, auth, and a logger chosen by first launch. When the view model is
 * ready, the fragment binds its events and refreshes the options menu on shareEnabled changes;
 * when the content binding is ready, it rebuilds the target list on each emission. Navigation,
 * toasts, dialogs, sharing and URL opening follow view model callbacks.
 */
package me.dravomex.challenge.status

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import analytics.core.CompositeAnalyticsService
import app.core2.AppContextHolder
import app.core2.AppState
import com.safedk.android.utils.Logger
import config.OnboardingConfig
import app.databinding.ChallengeStatusBinding
import app.databinding.ChallengeStatusContentBinding
import app.databinding.ItemChallengeTargetBinding
import dev.icerock.moko.mvvm.utils.bind as a
import app.raid3.BrideNorUtilsKt.getIntValue
import app.logging.LogDispatcher
import me.dravomex.auth.AuthModule
import me.dravomex.challenge.ChallengeAnalytics
import me.dravomex.challenge.ChallengeModule
import me.dravomex.challenge.claim.ChallengeStatusViewModel
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.pokemate.R
import app.viewmodel.ScopedViewModel
import app.ui.ToAuthDirections
import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import app.icons.DrawableIds
import app.ui2.BaseStatefulDataSheetFragment
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc as FormattedTextDesc
import dev.icerock.moko.resources.desc.StringDesc as TextDesc
import me.dravomex.extensions.resolve
import analytics2.FlurryAnalytics
import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbarDefault
import app.ui.common.showDialog
import app.ui.common.showToast

class ChallengeStatusFragment : BaseStatefulDataSheetFragment<ChallengeStatusViewModel, ChallengeStatusBinding, ChallengeStatusContentBinding>(),
    ChallengeStatusViewModel.ViewEvents {

    private val layoutResId = R.layout.fragment_challenge_status
    private val contentLayoutResId = R.layout.fragment_challenge_status_content
    private val viewModelClass = ChallengeStatusViewModel::class.java

    override fun getLayoutId(): Int = layoutResId

    override fun getContentLayoutId(): Int = contentLayoutResId

    override fun getViewModelClass(): Class<ChallengeStatusViewModel> = viewModelClass

    override fun createViewModel(): ScopedViewModel {
        val challengeManager = ChallengeModule.challengeManager
        return ChallengeStatusViewModel(
            challengeManager,
            ChallengeAnalytics(
                CompositeAnalyticsService(
                    listOf(
                        MPFirebaseMultiPlatformModule.analytics,
                        FlurryAnalytics()
                    )
                )
            ),
            LocaleInfo(),
            AndroidDateFormatter(AppContextHolder.context),
            MPFirebaseMultiPlatformModule.crashlytics,
            OnboardingConfig(MPFirebaseMultiPlatformModule.remoteConfig, 1),
            AuthModule.authManager,
            if (AppState.isFirstLaunch) {
                // On first launch the dispatcher wraps the Android logger plus a nested
                // Crashlytics dispatcher; otherwise it wraps only the Crashlytics dispatcher.
                LogDispatcher(AndroidLogger(), LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics)
            }
        )
    }

    /**
     * Binding events with the fragment as both lifecycle owner and listener routes the view
     * model's calls to the ViewEvents overrides below; invalidating the menu makes
     * onPrepareOptionsMenu re-read shareEnabled.
     */
    override fun onViewModelReady() {
        // Event handler setup
        viewModel.events.bind(this, this)

        // Observers
        viewModel.shareEnabled.a(this) { activity?.invalidateOptionsMenu() }
    }

    override fun onContentBindingReady() {
        // Each emission clears llTargets and inflates one attached item binding per entry;
        // executePendingBindings applies the item's view model immediately rather than on the next
        // frame. A null list leaves the container empty.
        viewModel.targetItems.a(this) { list ->
            contentBinding.llTargets.removeAllViews()
            list?.forEach {
                val listBinding =
                    ItemChallengeTargetBinding.inflate(layoutInflater, contentBinding.llTargets, true)
                listBinding.viewModel = it
                listBinding.executePendingBindings()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.observableResponse.subscribe(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_challenge, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home navigates up and share is handled by the view model; both report the event as
        // consumed, while any other item goes to the superclass.
        when(item.itemId) {
            android.R.id.home -> findNavController().navigateUp()
            R.id.action_share -> {
                viewModel.onShareActionClicked()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The drawable cannot be loaded without a context, so a detached fragment leaves the menu
        // as inflated.
        val ctx = context ?: return
        menu.findItem(R.id.action_share)?.apply {
            icon = ContextCompat.getDrawable(ctx, getIntValue(DrawableIds.shareIcon))
            // Visibility reflects shareEnabled at the moment the menu is prepared, which is why
            // shareEnabled changes invalidate the menu.
            isVisible = viewModel.shareEnabled.value
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.headerLayout.toolbar
        setupToolbarDefault(toolbar)
    }

    override fun onRewardClaimed() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun onRedeemFinished() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_verify_profile))
    }

    override fun showMessage(message: TextDesc) {
        // When there is no context, the message is silently dropped.
        showToast(message, context ?: return)
    }

    override fun showDialog(dialog: DialogDefinition) {
        showDialog(dialog, context ?: return)
    }

    override fun shareText(message: TextDesc) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The return inside apply exits shareText itself, so with no context no chooser is
            // started.
            putExtra(Intent.EXTRA_TEXT, (message as FormattedTextDesc).resolve(context ?: return))
            type = "text/plain"
        }
        // A chooser with a null title lets the user pick the receiving app each time.
        val shareIntent = Intent.createChooser(sendIntent, null)
        safeStartActivity(this, shareIntent)

    }

    override fun openShareUrl(url: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        safeStartActivity(this, shareIntent)
    }

    override fun openUrl(url: String) {
        // Hands the parsed URL to whichever app handles ACTION_VIEW for it.
        safeStartActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun safeStartActivity(fragment: Fragment, intent: Intent?){
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
            if(intent==null)
                return;
            fragment.startActivity(intent);
        }
    }
}
