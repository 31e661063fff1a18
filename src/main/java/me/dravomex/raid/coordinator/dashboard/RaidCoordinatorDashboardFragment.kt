/*
 * The fragment hosts the raid dashboard screen. It embeds the chat fragment for the room id in its
 * arguments and builds its view model from the same id. Nearly every chat, guest-state,
 * host-state, kick and bottom-sheet callback is forwarded to the parent fragment's Listener, and
 * does nothing when the parent does not implement it. When the view model publishes a new state
 * view model, the fragment swaps its room subscription, binds that state's events and rebuilds the
 * late-guest rows. Between attach and destroy it listens to app-wide activity callbacks: any
 * activity pause schedules pauseDelayRunnable after one second, and an activity being created,
 * started or resumed cancels it.
 */
package me.dravomex.raid.coordinator.dashboard

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import alert.support.DialogDefinition
import app.databinding.ItemLateGuestBinding
import app.databinding.RaidCoordinatorDashboardBinding2
import app.raid.navigation.ToSolvaTixDirections
import app.ui.common.navigateFragmentSafely
import dev.icerock.moko.mvvm.utils.bind
import app.logging2.ErrorReporter
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.network.model.CounterInformation
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.network.model.BrideNorMessageItem
import me.dravomex.network.model.SomethingWentWrongOption
import me.dravomex.raid.RaidModule
import me.dravomex.raid.coordinator.KickLayerViewModel
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo
import me.pokemate.R
import app.observable.Disposable
import runnables.PauseDelayRunnable
import text.DisplayText
import text.ResourceDisplayText
import me.dravomex.extensions.resolve
import me.dravomex.raid.coordinator.dashboard.DashboardBindingFragment as BaseBindingFragment
import app.viewmodel.ScopedViewModel

class RaidCoordinatorDashboardFragment : BaseBindingFragment<RaidCoordinatorDashboardViewModel, RaidCoordinatorDashboardBinding2>(),
    Application.ActivityLifecycleCallbacks,
    RaidCoordinatorDashboardChatViewModel.ChatEvents,
    RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents,
    KickLayerViewModel.Listener,
    GuestHostStateSomethingWentWrongBottomSheet.Listener,
    RaidCoordinatorDashboardHostStateViewModel.HostStateListener {

    override val layoutId = R.layout.fragment_raid_coordinator_dashboard
    override val viewModelClass: Class<RaidCoordinatorDashboardViewModel> = RaidCoordinatorDashboardViewModel::class.java

    /**
     * Holds the room subscription of the current state view model. It is closed and replaced
     * whenever a new state arrives, so only one state's room responses reach this fragment at a
     * time.
     */
    var subscription: Disposable? = null
    val crashlytics: ErrorReporter by lazy { MPFirebaseMultiPlatformModule.crashlytics }
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Created once per fragment so that removeCallbacks can match the exact Runnable instance that
     * postDelayed queued.
     */
    val pauseDelayRunnable: Runnable = PauseDelayRunnable(this)
    /**
     * Looked up again on every access rather than cached. It is null when there is no parent
     * fragment or the parent does not implement Listener, which turns every forwarded callback
     * into a no-op.
     */
    val listener: Listener?
        get() = parentFragment as? Listener

    /**
     * The method names here do not always match their callers: kickMember and onKick both end in
     * onProfileOpened, openUrl ends in onUserNameClicked, and onLeaveRequested ends in
     * onDetailsRequested.
     */
    interface Listener {
        fun onRatingReceived(rating: SanitizedBrideNorRatingInfo)
        fun onMessageAction(action: DisplayText?, arguments: DisplayText)
        fun onMessageClicked(text: DisplayText?)
        fun onChatEvent(event: DialogDefinition?)
        fun onUserNameClicked(event: String?)
        fun onDetailsRequested()
        fun onCountChanged(count: Int)
        fun onProfileClicked(user: BrideNorMemberItem)
        fun onRatingDismissed()
        fun onDismissRequested()
        fun onProfileOpened(profile: BrideNorMemberItem)
        fun onRoomLeft()
        fun onKickRequested()
        fun onCounterUpdated(information: CounterInformation)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the view model is asked to refresh after
        // each return to the foreground.
        viewModel.refresh()
    }

    override fun onOptionChosen(option: SomethingWentWrongOption) {
        // Routed to whichever state view model is current; if none has been set yet, the chosen
        // option is dropped.
        viewModel.stateViewModelData.value?.onSomethingWentWrongOptionSelected(option)
    }

    /**
     * Message menu and translation requests from the chat are deliberately ignored in this
     * fragment.
     */
    override fun showMessageMenu(message: BrideNorMessageItem, translationVisible: Boolean, translationEnabled: Boolean) = Unit

    override fun showMessageTranslated(message: BrideNorMessageItem) = Unit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.observableResponse.subscribe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses replace rather than add, so a recreated view does not stack a second chat fragment
        // in vgChatContainer. The chat receives the same raid_room_id this fragment was given.
        with(childFragmentManager.beginTransaction()) {
            // requireArguments throws if the fragment has no arguments, and getInt yields 0 when
            // the key is missing.
            val brideNorId = requireArguments().getInt("raid_room_id")
            replace(R.id.vgChatContainer, RaidCoordinatorDashboardChatFragment().apply {
                arguments = bundleOf("raid_room_id" to brideNorId)
            })
            commit()
        }
    }

    override fun onViewModelReady() {
        viewModel.eventsDispatcher.bind(this, this)
        viewModel.kickLayer.events.bind(this, this)
        // Runs each time the state view model changes. The old subscription is closed before the
        // new one is opened, so two states never deliver room responses here at once.
        viewModel.stateViewModelData.bind(this) { viewModel ->
            subscription?.close()
            subscription = viewModel?.roomResponse?.subscribe(this)
            bindSettingUpButtons(viewModel)
            // Guest and host states expose their events under different property names; any other
            // type, or null, gets no extra event binding.
            when (viewModel) {
                is RaidCoordinatorDashboardGuestStateViewModel -> viewModel.eventsDispatcher.bind(this, this)
                is RaidCoordinatorDashboardHostStateViewModel -> viewModel.events.bind(this, this)
            }
            viewModel?.flag?.value
            // Each emission clears the container and inflates one item_late_guest row per entry,
            // so the rows always mirror the latest list; null data leaves the container empty.
            viewModel?.pendingData?.bind(this@RaidCoordinatorDashboardFragment) { data ->
                binding.contentBinding.lateGuestContainer.run {
                    removeAllViews()
                    data?.forEach {
                        // The row is inflated with no parent and attachToRoot false, so the
                        // layout's root params are not applied; the explicit MATCH_PARENT width
                        // and WRAP_CONTENT height below supply them.
                        val itemBinding = DataBindingUtil.inflate<ItemLateGuestBinding>(layoutInflater, R.layout.item_late_guest, null, false)
                        itemBinding.setGuest(it)
                        // Without a lifecycle owner, LiveData-backed expressions in the row
                        // binding would not update.
                        itemBinding.lifecycleOwner = viewLifecycleOwner
                        binding.contentBinding.lateGuestContainer.addView(
                            itemBinding.root, LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onRatingDismissed() {
        listener?.onRatingDismissed()
    }

    override fun showSomethingWentWrongOptions(options: List<SomethingWentWrongOption>) {
        GuestHostStateSomethingWentWrongBottomSheet().also {
            // The options are copied into an ArrayList so that bundleOf stores them as a
            // Serializable value.
            it.arguments = bundleOf("option_list" to ArrayList(options))
        }.show(childFragmentManager, "bottom_sheet")
    }

    override fun onDestroy() {
        // Undoes the registration made in onAttach. A failure is reported rather than rethrown, so
        // super.onDestroy still runs.
        try {
            (requireContext().applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
        } catch (e: Throwable) {
            crashlytics.recordError(e)
        }
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        } catch (e: Exception) {
            crashlytics.recordError(e)
        }
    }

    // Runs one second after the app is paused unless an activity comes back first.
    override fun onActivityPaused(activity: Activity) {
        // Each pause posts another copy of the runnable, and a single removeCallbacks in the
        // created, started or resumed callbacks clears every pending copy.
        handler.postDelayed(pauseDelayRunnable, 1_000L)
    }

    override fun onActivityResumed(activity: Activity) {
        handler.removeCallbacks(pauseDelayRunnable)
    }

    override fun onActivityStarted(activity: Activity) {
        handler.removeCallbacks(pauseDelayRunnable)
    }

    override fun showEmptyState() {
        listener?.onDismissRequested()
    }

    override fun onRoomLeft() {
        listener?.onRoomLeft()
    }

    override fun onKick(profileItem: BrideNorMemberItem) {
        listener?.onProfileOpened(profileItem)
    }

    override fun showCloseRoomMessage() {
        listener?.onKickRequested()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        handler.removeCallbacks(pauseDelayRunnable)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun kickMember(user: BrideNorMemberItem) {
        listener?.onProfileOpened(user)
    }

    override fun showRatingScreen(rating: SanitizedBrideNorRatingInfo) {
        // Navigates from this fragment to the rating destination, whereas showRatingScreen2 hands
        // the rating to the parent instead.
        navigateFragmentSafely(ToSolvaTixDirections(rating))
    }

    override fun showRatingScreen2(rating: SanitizedBrideNorRatingInfo) {
        listener?.onRatingReceived(rating)
    }

    override fun copyToClipboard(arguments: DisplayText, subject: String) {
        // Returns without copying when the fragment is no longer attached to a context.
        val context = context ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText((arguments as ResourceDisplayText).resolve(context), subject))
    }

    override fun onMessageAction(action: DisplayText?, arguments: DisplayText) {
        listener?.onMessageAction(action, arguments)
    }

    override fun onCounterUpdated(information: CounterInformation) {
        listener?.onCounterUpdated(information)
    }

    override fun onLeaveRequested() {
        listener?.onDetailsRequested()
    }

    override fun onCountChanged(count: Int) {
        listener?.onCountChanged(count)
    }

    override fun openUrl(url: String) {
        listener?.onUserNameClicked(url)
    }

    override fun reportMember(user: BrideNorMemberItem) {
        listener?.onProfileClicked(user)
    }

    override fun showMessage(text: DisplayText) {
        listener?.onMessageClicked(text)
    }

    override fun showDialog(dialog: DialogDefinition) {
        listener?.onChatEvent(dialog)
    }

    override fun createViewModel(): ScopedViewModel {
        // Uses the same raid_room_id that onViewCreated passes to the chat fragment, so both work
        // on one room.
        return RaidModule.createRaidCoordinatorDashboardViewModel(requireArguments().getInt("raid_room_id"))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
