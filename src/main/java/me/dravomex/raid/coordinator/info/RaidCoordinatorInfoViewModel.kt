/*
 * Fetches one raid room's members and info from RaidRepository and spreads the result over many
 * observable UI fields. The state lives in responseSource, which starts empty and receives
 * repository results through loadRoom. Before each subscription, observableResponse starts a load
 * if nothing has been fetched yet, and it runs the base class's onStatefulDataChanged on every
 * value. onDataLoaded rebuilds the info list, countdown, banner, style and flags from each
 * response. loadRoom, onRetry and onAuthStateChanged each replace the previous request, and
 * onCleared disposes the request and the timer.
 */
package me.dravomex.raid.coordinator.info

import androidx.lifecycle.MutableLiveData
import auth.AuthManager
import com.badoo.reaktive.disposable.Disposable
import app.raid.RaidListItem
import recognition.toStateLiveData
import app.logging.Logger2
import me.dravomex.extensions.format
import me.dravomex.extensions.ifNotNull
import me.dravomex.extensions.updateBy
import me.dravomex.network.model.GymTeam
import me.dravomex.network.model.BrideNorMembersResponse
import me.dravomex.network.model.Weather
import me.dravomex.raid.RaidRepository
import me.dravomex.raid.active.BrideNorItemViewModel
import app.resource.Resource
import me.dravomex.utils.TextHelper
import me.dravomex.utils.countDownTimer
import me.dravomex.viewmodel.BaseStatefulDataViewModel
import app.observable.MutableObservableData
import dev.icerock.moko.resources.desc.desc as toStringResolver
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import app.observable.ObservableData
import com.badoo.reaktive.observable.doOnBeforeNext as transform
import com.badoo.reaktive.observable.doOnBeforeSubscribe as triggerOnCollect
import app.icons.DrawableIds
import app.icons.StringIds
import app.state.AtomicObservableValue
import app.state.ObservableValue
import app.ui.style.toPrimaryColor
import alert.support.DateFormatting
import alert.support.StringResourceMapper
import text.StringDesc
import app.resource.Resource as StatefulData

class RaidCoordinatorInfoViewModel(
    private val raidId: Int,
    authManager: AuthManager,
    private val raidRepository: RaidRepository,
    logger: Logger2,
    private val textHelper: TextHelper,
    private val clock: DateFormatting,
    private val timeFormatter: StringResourceMapper,
) : BaseStatefulDataViewModel<BrideNorMembersResponse>(authManager, logger) {

    override val tag = "RaidCoordinatorInfoViewModel"

    /**
     * ResourceEmpty is the marker that the subscription hook checks to decide whether a first load
     * is still needed.
     */
    private val responseSource: ObservableValue<StatefulData<BrideNorMembersResponse>> =
        AtomicObservableValue(StatefulData.ResourceEmpty)

    /**
     * The hook lambda reads observableResponse only when someone subscribes, which happens after
     * this property has been assigned.
     */
    val observableResponse: ObservableData<Resource<BrideNorMembersResponse>> = responseSource
        .transform(::onStatefulDataChanged)
        .triggerOnCollect {
            // Load on first subscription while nothing has been fetched yet
            if (observableResponse.value is StatefulData.ResourceEmpty) {
                // Once a response or error has been stored, later subscriptions, for example after
                // the view is recreated, reuse it and do not reload.
                loadRoom()
            }
        }
        .toStateLiveData()

    val locationText = MutableObservableData<StringDesc?>(null)
    val raidName = MutableObservableData<String?>(null)
    val infoItems = MutableObservableData<List<RaidListItem>>(emptyList())

    private val defaultFlag = MutableLiveData<Boolean>().apply { value = true }
    private val entryCache = LinkedHashMap<Any?, Any?>()

    val bannerText = MutableObservableData<StringDesc?>(null)
    private val bannerVisible = bannerText.ifNotNull()
    val showBanner = MutableObservableData(false)

    val pointsLabel = MutableObservableData<Int?>(null)

    val timerText = MutableObservableData<StringDesc?>(null)
    val timerState = MutableObservableData<StringDesc?>(null)
    /**
     * The timer view is hidden whenever getRaidStatusLabel returns null.
     */
    val timerVisible = timerState.ifNotNull()

    val stateStyle = MutableObservableData(BrideNorItemViewModel.RoomStateStyle.Normal)

    val isJoinable: MutableObservableData<Boolean> = MutableObservableData(false)
    val isClosed = MutableObservableData(false)

    override fun isAuthRequired() = false

    /**
     * Any response that arrives is treated as content, so the empty state is never shown.
     */
    override fun isEmptyResponse(response: BrideNorMembersResponse) = false

    override fun onAuthStateChanged() {
        loadRoom()
    }

    /**
     * Reads two parts of the response: brideNorResponse (room) drives the banner and isJoinable,
     * and infoResponse.brideNor drives everything else. Every brideNor field tolerates null, and
     * missing counts become 0.
     */
    override fun onDataLoaded(data: BrideNorMembersResponse) {
        val room = data.brideNorResponse
        val items = ArrayList<RaidListItem>()

        val brideNor = data.infoResponse?.brideNor

        // The result is in milliseconds, the same unit as clock.getCurrentTime(). The seconds
        // timestamp is preferred, so 120 becomes 120000, and the HTTP-date string is used only
        // when the timestamp is absent.
        val activeUntil = when {
            brideNor != null && brideNor.activeUntilTimestampSeconds != null -> brideNor.activeUntilTimestampSeconds * 1000
            brideNor != null -> brideNor.activeUntil?.let { clock.parseHttpDate(it) }
            else -> null
        }

        // The old countdown is stopped first so that repeated loads never leave two timers writing
        // timerText.
        timerDisposable?.dispose()

        // With no end time no timer runs, and timerText keeps whatever value it last had.
        timerDisposable = if (activeUntil == null) {
            null
        } else countDownTimer(
            now = clock.getCurrentTime(),
            expiryDate = activeUntil,
        ).observeOn(mainScheduler).subscribe { value ->
            timerText.mutableLiveData.value = value
        }

        timerState.mutableLiveData.value = textHelper.getRaidStatusLabel(
            brideNor?.hostState,
            brideNor?.isClosed,
            activeUntil,
            brideNor?.remainingInvite
        )

        // Taken slots equal the limit minus the remaining invites: a limit of 5 with 2 remaining
        // gives 3 of 5.
        val user_peaks = (brideNor?.userLimit ?: 0) - (brideNor?.remainingInvite ?: 0)
        val user_limit = brideNor?.userLimit ?: 0
        items += RaidListItem.RaidRangeItem(
            user_peaks,
            user_limit,
        )

        val user_reservations = brideNor?.autoJoinedCount ?: 0
        items += RaidListItem.RaidPlaceholderItem(
            user_reservations,
        )

        val user_count = brideNor?.reservationJoinCount ?: 0
        items += RaidListItem.RaidSlotItem(
            user_count,
        )

        // The team item is added only when a team is present, with its icon and label picked per
        // team value.
        brideNor?.gymTeam?.let { team ->
            val teamIcon = when (team) {
                null -> DrawableIds.gymTeamIconUnset
                GymTeam.Valor -> DrawableIds.gymTeamIconFirst
                GymTeam.Instinct -> DrawableIds.gymTeamIconSecond
                GymTeam.Mystic -> DrawableIds.gymTeamIconThird
            }.drawableResId

            val teamLabel = when (team) {
                null -> StringIds.gymTeamLabelUnset
                GymTeam.Valor -> StringIds.gymTeamLabelFirst
                GymTeam.Instinct -> StringIds.gymTeamLabelSecond
                GymTeam.Mystic -> StringIds.gymTeamLabelThird
            }.toStringResolver()

            items += RaidListItem.RaidCustomItem(
                teamIcon,
                teamLabel,
            )
        }

        brideNor?.minGuestLevel?.let { minGuestLevel ->
            items += RaidListItem.RaidJoinItem(
                minGuestLevel.toInt()
            )
        }

        // Unknown is filtered out here, so the Unknown branches below are never taken and the
        // non-null assertions hold.
        brideNor?.currentWeather?.takeIf { it != Weather.Unknown }?.let { currentWeather ->
            val weatherIcon = when (currentWeather) {
                Weather.Unknown -> null
                Weather.Windy -> DrawableIds.weatherIcon1
                Weather.Rain -> DrawableIds.weatherIcon2
                Weather.PartyCloudy -> DrawableIds.weatherIcon3
                Weather.Cloudy -> DrawableIds.weatherIcon4
                Weather.Snow -> DrawableIds.weatherIcon5
                Weather.Fog -> DrawableIds.weatherIcon6
                Weather.ClearSunny -> DrawableIds.weatherIcon7
                Weather.Extreme -> DrawableIds.weatherIcon8
            }?.drawableResId

            val weatherLabel = when (currentWeather) {
                Weather.Unknown -> null
                Weather.Windy -> StringIds.weatherLabel1
                Weather.Rain -> StringIds.weatherLabel2
                Weather.PartyCloudy -> StringIds.weatherLabel3
                Weather.Cloudy -> StringIds.weatherLabel4
                Weather.Snow -> StringIds.weatherLabel5
                Weather.Fog -> StringIds.weatherLabel6
                Weather.ClearSunny -> StringIds.weatherLabel7
                Weather.Extreme -> StringIds.weatherLabel8
            }?.toStringResolver()

            items += RaidListItem.RaidMessageItem(
                weatherIcon!!,
                weatherLabel!!,
            )
        }

        // Each flag item is appended in this fixed order only when its flag is exactly true, and
        // null counts as false.
        if (brideNor?.mostlyHighRatedGuests == true) {
            items += RaidListItem.RaidLoadingItem
        }

        if (brideNor?.onlyHighRatedGuests == true) {
            items += RaidListItem.RaidTimeoutItem
        }

        if (brideNor?.mostlyVerifiedGuests == true) {
            items += RaidListItem.RaidErrorItem
        }

        if (brideNor?.onlyVerifiedGuests == true) {
            items += RaidListItem.RaidEmptyItem
        }

        if (brideNor?.isHostSubscribed == true) {
            items += RaidListItem.RaidDoneItem
        }

        // isClosed follows isHostSubscribed, the same flag that adds RaidDoneItem, and not
        // brideNor.isClosed.
        isClosed.value = brideNor?.isHostSubscribed == true

        // The list is published in a single assignment after it is fully built, so observers never
        // see a partial list.
        infoItems.mutableLiveData.value = items

        locationText.value = textHelper.getPokemonLabel(
            dex = brideNor?.dex,
            eventId = brideNor?.eventId,
            variantId = brideNor?.variantId,
            count = brideNor?.tier,
        )

        raidName.value = brideNor?.gymName

        // The first matching case wins, in this order: closed, read-only, no slots, unverified,
        // then no banner.
        bannerText.value = when {
            room?.isClosed == true -> {
                StringIds.closedLabel.toStringResolver()
            }

            room?.isReadOnly == true -> {
                StringIds.readOnlyLabel.toStringResolver()
            }

            // With a positive limit this is true when remainingInvite is non-null and at most 0,
            // so a limit of 4 with 0 remaining shows no slots. With a null or non-positive limit
            // the elvis yields room == null, so a null room always lands here.
            room?.userLimit?.takeIf { it > 0 }?.let { room.remainingInvite != null && room.remainingInvite <= 0 }
                ?: (room == null) -> {
                StringIds.noSlotsLabel.toStringResolver()
            }

            // Only an explicit false matches, so a null isVerified falls through to no banner.
            room?.isVerified == false -> {
                StringIds.verifiedLabelFormat.format(
                    StringIds.toPrimaryColor().toStringResolver(),
                )
            }

            else -> {
                null
            }
        }

        // showBanner depends only on weatherBoosted and is independent of bannerText.
        showBanner.value = room?.weatherBoosted == true

        pointsLabel.value = timeFormatter.raidTierDescription(brideNor?.tier)

        // The first match wins. A completed or expired room (its seconds timestamp below the
        // current time divided by 1000) turns grayscale. A joined room is green.
        stateStyle.mutableLiveData.value = when {
            brideNor?.isClosed == true -> BrideNorItemViewModel.RoomStateStyle.Grayscale
            brideNor?.hostState == "raid_completed" ||
                brideNor?.activeUntilTimestampSeconds?.let { it < clock.getCurrentTime() / 1000 } ?: false ->
                BrideNorItemViewModel.RoomStateStyle.Grayscale

            brideNor?.isJoined == true -> BrideNorItemViewModel.RoomStateStyle.Green

            // A null remainingInvite counts as non-zero here. A room that is "raid_starting", or
            // has 0 invites left, and is not joined therefore gets Error.
            brideNor?.hostState != "raid_starting" &&
                brideNor?.remainingInvite != 0 -> BrideNorItemViewModel.RoomStateStyle.Normal

            else -> BrideNorItemViewModel.RoomStateStyle.Error
        }

        // True whenever isVerified is false or null, which includes a missing room.
        isJoinable.value = room?.isVerified != true
    }

    override fun onRetry() {
        loadRoom()
    }

    /**
     * Holds the current repository subscription so the next load or onCleared can cancel it.
     */
    private var refreshDisposable: Disposable? = null

    private var timerDisposable: Disposable? = null

    override fun onCleared() {
        timerDisposable?.dispose()
        // Both subscriptions are stopped before the base class clears its own state.
        refreshDisposable?.dispose()

        super.onCleared()
    }

    private fun loadRoom() {
        // Disposing the previous request first means at most one repository subscription is held
        // at a time.
        refreshDisposable?.dispose()
        refreshDisposable = responseSource.updateBy(
            raidRepository
                .getBrideNorMembers(
                    raidId = raidId,
                ).observeOn(mainScheduler)
        )
    }
}
