/*
 * Holds the text, labels and callbacks for a promoted-users dialog and forwards button clicks to
 * the view's ActionListener through an events dispatcher. When subscription info is given, it also
 * builds a nested subscription status view model whose action both notifies the listener and runs
 * the dismiss callback. Flags for which labels and subtitle to show are computed once at
 * construction.
 */
package me.dravomex.friendship.promotion

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import me.dravomex.subscription.SubscriptionStatusInfoViewModel
import me.dravomex.subscription.model.SubscriptionInfo

class PromotedUsersDialogViewModel(
    val title: StringDesc?,
    val message: StringDesc,
    val subtitle: StringDesc? = null,
    val onDismissAction: (() -> Unit)?,
    subscriptionInfo: SubscriptionInfo?,
    subscriptionStatusImage: StringDesc? = null,
    // Accepted but not used by this view model.
    subscriptionStatusColor: StringDesc?,
    subscriptionStatus: StringDesc? = null,
    showStatus: Boolean,
    val positiveLabel: StringDesc? = null,
    val neutralLabel: StringDesc? = null,
    val negativeLabel: StringDesc? = null,
    val positiveAction: () -> Unit = {},
    val neutralAction: () -> Unit = {},
    val negativeAction: () -> Unit = {},
) {
    interface ActionListener {
        fun onAction()
    }

    // Events run on the main looper's executor, so listener calls reach the UI thread whatever
    // thread dispatches them.
    val events = EventsDispatcher<ActionListener>(createExecutorOnMainLooper())

    val subscriptionStatusInfoViewModel: SubscriptionStatusInfoViewModel? =
        subscriptionInfo?.let {
            SubscriptionStatusInfoViewModel(
                {
                    // The listener is signalled before the dismiss callback; with a null
                    // onDismissAction only the signal happens.
                    events.dispatchEvent { onAction() }
                    onDismissAction?.invoke()
                },
                it,
                subscriptionStatusImage,
                null,
                subscriptionStatus,
                showStatus
            )
        }

    // The labels are vals, so these flags stay consistent with them for the object's lifetime.
    val hasPositiveLabel = positiveLabel != null

    val hasNeutralLabel = neutralLabel != null

    val hasNegativeLabel = negativeLabel != null

    val hasSubtitle = subtitle != null

    // All three click handlers dispatch the same onAction event, so the listener cannot tell from
    // the event which button was pressed.
    fun onPositiveButtonClicked() {
        events.dispatchEvent { onAction() }
    }

    fun onNeutralButtonClicked() {
        events.dispatchEvent { onAction() }
    }

    fun onNegativeButtonClicked() {
        events.dispatchEvent { onAction() }
    }
}
