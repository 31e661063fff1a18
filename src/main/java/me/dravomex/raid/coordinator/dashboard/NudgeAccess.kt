package me.dravomex.raid.coordinator.dashboard

import app.logging.Logger2
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import alert.support.DialogDefinition
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener

/** The member's user id, as the nudge names it: the item's id. */
internal val BrideNorMemberItem.userId: Int get() = id

/** The member's name, as the nudge dialog names it: the username. */
internal val BrideNorMemberItem.name: String? get() = username

/**
 * What runs when the nudge request completes: nothing more, the answer has been told to the host already by
 * [NudgeResponseHandler] (a nudged guest, or why not: already nudged, not a guest, room closed, …).
 */
@Suppress("UNUSED_PARAMETER")
internal fun nudgeClickedSuccess(
    model: RaidCoordinatorDashboardHostStateViewModel,
    profileItem: BrideNorMemberItem,
): () -> Unit = {}

/** The two-argument info log the nudge writes: no throwable. */
internal fun Logger2.info(tag: String, message: String) = info(tag, message, null)

/** The dispatch the nudge's error names by its event. */
internal fun <T : Any> EventsDispatcher<T>.dispatchEvent(event: T.() -> Unit) = dispatchEvent(event)

/** The host listener's dialog, as the nudge names its definition. */
internal fun HostStateListener.showDialog(dialogDefinition: DialogDefinition) = showDialog(dialogDefinition)
