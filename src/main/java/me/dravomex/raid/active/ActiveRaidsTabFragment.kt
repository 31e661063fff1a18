/*
 * Hosts the active-raids tab. It builds ActiveRaidsTabViewModel with its dependencies, nests
 * ActiveRaidsFragment in a container, and turns view-model events into dialogs, navigation,
 * external intents and toasts. Control runs from the view model into this fragment through the
 * event interfaces it implements, and dialog buttons call back into the view model. Three
 * observables drive the options menu: each change invalidates the menu, and onPrepareOptionsMenu
 * then reads their current values. A floating-window service is started and bound from here, with
 * isServiceBound and floatingWindowService as shared state across onStart, onStop and the
 * auto-join methods.
 */
package me.dravomex.raid.active

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs

import ads.AdUnit2 as RewardedVideoConfig

import analytics.core.CompositeAnalyticsService

import app.core2.AppContextHolder as AppContext
import app.core2.AppState as BuildInfo

import app.ui.style.appName

import app.ui.common.navigateFragmentSafely
import app.ui.common.setupToolbar
import app.ui.common.showDialog

import app.databinding.ActiveRaidsTabBinding3
import app.databinding.BaseDescriptionBinding as DialogCoinRefundBinding
import app.databinding.DescriptionBinding2 as DialogDailyRewardedVideoBinding
import app.databinding.ImageTextViewBinding as DialogEliteRaidIntroductionBinding
import app.databinding.ActiveRaidsTabBinding as DialogRecapBinding
import app.databinding.ImageTextsBinding
import app.databinding.PlaceholderBinding
import app.databinding.ReceivedTipDialogBinding

import app.util.setMessageText
import app.util.setNegativeButtonText
import app.util.setNeutralButtonText as setNeutralButtonAction
import app.util.setNeutralButtonText
import app.util.setPositiveButtonText
import app.util.setTitleText

import app.binding.ActiveRaidsTabFragmentArgs
import app.coin.ui.ToDailyRewardDirections
import app.binding.ToEliteRaidsDirections
import app.binding.ToIapPromotionDirections
import app.binding.ToPromotedUsersDirections
import app.raid.navigation.ToSolvaTixDirections
import app.raid.navigation.ToRateHostDirections

import app.floating.FloatingWindowAnalytics

import app.raid3.BrideNorUtilsKt.getIntValue as drawableId

import analytics2.FlurryAnalytics as InternalAnalyticsService

import app.logging.LogDispatcher as AppLogger

import notification.permission.NotificationPermissionDialogHelper
import notification.permission.NotificationPermissionDialogViewModel

import alert.support.AndroidDateFormatter
import alert.support.AndroidLogger as ConsoleLogTarget
import alert.support.DialogDefinition
import alert.support.PackageChecker

import app.icons.DrawableIds
import app.icons.StringIds

import app.ads2.RewardedAdListener

import dev.icerock.moko.resources.desc.desc

import dev.icerock.moko.resources.desc.StringDesc as TextDesc

import app.ui2.BaseBindingFragment

import app.viewmodel.ScopedViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dev.icerock.moko.mvvm.utils.bindNotNull

import me.pokemate.R

import me.dravomex.ads.AdsModule
import me.dravomex.ads.RewardedVideoDialogFragment
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertDialogHelper
import me.dravomex.alert.AlertModule
import me.dravomex.alert.rating.RatingViewModel
import me.dravomex.auth.AuthModule
import me.dravomex.experiment.ExperimentModule
import me.dravomex.extensions.format
import me.dravomex.extensions.resolve
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.metadata.MetadataModule
import me.dravomex.permission.PermissionAnalytics
import me.dravomex.raid.RaidModule
import me.dravomex.raid.autojoin.Args as AutoJoinFloatingWindowArgs
import me.dravomex.userrating.UserRatingModule
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.dravomex.view.FloatingWindowService

/**
 * Implements the view model's ViewEvents, the rating view model's events and the rewarded-ad
 * listener. Each of these entry points either shows UI directly or forwards straight back to the
 * fragment's own view model.
 */
class ActiveRaidsTabFragment :
    BaseBindingFragment<ActiveRaidsTabViewModel, ActiveRaidsTabBinding3>(),
    ActiveRaidsTabViewModel.ViewEvents, RatingViewModel.RatingViewModelEvents, RewardedAdListener {

    companion object {
        const val DEFAULT_ZERO = 0

        // Request code used when asking for the "draw over other apps" permission
        private const val FLOATING_WINDOW_PERMISSION_REQUEST_CODE = 23
    }

    /**
     * Optional contract for the parent fragment. showFilter and showUpdatePrompt call it when the
     * parent implements it; otherwise they navigate on their own.
     */
    interface ParentFragmentCallbacks {
        fun goBack()
        fun goBackToRaids()
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_active_raids_tab
    override fun getViewModelClass(): Class<ActiveRaidsTabViewModel> = ActiveRaidsTabViewModel::class.java

    /**
     * Created only on first use, which is the first call to showRaidPromptRating.
     */
    private val alertDialogHelper by lazy { AlertDialogHelper() }

    /**
     * The arguments are read from the fragment's arguments when first accessed. displayToolbar
     * decides both whether the menu is enabled and whether the toolbar is shown.
     */
    private val navArgsLazy by navArgs<ActiveRaidsTabFragmentArgs>()

    /**
     * Set from the binder once the connection completes, and cleared on disconnect or after a
     * successful unbind. startAutoJoinFloatingWindow reads it to avoid binding twice, and
     * showBrideNorWelcome reads it to inspect the current floating window.
     */
    private var floatingWindowService: FloatingWindowService? = null
    /**
     * True from a bindService call until a successful unbind in onStop. onStop checks it so it
     * only unbinds a connection this fragment made.
     */
    private var isServiceBound = false
    /**
     * Holds the most recent recap dialog from showServerAlert, so that showAdDialog can dismiss
     * it. Each new call overwrites it.
     */
    private var alertDialog: AlertDialog? = null

    private val serviceConnection = object : ServiceConnection {
        // Assumes the binder is FloatingWindowService.LocalBinder. A null or different binder
        // makes the cast throw.
        override fun onServiceConnected(className: ComponentName, service: IBinder?) {
            this@ActiveRaidsTabFragment.floatingWindowService =
                (service as FloatingWindowService.LocalBinder).service
        }

        // Clears only the service reference; isServiceBound stays true. The binding is still
        // registered after a disconnect, so onStop still unbinds it.
        override fun onServiceDisconnected(className: ComponentName) {
            this@ActiveRaidsTabFragment.floatingWindowService = null
        }
    }

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being constructed, before it is created, as registerForActivityResult requires. Below API 33
     * there is no runtime notification permission, so the launcher is null and the later launch
     * call does nothing.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String>? =
        if (Build.VERSION.SDK_INT >= 33) {
            // These lambdas read viewModel only when invoked. The result arrives long after
            // construction, when the view model exists.
            val onPermissionGranted = {
                viewModel.permissionAnalytics.reportPermissionGranted(
                    PermissionAnalytics.Screen.ActiveRaids,
                    PermissionAnalytics.Permission.PushNotification
                )
            }
            val onPermissionDenied = {
                viewModel.permissionAnalytics.reportPermissionDenied(
                    PermissionAnalytics.Screen.ActiveRaids,
                    PermissionAnalytics.Permission.PushNotification
                )
            }
            val onPermissionBlocked = {
                viewModel.onPushPermissionBlocked()
            }
            // Maps the system result to three outcomes. A grant reports granted. A denial where
            // the rationale may still be shown reports denied, because the prompt can be asked
            // again. A denial with no rationale is treated as blocked. For example, a second
            // refusal typically leaves the rationale false, so onPushPermissionBlocked runs.
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                when {
                    isGranted -> onPermissionGranted()
                    shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS") -> onPermissionDenied()
                    else -> onPermissionBlocked()
                }
            }
        } else {
            null
        }

    /**
     * The arguments are positional and must follow the view-model constructor order. Each
     * analytics consumer gets its own new CompositeAnalyticsService that fans out to both Firebase
     * analytics and InternalAnalyticsService.
     */
    override fun createViewModel(): ScopedViewModel {
        return ActiveRaidsTabViewModel(
            AuthModule.authManager,
            AlertModule.alertManager,
            AlertModule.createAlertAnalytics(),
            UserRatingModule.createRemoteConfigStore(),
            CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, InternalAnalyticsService())),
            MPFirebaseMultiPlatformModule.crashlytics,
            FloatingWindowAnalytics(
                CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, InternalAnalyticsService()))
            ),
            if (BuildInfo.isDebug) {
                // In debug builds, logs go to the console target and also to a Crashlytics-backed
                // logger. In release builds only the Crashlytics logger is used.
                AppLogger(ConsoleLogTarget(), AppLogger(MPFirebaseMultiPlatformModule.crashlytics))
            } else {
                AppLogger(MPFirebaseMultiPlatformModule.crashlytics)
            },
            AlertModule.onboardingManager,
            MetadataModule.createTextHelper(),
            RaidModule.raidManager,
            RaidModule.bountyStorage,
            RaidModule.bountyConfig,
            PackageChecker(AppContext.context),
            AndroidDateFormatter(AppContext.context),
            RaidModule.raidConfig,
            ExperimentModule.experimentManager,
            AdsModule.createAdsAnalytics(),
            AlertModule.createRecapAnalytics(),
            PermissionAnalytics(
                CompositeAnalyticsService(listOf(MPFirebaseMultiPlatformModule.analytics, InternalAnalyticsService()))
            ),
            AlertModule.createPromotionHelper()
        )
    }

    //region Bindings

    override fun onViewModelReady() {
        // Binding the dispatcher with this fragment as lifecycle owner and listener is what routes
        // ViewEvents calls into the override methods below.
        this.viewModel.observableResponse.subscribe(this)
        this.viewModel.eventsDispatcher.bind(this, this)
        // bindNotNull ignores null values. Each non-null change invalidates the menu, so
        // onPrepareOptionsMenu runs again against the fresh values.
        this.viewModel.notificationPermissionObservable.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
        this.viewModel.autoJoinObservable.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
        this.viewModel._filterIcon.bindNotNull(this) {
            activity?.invalidateOptionsMenu()
        }
    }

    //endregion

    //region Options Menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so the filter and bounty items
        // exist only when the toolbar is displayed.
        if (this.navArgsLazy.displayToolbar) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_active_raids, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Resolves icons against the current context and skips everything when the fragment is
        // detached. The !! on _filterIcon throws if the menu is prepared before the view model has
        // set an icon.
        context?.let { context ->
            menu.findItem(R.id.action_filter)?.setIcon(ContextCompat.getDrawable(context, viewModel._filterIcon.value!!))
            // The new-bounty image is used only when autoJoinObservable is exactly true. False or
            // null both fall back to the plain bounty image.
            menu.findItem(R.id.action_bounty)?.setIcon(if (this.viewModel.autoJoinObservable.value == true) {
                ContextCompat.getDrawable(context, drawableId(DrawableIds.newBountyImage))
            } else {
                ContextCompat.getDrawable(context, drawableId(DrawableIds.bountyImage))
            })
            // The bounty item is visible only while notificationPermissionObservable is true. Null
            // hides it, just like false.
            menu.findItem(R.id.action_bounty)?.isVisible = this.viewModel.notificationPermissionObservable.value == true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the two handled items. Any other item, such as the toolbar's home
        // button, is passed to super, whose result is returned.
        when (item.itemId) {
            R.id.action_filter -> {
                viewModel.onFilterButtonClicked()
            }
            R.id.action_bounty -> {
                viewModel.onBountyButtonClicked()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    //endregion

    //region API

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 23 comes back from the overlay-settings screen opened in
        // startAutoJoinFloatingWindow. resultCode is not used; the grant is read from
        // Settings.canDrawOverlays instead. Below API 23 the branch always reports granted.
        if (requestCode == FLOATING_WINDOW_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
                viewModel.onFloatingWindowPermissionDenied()
            } else {
                viewModel.onFloatingWindowPermissionGranted()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so alerts are re-evaluated whenever the user returns from another
        // screen, dialog or settings page.
        viewModel.checkAlerts()
    }

    //endregion

    //region Service binding

    override fun onStart() {
        super.onStart()
        // Binds only to a service that is already running. The flags omit BIND_AUTO_CREATE, so
        // this bind never creates the service, and BIND_WAIVE_PRIORITY keeps the binding from
        // raising the service's priority.
        if (FloatingWindowService.isServiceRunning(requireContext())) {
            this.requireContext().bindService(Intent(requireContext(), FloatingWindowService::class.java), this.serviceConnection, Context.BIND_WAIVE_PRIORITY)
            this.isServiceBound = true
        }
    }

    override fun onStop() {
        // Unbinds only if this fragment bound earlier, even if the service has since stopped. A failed unbind
        // is sent to Crashlytics instead of crashing onStop, and the bound flag and service
        // reference are then left as they were.
        if (isServiceBound) {
            try {
                this.requireContext().unbindService(this.serviceConnection)
                this.isServiceBound = false
                this.floatingWindowService = null
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        super.onStop()
    }

    /**
     * Returns silently when detached. On API 23+ without overlay permission it only shows a dialog
     * that opens the settings page; the outcome then arrives in onActivityResult, and the service
     * is not started on that path.
     */
    override fun startAutoJoinFloatingWindow(isEnabled: Boolean) {
        val context = this.context ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            AlertDialog.Builder(context)
                .setTitleText(StringIds.title_auto_join_permission.desc())
                .setMessageText(StringIds.message_auto_join_permission.format(StringIds.appName().desc()))
                .setPositiveButtonText(StringIds.open_settings.desc()) {
                    // The package URI opens the overlay setting for this app directly, rather than
                    // the full list of apps.
                    this.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}")), FLOATING_WINDOW_PERMISSION_REQUEST_CODE)
                }.show()
        } else {
            // Builds the service intent with the window title, the auto-join arguments carrying
            // isEnabled, and an integer option.
            val intent = FloatingWindowService.createIntent(
                context,
                "auto_join_background",
                AutoJoinFloatingWindowArgs(isEnabled),
                2
            )
            // From API 26 a background start must be a foreground-service start, which obliges the
            // service to promote itself to the foreground shortly after starting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            // Binds only when no service reference is held yet, so a second start does not add a
            // second binding. The title "auto_join_background" must match the check in
            // showBrideNorWelcome.
            if (this.floatingWindowService == null) {
                // Reuses the same intent for the bind. The service was started just above, so the
                // missing BIND_AUTO_CREATE flag does not matter here.
                context.bindService(intent, this.serviceConnection, Context.BIND_WAIVE_PRIORITY)
                this.isServiceBound = true
            }
            // Reported only when the service is actually started, never on the permission-dialog
            // path.
            viewModel.featureFlags.reportStarted()
        }
    }

    //endregion

    //region Navigation

    override fun showFilter() {
        // A parent implementing ParentFragmentCallbacks handles this through goBack. Otherwise the
        // fragment navigates itself with fixed boolean arguments.
        val parent = this.parentFragment
        if (parent is ParentFragmentCallbacks) {
            parent.goBack()
        } else {
            navigateFragmentSafely(ToEliteRaidsDirections(true, false))
        }
    }

    override fun showRaidDialog(
        title: TextDesc,
        subtitle: TextDesc,
        note: TextDesc,
        actionText: TextDesc
    ) {
        // Like most dialog methods here, it does nothing when the fragment has no context. The
        // four texts are resolved into the inflated layout, and OK only closes the dialog.
        context?.also { context ->
            ReceivedTipDialogBinding.inflate(LayoutInflater.from(context)).apply {
                lifecycleOwner = this@ActiveRaidsTabFragment
                tvTitle.text = title.resolve(context)
                tvRaidName.text = subtitle.resolve(context)
                tvDateTime.text = note.resolve(context)
                tvCoinAmount.text = actionText.resolve(context)
                AlertDialog.Builder(context)
                    .setView(this.root)
                    .setPositiveButtonText(StringIds.ok.desc()) {}
                    .show()
            }
        }
    }

    /**
     * Passes the alert itself as the navigation argument.
     */
    override fun showIapPromotion(alert: Alert.IapPromotion) {
        navigateFragmentSafely(ToIapPromotionDirections(alert))
    }

    /**
     * On API 33+, if a rationale should be shown, the app's own explanation screen is opened.
     * Otherwise the request is logged and the system prompt is launched, and its result lands in
     * the launcher callback above. On a first request the rationale is false, so the system prompt
     * appears directly. Below 33, the fallback view model drives an in-app dialog.
     */
    override fun showNotificationPermissionDialog(fallbackViewModel: NotificationPermissionDialogViewModel) {
        if (Build.VERSION.SDK_INT >= 33) {
            if (this.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_notification_permission))
            } else {
                viewModel.permissionAnalytics.reportPermissionRequested(
                    PermissionAnalytics.Screen.ActiveRaids,
                    PermissionAnalytics.Permission.PushNotification
                )
                this.notificationPermissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
            }
        } else {
            this.context?.also { context ->
                NotificationPermissionDialogHelper.show(context, this.viewLifecycleOwner, fallbackViewModel)
            }
        }
    }

    /**
     * message becomes the positive button label. okCallback may be null, in which case that button
     * just closes the dialog.
     */
    override fun showRaidConfirmation(
        title: TextDesc,
        subtitle: TextDesc,
        message: TextDesc,
        okCallback: (() -> Unit)?
    ) {
        context?.also { context ->
            val binding = ImageTextsBinding.inflate(LayoutInflater.from(context)).apply {
                lifecycleOwner = this@ActiveRaidsTabFragment
                this.title.text = title.resolve(context)
                this.subtitle.text = subtitle.resolve(context)
            }
            AlertDialog.Builder(context)
                .setView(binding.root)
                .setPositiveButtonText(message, okCallback)
                .setNeutralButtonText(StringIds.close.desc())
                .show()
        }
    }

    override fun showBrideNorDialog(
        title: TextDesc?,
        subtitle: TextDesc,
        buttonTitle: TextDesc,
        okCallback: (() -> Unit)?,
        tag: String?,
        alertCount: Int?
    ) {
        // A null title leaves the dialog untitled. When a tag is given, the alert is recorded as
        // shown right after show(), whichever button is later pressed. The alert manager hears
        // about it only if alertCount is also present.
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(title?.resolve(context))
                setMessage(subtitle.resolve(context))
                setPositiveButton(buttonTitle.resolve(context)) { _, _ -> okCallback?.invoke() }
            }.show()
            if (tag != null) {
                viewModel.tracker.markServerAlertShown(tag)
                if (alertCount != null) viewModel.alertManager.notifyAlertShown(tag, alertCount)
            }
        }
    }

    override fun dismissAutoJoinScreen() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_user_coin))
    }

    override fun hideRaidDialog() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_auto_join))
    }

    override fun showLocationRequest() {
        // The binding follows the view lifecycle. The positive button hands off to the view model,
        // and Close only dismisses.
        context?.also { context ->
            val binding = DialogEliteRaidIntroductionBinding.inflate(LayoutInflater.from(context)).apply {
                lifecycleOwner = this@ActiveRaidsTabFragment.viewLifecycleOwner
            }
            AlertDialog.Builder(context)
                .setPositiveButtonText(StringIds.explore_elite_raids.desc()) { viewModel.onExploreEliteRaidsButtonClicked() }
                .setNegativeButtonText(StringIds.close.desc()) {}
                .setView(binding.root)
                .show()
        }
    }

    override fun showCreateBrideNorDisplayScreen() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_create_raid_room))
    }

    /**
     * The layout receives the view model, so its bindings read and call it directly. The dialog is
     * kept in alertDialog for showAdDialog to dismiss.
     */
    override fun showServerAlert() {
        context?.also { context ->
            val binding = DialogRecapBinding.inflate(LayoutInflater.from(context)).apply {
                viewModel = this@ActiveRaidsTabFragment.viewModel
                lifecycleOwner = this@ActiveRaidsTabFragment.viewLifecycleOwner
            }
            this.alertDialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .show()
        }
    }

    /**
     * The provider is scoped to this fragment, so the factory runs only the first time. Later
     * calls get the cached RatingViewModel and bind its events to this fragment again. The factory
     * ignores modelClass and always returns the rating view model.
     */
    override fun showRaidRatingPrompt() {
        val ratingViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AlertModule.createRatingViewModel() as T
        }).get(RatingViewModel::class.java)
        ratingViewModel.events.bind(this, this)
        alertDialogHelper.showRatingAlert(requireActivity(), this, ratingViewModel)
    }

    /**
     * Each rating screen receives the sanitized rating info as its only navigation argument.
     */
    override fun showBrideNorRating(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        navigateFragmentSafely(ToRateHostDirections(brideNorRatingInfo))
    }

    override fun showBrideNorRatingDialog(brideNorRatingInfo: SanitizedBrideNorRatingInfo) {
        navigateFragmentSafely(ToSolvaTixDirections(brideNorRatingInfo))
    }

    /**
     * Mirrors showFilter: a callback parent returns to the raids, and otherwise the fragment
     * navigates itself.
     */
    override fun showUpdatePrompt() {
        val parent = this.parentFragment
        if (parent is ParentFragmentCallbacks) {
            parent.goBackToRaids()
        } else {
            navigateFragmentSafely(ToPromotedUsersDirections(true, false))
        }
    }

    override fun showPermissionDialog(viewModel: NotificationPermissionDialogViewModel) {
        this.context?.also { context ->
            NotificationPermissionDialogHelper.show(context, this.viewLifecycleOwner, viewModel)
        }
    }

    /**
     * If the service is running and its current floating fragment has the auto-join title, the
     * existing window is expanded instead of showing the prompt. A null service reference, for
     * example before the binding completes, yields a null title and falls through to the dialog.
     * requireContext throws when detached.
     */
    override fun showBrideNorWelcome() {
        if (FloatingWindowService.isServiceRunning(requireContext())) {
            val currentWindowTitle = this.floatingWindowService?.fragmentController?.currentFragment?.value?.title
            if (currentWindowTitle == "auto_join_background") {
                this.floatingWindowService?.expand()
                return
            }
        }
        val context = requireContext()
        AlertDialog.Builder(context)
            .setIcon(drawableId(DrawableIds.autoJoinImage))
            .setTitleText(StringIds.title_auto_join.desc())
            .setMessageText(StringIds.message_title_auto_join.desc())
            .setPositiveButton(StringIds.action_auto_join.desc().resolve(context)) { _, _ ->
                viewModel.onAutoJoinAlertConfirmed()
            }
            .setNeutralButton(StringIds.remind_me_later.desc().resolve(context)) { _, _ ->
                viewModel.onAutoJoinAlertPostponed()
            }
            .show()
    }

    override fun showAutoJoinPrompt() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_active_raids_filter))
    }

    override fun showLocationPermission() {
        // The positive button goes to the view model, and the negative button only closes the
        // dialog.
        context?.also { context ->
            val binding = PlaceholderBinding.inflate(LayoutInflater.from(context)).apply {
                lifecycleOwner = this@ActiveRaidsTabFragment.viewLifecycleOwner
            }
            AlertDialog.Builder(
                context
            ).setPositiveButtonText(StringIds.vivillon_introduction_confirm.desc()) { viewModel.onVivillonPositiveButtonClicked() }
                .setNegativeButtonText(
                    StringIds.not_now.desc()
                ) {}.setView(binding.root).show()
        }
    }

    override fun showPromotion() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_coupon_list))
    }

    /**
     * Tries the app's own URI scheme with the index first. If no activity handles it, a web
     * address with the same index is opened instead.
     */
    override fun showTabIndex(index: Int) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("raidapp://user/$index")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://raidapp.example/user/${index}")
                )
            )
        }
    }

    override fun showHelp() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_bounty))
    }

    /**
     * Opens any URI with ACTION_VIEW. If nothing can handle it, ActivityNotFoundException
     * propagates to the caller.
     */
    fun presentIntent(url: String) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(url)
            )
        )
    }

    /**
     * okCallback is bound to the refund-confirm button; OK only closes the dialog.
     */
    override fun showConfirmDialog(title: TextDesc, okCallback: () -> Unit) {
        this.context?.also { context ->
            val binding = DialogCoinRefundBinding.inflate(LayoutInflater.from(context)).apply {
                lifecycleOwner = this@ActiveRaidsTabFragment
                textView.text = title.resolve(context)
            }
            AlertDialog.Builder(context)
                .setView(binding.root)
                .setPositiveButtonText(StringIds.coin_refund_confirm.desc(), okCallback)
                .setNeutralButtonText(StringIds.ok.desc())
                .show()
        }
    }

    /**
     * Three outcomes are possible. Watch hands off to the view model. Opt-out sets the opt-out
     * flag in alertPreferences and logs the event. Not now only logs a dismissal, so the reminder
     * can appear again.
     */
    override fun showRaidNotice(message: TextDesc) {
        this.context?.also { context ->
            val binding = DialogDailyRewardedVideoBinding.inflate(LayoutInflater.from(context)).apply {
                lifecycleOwner = this@ActiveRaidsTabFragment
                messageText.text = message.resolve(context)
            }
            AlertDialog.Builder(context)
                .setView(binding.root)
                .setPositiveButtonText(StringIds.create_room_agree.desc()) {
                    viewModel.onWatchDailyRewardedVideoClicked()
                }
                .setNegativeButtonText(StringIds.rewarded_video_opt_out.desc()) {
                    val settings = viewModel.alertManager.alertPreferences
                    settings.isRewardedVideoAlertOptedOut = true
                    viewModel.tracker.analytics.logEvent("pt_rewarded_video_reminder_opted_out")
                }
                .setNeutralButtonAction(StringIds.not_now.desc()) {
                    viewModel.tracker.analytics.logEvent("pt_rewarded_video_reminder_dismissed")
                }
                .show()
        }
    }

    override fun setAutoJoinEnabled(enabled: Boolean) {
        navigateFragmentSafely(ToDailyRewardDirections(true, enabled))
    }

    /**
     * Skips the dialog when detached; otherwise the definition is rendered by the shared
     * showDialog helper.
     */
    override fun onPromotionSelected(dialogDefinition: DialogDefinition) {
        val context = this.context ?: return
        showDialog(dialogDefinition, context)
    }

    /**
     * The config travels in the arguments under the key "config". bundleOf throws for value types
     * a Bundle cannot hold. Showing through childFragmentManager ties the dialog to this
     * fragment's lifecycle.
     */
    override fun showRaidDetails(config: RewardedVideoConfig) {
        val fragment = RewardedVideoDialogFragment()
        fragment.arguments = bundleOf("config" to config)
        fragment.show(childFragmentManager, "rewarded_video")
    }

    /**
     * The ad callbacks forward unchanged to the view model, which decides what follows.
     */
    override fun onAdLoaded(): Unit = viewModel.onAdLoaded()
    override fun onAdDismissed(): Unit = viewModel.onAdDismissed()
    override fun onAdFailed(): Unit = viewModel.onAdFailed()
    override fun onUserEarnedReward(): Unit = viewModel.onUserEarnedReward()
    /**
     * Dismisses the recap dialog from showServerAlert, if one was shown. Otherwise it is a no-op
     * returning Unit.
     */
    override fun showAdDialog(): Unit = alertDialog?.dismiss() ?: Unit

    /**
     * Shows the create-room prompt with accept, ignore and disable outcomes, each reported to the
     * view model.
     */
    override fun dismissDialog() {
        context?.also { context ->
            AlertDialog.Builder(context)
                .setTitle(StringIds.create_room_title.desc().resolve(context))
                .setMessage(StringIds.create_room_content.desc().resolve(context))
                .setPositiveButton(StringIds.create_room_agree.desc().resolve(context)) { _, _ ->
                    viewModel.onCreateBrideNorAlertAccepted()
                }
                .setNegativeButton(StringIds.create_room_ignore.desc().resolve(context)) { _, _ ->
                    viewModel.onCreateBrideNorAlertIgnored()
                }
                .setNeutralButton(StringIds.create_room_disable.desc().resolve(context)) { _, _ ->
                    viewModel.onCreateBrideNorAlertDisabled()
                }
                .show()
            // The shown event and the timestamp are recorded as soon as the dialog opens,
            // independent of the button chosen.
            viewModel.remoteConfig.logEventWithParams("pt_tutorial_dialog_shown", "value" to "create_raid_room")
            val onboardingManager = viewModel.onboardingAlertManager
            // Stores the onboarding clock's current time under the create-room key, so later
            // checks can tell when this prompt was last shown.
            onboardingManager.prefs.putLong("create_raid_room_alert_last_show", onboardingManager.clock.getCurrentTime())
        }
    }

    override fun showBrideNorTip() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_verify_profile))
    }

    /**
     * Uses requireContext, so unlike most dialogs here it throws when detached instead of
     * skipping. The neutral button only dismisses.
     */
    override fun showBrideNorTutorial() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setIcon(drawableId(DrawableIds.autoJoinImage))
            .setTitle(StringIds.raid_room_valid_dialog_title.desc().resolve(context))
            .setMessage(StringIds.raid_room_valid_dialog_message.format(StringIds.appName().desc()).resolve(context))
            .setPositiveButton(StringIds.raid_room_valid_dialog_agree.desc().resolve(context)) { _, _ ->
                viewModel.onBrideNorValidDialogConfirmed()
            }
            .setNeutralButton(StringIds.ok.desc().resolve(context)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Tries the store app's URI scheme first. If no store app handles it, presentIntent throws
     * ActivityNotFoundException and the fallback URL is opened instead.
     */
    override fun submitFeedback(packageName: String, fallbackUrl: String) {
        try {
            presentIntent("market://details?id=$packageName")
        } catch (e: ActivityNotFoundException) {
            presentIntent(fallbackUrl)
        }
    }

    override fun hideProgress() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_recap))
    }

    /**
     * Opens a fixed store listing in the store app, falling back to the web listing when no store
     * app handles the first intent.
     */
    override fun showError() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.raidapp")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.raidapp")
                )
            )
        }
    }

    /**
     * Resolves the text and shows a long toast; nothing happens when detached.
     */
    override fun showMessage(message: TextDesc) {
        this.context?.also { Toast.makeText(it, message.resolve(it), Toast.LENGTH_LONG).show() }
    }

    /**
     * The view model's auto-join screen event; DispatchAutoJoinDisplayScreenAction raises the same
     * screen through hideRaidDialog.
     */
    override fun showAutoJoinDisplayScreen() = hideRaidDialog()

    /**
     * The message string is used as the URI to open.
     */
    override fun onPromotionMessage(message: String) = presentIntent(message)

    //endregion

    //region Views setup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the toolbar is shown, it is set up and the activity title is set to the tab name.
        // Otherwise the toolbar is removed from the layout with GONE.
        super.onViewCreated(view, savedInstanceState)
        if (this.navArgsLazy.displayToolbar) {
            setupToolbar(this.binding.bottomBar.toolbar, false)
            activity?.title = StringIds.tab_active_raids.desc().resolve(requireContext())
        } else {
            this.binding.bottomBar.toolbar.visibility = View.GONE
        }
        // After recreation the fragment manager restores the child fragment itself. Checking the
        // container first keeps a second ActiveRaidsFragment from replacing the restored one.
        if (childFragmentManager.findFragmentById(R.id.vgContainer) == null) {
            this.childFragmentManager.beginTransaction().replace(
                R.id.vgContainer, ActiveRaidsFragment()
            ).commit()
        }
    }

    //endregion
}
