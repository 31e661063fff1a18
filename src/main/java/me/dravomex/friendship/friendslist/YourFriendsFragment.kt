package me.dravomex.friendship.friendslist

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.ConcatAdapter
import alert.support.AndroidDateFormatter
import alert.support.DialogDefinition
import alert.support.LocaleInfo
import alert.support.SelectorDefinition
import app.databinding.RecyclerListBinding as RecyclerBinding
import app.databinding.StatefulDataBinding
import app.core2.AppContextHolder
import app.friendship3.ToCreateFriendshipTracker
import app.friendship3.ToUpdateTrackerScreenshotSelector
import app.friendship4.UpdateFriendshipTrackerParams
import androidx.navigation.fragment.findNavController
import app.icons.StringIds
import app.logging.LogDispatcher
import app.ui.ToAuthDirections
import app.ui.ToProfileDirections
import app.ui.common.navigateFragmentSafely
import app.ui.common.showDialog
import app.ui.common.showToast
import app.ui2.BaseStatefulDataSheetFragment
import app.ui2.BindingRecyclerAdapter
import app.ui2.TextListAdapter
import app.ui2.ToggleBindingListAdapter
import app.viewmodel.ScopedViewModel
import dev.icerock.moko.mvvm.utils.bind
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.app.ConfigModule
import me.dravomex.auth.AuthModule
import me.dravomex.extensions.subscribe
import me.dravomex.firebase.MPFirebaseMultiPlatformModule
import me.dravomex.friendship.FriendshipConfig
import me.dravomex.friendship.FriendshipModule
import me.dravomex.friendship.tracker.CreateFriendshipTrackerViewModel
import me.dravomex.metadata.MetadataModule
import me.dravomex.network.model.FriendshipTrackerInfo
import me.pokemate.R

/**
 * The friends page of the friendship tab: search bar, friendship trackers (active, waiting for a
 * response, pending), then all friends, each section shown as the view model's flags say.
 */
class YourFriendsFragment : BaseStatefulDataSheetFragment<YourFriendsListViewModel, StatefulDataBinding, RecyclerBinding>(),
    YourFriendsListViewModel.Events {

    /** Implemented by the hosting tab, which closes the friends page. */
    interface BackHandler {
        fun handleBack()
    }

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.bound_recycler_view_full_divider
    override fun getViewModelClass() = YourFriendsListViewModel::class.java

    private val searchAdapter by lazy { ToggleBindingListAdapter(this, R.layout.view_your_friends_searchbar, { viewModel }) }
    private val emptySearchAdapter by lazy { ToggleBindingListAdapter(this, R.layout.view_your_friends_empty_search_result, { viewModel }) }
    private val trackersTitleAdapter by lazy { ToggleBindingListAdapter(this, R.layout.item_friendship_tracker_header, { viewModel }) }
    private val trackersAdapter by lazy {
        BindingRecyclerAdapter(this, { R.layout.item_friendship_tracker }, viewModel.friendshipTrackerItemFactory)
    }
    private val waitingForResponseAdapter by lazy {
        BindingRecyclerAdapter(this, { R.layout.item_friendship_tracker_waiting_for_response }, viewModel.friendshipTrackerWaitingForResponseItemFactory)
    }
    private val pendingRequestAdapter by lazy {
        BindingRecyclerAdapter(this, { R.layout.item_friendship_tracker_pending_request }, viewModel.friendshipTrackerPendingRequestItemFactory)
    }
    private val friendsTitleAdapter by lazy { TextListAdapter() }
    private val friendsAdapter by lazy { BindingRecyclerAdapter(this, { R.layout.item_friend }, viewModel.friendItemFactory) }

    override fun createViewModel(): ScopedViewModel = YourFriendsListViewModel(
        AuthModule.authManager,
        FriendshipModule.friendshipManager,
        FriendshipConfig(MPFirebaseMultiPlatformModule.remoteConfig),
        MetadataModule.createTextHelper(),
        AndroidDateFormatter(AppContextHolder.context),
        LocaleInfo(),
        ConfigModule.featureFlags,
        FriendshipModule.createFriendshipAnalytics(),
        LogDispatcher(MPFirebaseMultiPlatformModule.crashlytics),
    )

    override fun onViewModelReady() {
        viewModel.observableResponse.subscribe(this)
        viewModel.events.bind(this, this)

        viewModel.displayFilterResultEmptyScreen.bind(this) { emptySearchAdapter.updateHasItems(it == true) }
        viewModel.displayFriendshipTrackersTitle.bind(this) { trackersTitleAdapter.updateHasItems(it == true) }
        viewModel.filteredFriendshipTrackers.bind(this) { trackersAdapter.submitList(it) }
        viewModel.filteredFriendshipTrackersWaitingForResponse.bind(this) { waitingForResponseAdapter.submitList(it) }
        viewModel.filteredFriendshipTrackersPendingRequest.bind(this) { pendingRequestAdapter.submitList(it) }
        viewModel.displayAllFriendsTitle.bind(this) { visible ->
            with(friendsTitleAdapter) {
                if (visible == true) TextListAdapter.Item(StringIds.yourFriends.desc()).let { item = it; submitList(listOf(it)) }
                else submitList(null)
            }
        }
        viewModel.filteredFriends.bind(this) { friendsAdapter.submitList(it) }
        // Taken once: a view made again (the pager) does not open the reply dialog a second time.
        arguments?.run { getString("collaborative_friendship_tracker_id")?.also { remove("collaborative_friendship_tracker_id") } }
            ?.let(viewModel::onFriendshipTrackerRequestOpened)
    }

    /**
     * Back from a tracker's screenshot update (UpdateTrackerScreenshotSelectorFragment hands its result to this entry
     * under the key it was opened with): the day read from the screenshot is recorded as the tracker's interaction day.
     */
    override fun onResume() {
        super.onResume()
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<UpdateFriendshipTrackerParams>(TRACKER_UPDATE)
            ?.let { viewModel.onUpdateCollaborativeInteractionsDoneClicked(it.info, it.isScreenshot, it.updatedInteractionDay) }
    }

    override fun onContentBindingReady() {
        contentBinding.recyclerView.adapter = ConcatAdapter(
            searchAdapter,
            emptySearchAdapter,
            trackersTitleAdapter,
            trackersAdapter,
            waitingForResponseAdapter,
            pendingRequestAdapter,
            friendsTitleAdapter,
            friendsAdapter,
        )
    }

    override fun startForResult(request: SelectorDefinition, onResult: (Parcelable) -> Unit) {
        // Nothing in the view model sends this.
    }

    override fun showFriendItemWithSource(
        friendshipId: String,
        headerTitle: StringDesc,
        headerSubtitle: StringDesc,
        primaryButton: StringDesc?,
        secondaryButton: StringDesc?,
        screenSourceName: String?
    ) {
        // Nothing in the view model sends this.
    }

    override fun openUserProfile(userId: Int) {
        navigateFragmentSafely(ToProfileDirections(userId))
    }

    override fun showToast(message: String) {
        val ctx = context ?: return
        showToast(message.desc(), ctx)
    }

    override fun navigateToLogin() {
        navigateFragmentSafely(ToAuthDirections(false))
    }

    override fun openCreateFriendshipTracker(source: CreateFriendshipTrackerViewModel.Source) {
        navigateFragmentSafely(ToCreateFriendshipTracker(source))
    }

    /** Lists the days 1..day; the one picked is passed back with the tracker. */
    override fun showDaySelector(
        day: Int?,
        plan: FriendshipTrackerInfo,
        onAnswered: (FriendshipTrackerInfo, Int?) -> Unit,
        onBadgedCancelled: ((FriendshipTrackerInfo, Int?, () -> Unit) -> Unit)?,
    ) {
        val ctx = context ?: return
        val days = (1..(day ?: 1)).toList()
        AlertDialog.Builder(ctx)
            .setItems(days.map { it.toString() }.toTypedArray()) { _, which -> onAnswered(plan, days[which]) }
            .show()
    }

    override fun setTrackerInteraction(
        isLoading: Boolean,
        enabled: Boolean,
        plan: FriendshipTrackerInfo,
        onAnswered: (FriendshipTrackerInfo) -> Unit,
        onBadgedCancelled: (FriendshipTrackerInfo, Boolean) -> Unit,
    ) {
        // Nothing in the view model sends this.
    }

    /** Empty list: find trainers to befriend. */
    override fun showEmptyState() {
        navigateFragmentSafely(ActionOnlyNavDirections(R.id.to_search_trainers))
    }

    override fun onTrackerClicked(tracker: FriendshipTrackerInfo) {
        navigateFragmentSafely(ToCreateFriendshipTracker(CreateFriendshipTrackerViewModel.Source.Upgrade(tracker)))
    }

    override fun showFriendshipTrackerMenu(definition: DialogDefinition) {
        val ctx = context ?: return
        showDialog(definition, ctx)
    }

    /** Every caller passes a message about a tracker request or interaction. */
    override fun showFriendProfile(userId: StringDesc) {
        val ctx = context ?: return
        showToast(userId, ctx)
    }

    override fun openFriendshipTrackerMenu(
        userId: StringDesc,
        trackerId: StringDesc,
        plan: FriendshipTrackerInfo,
        onSuccess: (FriendshipTrackerInfo) -> Unit,
    ) {
        showUpgradeOffer(userId, trackerId, plan, onSuccess)
    }

    /** A tracker whose plan is done (or can grow): the offer of the next plan, whose button starts the upgrade. */
    private fun showUpgradeOffer(title: StringDesc, message: StringDesc, tracker: FriendshipTrackerInfo, onUpgrade: (FriendshipTrackerInfo) -> Unit) {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setTitle(title.toString(ctx))
            .setMessage(message.toString(ctx))
            .setPositiveButton(R.string.trackerUpgradePlan) { _, _ -> onUpgrade(tracker) }
            .setNegativeButton(R.string.closeButton, null)
            .show()
    }

    /** The tracker tutorial page, in the browser. */
    override fun openHelp(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The interaction options of a tracker row: today's interaction, a chosen day, and (not for Lucky plans) a screenshot and the upgrade. */
    override fun showInteractionOptions(
        isLuckyPlan: Boolean,
        isCollaborative: Boolean,
        info: FriendshipTrackerInfo,
        infoDefinition: (FriendshipTrackerInfo) -> Unit,
        updateDefinition: (FriendshipTrackerInfo, Boolean) -> Unit,
    ) {
        val ctx = context ?: return
        val options = mutableListOf<Pair<Int, () -> Unit>>(
            R.string.trackerInteractedToday to { updateDefinition(info, false) },
            R.string.trackerChooseInteractionDay to { updateDefinition(info, true) },
        )
        if (!isLuckyPlan) options += R.string.trackerFromScreenshot to { infoDefinition(info) }
        // A plan that can grow offers its upgrade here too (the view model checks the plan and the offer).
        if (!isLuckyPlan && info.upgradeInfo != null) options += R.string.trackerUpgradePlan to { viewModel.onUpgradePlanClicked(info) }
        AlertDialog.Builder(ctx)
            .setTitle(info.user?.username)
            .setItems(options.map { getString(it.first) }.toTypedArray()) { _, which -> options[which].second() }
            .show()
    }

    override fun selectScreenshot(info: FriendshipTrackerInfo) {
        navigateFragmentSafely(ToUpdateTrackerScreenshotSelector(TRACKER_UPDATE, info))
    }

    /** A one-choice list of the definition's options; the one picked is handed back. */
    override fun <T : Parcelable> showSelector(definition: SelectorDefinition, onSelected: (T) -> Unit) {
        val ctx = context ?: return
        val options = definition.options
        AlertDialog.Builder(ctx)
            .setTitle(definition.title.toString(ctx))
            .setSingleChoiceItems(options.map { it.text.toString(ctx) }.toTypedArray(),
                options.indexOfFirst { it.value == definition.selectedOption }) { dialog, which ->
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                (options[which].value as T?)?.let(onSelected)
            }
            .show()
    }

    /** A tracker request sent to this trainer: what it asks, to approve or reject. */
    override fun showReplyDialog(
        id: String,
        title: StringDesc,
        subTitle: StringDesc,
        body: String,
        requestCost: StringDesc,
        requestDays: StringDesc,
    ) {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setTitle(title.toString(ctx))
            .setMessage(listOf(subTitle.toString(ctx), body, requestDays.toString(ctx), requestCost.toString(ctx))
                .filter { it.isNotEmpty() }.joinToString("\n"))
            .setPositiveButton(R.string.trackerRequestApprove) { _, _ -> viewModel.approveFriendshipTrackerRequest(id) }
            .setNegativeButton(R.string.trackerRequestReject) { _, _ -> viewModel.rejectFriendshipTrackerRequest(id) }
            .show()
    }

    override fun finishRequestApproval() {
        viewModel.friendshipManager.loadFriendList()
    }

    override fun dismiss() {
        (parentFragment as? BackHandler)?.handleBack()
    }

    private companion object {
        /** The key a tracker's screenshot update hands its result back under. */
        const val TRACKER_UPDATE = "trackerUpdate"
    }
}
