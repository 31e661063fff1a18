package me.dravomex.raid.coordinator

import alert.support.DateFormatting
import app.core.PokemonSearchIndex
import app.functional.UnaryFunction
import app.icons.StringIds
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.desc
import me.dravomex.network.model.BoostRaidResult
import me.dravomex.network.model.UpdateBrideNorPrivacyResponse
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents
import me.dravomex.utils.TextHelper
import me.pokemate.R

/*
 * The names the coordinator's move-up, make-public and room-loaded handlers call, over the members the coordinator's
 * classes have.
 */

internal val BoostRaidResult.success: Boolean get() = isSuccess
internal val UpdateBrideNorPrivacyResponse.success: Boolean get() = isSuccess

/** The coins a move up costs (Remote Config `raid_room_boost_cost`). */
internal fun RaidConfig.boostCost(): Int = getRoomBoostRaidCost()

/** The best counters of each raid boss, from Remote Config. */
internal val RaidConfig.counterInformations get() = getRaidCounters()

/** The time the room's activity is measured against, in milliseconds. */
internal val DateFormatting.serverTime: Long get() = getCurrentTime()

/** The search string of the boss's best counters, by its weaknesses. */
internal fun TextHelper.buildCounterString(dex: Int, variant: Int?) = generateCounterString(dex, variant)

/** The boss's weaknesses. */
internal fun PokemonSearchIndex.getWeaknessTypes(dex: Int, variant: Int?) = getWeaknesses(dex, variant)

internal fun StringResolver.fromResId(key: StringResource) = resource(key)

/** Dispatches an event written as a function of the coordinator's view events. */
internal fun EventsDispatcher<RaidCoordinatorViewEvents>.dispatchEvent(event: UnaryFunction<RaidCoordinatorViewEvents, Any?>) =
    dispatchEvent { event.invoke(this) }

/** Moved up: the coordinator says so. */
internal object MoveUpConfirmed21 : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
    override fun invoke(p1: RaidCoordinatorViewEvents) = p1.showMessage(StringIds.moveUpSuccess.desc())
}

/** The move-up failures by result code: 10 no such room, 11 bad parameter, 12 no such user, 14 raid started, 15 expired. */
internal val MoveUpConfirmed22 get() = MoveUpFailedEvent
internal val MoveUpConfirmed23 get() = MoveUpRejectedEvent
internal val MoveUpConfirmed24 get() = MoveUpDeclinedEvent
/** 13, not enough coins: the dialog that offers to earn more. */
internal typealias MoveUpConfirmed25 = MoveUpConfirmedDialogHandler
internal val MoveUpConfirmed26 get() = MoveUpNoticeMessageEvent
internal val MoveUpConfirmed27 get() = MoveUpStatusMessageEvent
/** Any other code with the server's message: that message. */
internal typealias MoveUpConfirmed28 = MoveUpBoostResultEvent
internal val MoveUpConfirmed29 get() = MoveUpFallbackErrorEvent

/** The room is public now. */
internal object MakeBrideNorPublicSuccessEvent : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
    override fun invoke(p1: RaidCoordinatorViewEvents) = p1.showMessage(StringResource(R.string.roomMadePublicMessage).desc())
}

/** No such room: the failure dialog, as the other failures show it. */
internal typealias MakeBrideNorPublicNoSuchRoomEvent = MakeBrideNorPublicServerErrorEvent

/** A thrown error of the make-public request. */
internal typealias MakeBrideNorPublicConfirmedErrorHandler = MakeBrideNorPublicFailureHandler
