package me.dravomex.friendship.friendslist

import alert.support.PickerOption
import android.os.Parcelable
import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.FriendshipTrackerInfo
import me.dravomex.network.model.FriendshipTrackerPlanInfo
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse
import me.dravomex.network.model.FriendshipTrackerRequestItem
import me.pokemate.R

// The events and handlers the friends list's tracker handlers name, bound to the handlers that do what the names say.

/** A collaborative tracker's interaction button: the interaction options. */
typealias OnCollaborativeInteractionClicked = InteractionClickedLambda

/** A personal tracker whose next interaction ends its plan: record it (or upgrade) from the interaction dialog. */
typealias OnPersonalInteractionDayClicked = InteractionClickedMenuLambda

typealias OnPersonalInteractionDaySelected = PersonalInteractionDaySelectedAction

/** A tracker request sent to this trainer: the reply dialog. */
typealias OnFriendshipTrackerReplyClicked = ReplyClickedLambda

typealias FriendshipTrackerReplyClickedHandler = ReplyClickedLambda

/** A request this trainer sent: confirm, then withdraw it. */
typealias OnFriendshipTrackerWithdrawClicked = WithdrawRequestDialogAction

/** The approval dialog's confirm button finishes the approval. */
typealias ApprovedRequestDialogCallback = RequestApprovedErrorRetryLambda

val ApprovedRequestAlreadyHandled: (YourFriendsListViewModel.Events) -> Unit = RequestApprovedMenuLambda

// Results of an interaction update, in the order the callbacks test them.
internal typealias UpdateInteractionSuccess = UpdatePersonalInteraction4_5
internal typealias UpdateInteractionAlreadyInteracted = UpdatePersonalInteraction4_7
internal val UpdateInteractionInvalidId: (YourFriendsListViewModel.Events) -> Unit = UpdatePersonalInteraction4_9
internal val UpdateInteractionInvalidDay: (YourFriendsListViewModel.Events) -> Unit = UpdatePersonalInteraction4_11
internal val UpdateInteractionPassive: (YourFriendsListViewModel.Events) -> Unit = UpdatePersonalInteraction4_13
internal typealias UpdateInteractionServerError = UpdatePersonalInteraction4_15
internal typealias UpdateCollaborativeInteraction4_2 = CollaborativeInteractionUpgradeHandler
internal typealias UpdateCollaborativeInteraction4_5_1 = UpgradePlanClickedReference
internal val UpdateCollaborativeInteraction4_11: (YourFriendsListViewModel.Events) -> Unit = UpdatePersonalInteraction4_11
internal val UpdateCollaborativeInteraction4_13: (YourFriendsListViewModel.Events) -> Unit = UpdatePersonalInteraction4_13
internal typealias UpdateCollaborativeInteraction4_15 = UpdatePersonalInteraction4_15

/** A manual update of a collaborative tracker went through. */
internal val UpdateCollaborativeInteraction4_3: (YourFriendsListViewModel.Events) -> Unit =
    { it.showFriendProfile(StringIds.trackerInteractionsUpdated.desc()) }

/** Withdraw answer: the toast names the trainer of the withdrawn request, found by the tracker id the answer carries. */
class WithdrawConfirmedSuccessHandler(private val viewModel: YourFriendsListViewModel) :
    (FriendshipTrackerRequestActionResponse) -> Unit {
    override fun invoke(response: FriendshipTrackerRequestActionResponse) {
        val id = response.friendshipTrackerId
        val item = viewModel.friendshipTrackersPendingRequest.value
            ?.firstOrNull { it.id == id || it.friendshipTracker?.trackerId == id }
            ?: FriendshipTrackerRequestItem(id ?: "")
        WithdrawRequestResponseHandler(viewModel, item)(response)
    }
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun WithdrawConfirmedErrorHandler(viewModel: YourFriendsListViewModel, info: FriendshipTrackerRequestItem): (Throwable) -> Unit =
    WithdrawConfirmedFailureHandler(viewModel)

// Other forms of the model the handlers read.
val FriendshipTrackerInfo.currentDay: Int? get() = interactionDay
val FriendshipTrackerInfo.interactionsUsed: Int? get() = interactionDay
val FriendshipTrackerPlanInfo?.planType: FriendshipTrackerPlanType? get() = this?.type
val FriendshipTrackerPlanInfo.planDay: Int? get() = targetInteractionDay
val FriendshipTrackerRequestItem.friendshipTrackerRequestId: String get() = id
val BaseResultCodeResponse.success: Boolean get() = isSuccess
val FriendshipTrackerRequestActionResponse.success: Boolean get() = isSuccess

val StringIds.withdrawMessage: StringResource get() = StringResource(R.string.withdrawMessage)
val StringIds.requestApprovedMessage: StringResource get() = StringResource(R.string.requestApprovedMessage)
val StringIds.trackerInteractionsUpdated: StringResource get() = StringResource(R.string.trackerInteractionsUpdated)

fun StringResolver.resolve(key: StringResource): StringDesc = resource(key)
fun StringResolver.fromResId(key: StringResource): StringDesc = resource(key)

fun <T : Any> EventsDispatcher<T>.send(event: (T) -> Unit) = dispatchEvent(event)

fun FriendshipAnalytics.logPromotionFinished(
    planType: FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType,
    friendshipType: FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType,
) = logPromotionFinished(planType, friendshipTrackerType = friendshipType)

// The dialog and picker definitions under the parameter names the handlers give.
@Suppress("FunctionName")
fun DialogDefinition(
    title: StringDesc, message: StringDesc, positive: StringDesc, negative: StringDesc, neutral: StringDesc,
    onPositive: () -> Unit, onNegative: () -> Unit, onNeutral: () -> Unit,
) = alert.support.DialogDefinition(title, message, positive, negative, neutral, onPositive, onNegative, onNeutral)

@Suppress("FunctionName")
fun DialogDefinition(
    leadingText: StringDesc, bodyText: StringDesc, confirmButtonText: StringDesc,
    cancelButtonText: StringDesc? = null, closeButtonText: StringDesc? = null, action: () -> Unit,
) = alert.support.DialogDefinition(title = leadingText, message = bodyText, positiveButton = confirmButtonText,
    negativeButton = cancelButtonText ?: closeButtonText, onPositiveButtonClicked = action)

@Suppress("FunctionName")
fun SelectorDefinition(title: StringDesc, selectedValue: Parcelable?, options: List<PickerOption>, footnote: StringDesc?) =
    alert.support.SelectorDefinition(title, selectedValue, options, footnote)

@Suppress("FunctionName")
fun PickerOption(title: StringDesc, value: Parcelable?): PickerOption = PickerOption(text = title, value = value)
