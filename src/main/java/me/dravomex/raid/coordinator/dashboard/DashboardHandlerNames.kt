package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import app.observable.MutableObservableData
import app.observable.StringResolver
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.resources.desc.StringDesc
import me.dravomex.network.model.BrideNorRatingType
import me.dravomex.network.model.NudgeResponse
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardHostStateViewModel.HostStateListener
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel.DashboardEventSink
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo

/*
 * The names the dashboard's guest and host handlers call (the guest's steps, the host's setting-up buttons, the
 * nudge's answer), over the members the dashboard's view models have.
 */

internal val NudgeResponse.success: Boolean get() = isSuccess

/** Sets the flag's value, as the add-host step names it. */
internal fun <T> MutableObservableData<T>.f(value: T) {
    this.value = value
}

/** Text from the server, shown as it is. */
internal fun StringResolver.fromString(text: String): StringDesc = raw(text)

/** The host's loading flag: while the rating loads, the state's buttons are disabled. */
class RatingLoadingFlag(private val buttonsEnabled: MutableObservableData<Boolean>) {
    fun set(newValue: Boolean) {
        buttonsEnabled.value = !newValue
    }
}

/** Dispatches an event written as a function of the dashboard's event sink. */
internal fun EventsDispatcher<HostStateListener>.dispatchEvent(event: UnaryFunction<DashboardEventSink, Unit>) =
    dispatchEvent { event.invoke(this) }

/** The rating screen for the guest's rating of the host (the guest's rating info is of type rate_host: 1). */
internal object RatingTypeSwitchMap {
    val switchMap = IntArray(BrideNorRatingType.values().size).apply {
        this[BrideNorRatingType.HOST.ordinal] = 1
        this[BrideNorRatingType.GUEST.ordinal] = 2
    }
}

/** The guest's rating screen. */
internal class ShowRatingScreen(private val rating: SanitizedBrideNorRatingInfo) : (GuestStateEvents) -> Unit {
    override fun invoke(events: GuestStateEvents) = events.showRatingScreen2(rating)
}

/** The host's rating screen. */
internal fun showRatingScreen(rating: SanitizedBrideNorRatingInfo): (HostStateListener) -> Unit = { it.showRatingScreen(rating) }

/** The host's setting-up buttons: share the room, move it up in the list, and open the game. */
object OnShareButtonClicked : (HostStateListener) -> Unit {
    override fun invoke(listener: HostStateListener) = listener.shareRoom()
}

object OnMoveUpButtonClicked : (HostStateListener) -> Unit {
    override fun invoke(listener: HostStateListener) = listener.moveUpRoom()
}

object OnReturnToPokemonGoButtonClicked : (HostStateListener) -> Unit {
    override fun invoke(listener: HostStateListener) = listener.openPokemonGo()
}

/** The guest's add-host request answered: the room is loaded again, so the card shows the guest's next step. */
class AddHostStateResultHandler(private val model: RaidCoordinatorDashboardGuestStateViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) = model.reloadBrideNor()
}

/** The nudge's answers: a nudged guest as the nudge's success, and the failures without their own message. */
internal typealias NudgeSucceeded = NudgeClickedSuccessEvent
internal val NudgeInvalidParameters get() = NudgeErrorMessageEvent
internal val NudgeNotValidUser get() = NudgeFailedMessageEvent
internal val NudgeRoomUnavailable get() = NudgeErrorMessageEvent

/** The nudge's analytics by the raid boss and the guest's level, under the events the analytics has. */
internal fun RaidAnalytics.onBrideNorGuestNudged(
    raidBossId: Int?, raidBossLevel: Int?, level: Int?, isVerified: Boolean, source: RaidAnalytics.RaidCoordinatorNudgeSource,
) = onBrideNorGuestNudged(dex = raidBossId, form = raidBossLevel, shiny = level, isVerified = isVerified, source = source)

internal fun RaidAnalytics.onBrideNorGuestNudgeFailed(
    reason: RaidAnalytics.RaidCoordinatorNudgeFailureReason, raidBossId: Int?, raidBossLevel: Int?, level: Int?, isVerified: Boolean,
    source: RaidAnalytics.RaidCoordinatorNudgeSource,
) = onBrideNorGuestNudgeFailed(failureReason = reason, pokemonId = raidBossId, raidLevel = raidBossLevel,
    trainerLevel = level?.toDouble(), isVerified = isVerified, source = source)
