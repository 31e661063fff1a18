/*
 * Runs the create-raid-room flow as one state machine: the single `state` value picks which step's
 * screen shows, and each step leaves its input or result in the public fields below for the next
 * step to read. `fetchUserCapabilitiesAndProceed` needs the location and a recognition result, and
 * turns the server's create options into room-settings params. `createBrideNor` needs the
 * recognised raid and both settings results, and builds one request from them. A failed request
 * moves to the empty screen with a retry button. A refused create goes back to guest settings with
 * a dialog, and a successful one is reported through `events`.
 */
package me.dravomex.raid.create

import alert.support.DialogDefinition
import app.dialog.CaptchaAnalytics
import app.icons.StringIds
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.observable.MutableObservableData
import app.observable.ObservableData
import app.observable.map
import app.raid.recognition.RecognitionResult
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.badoo.reaktive.single.subscribe
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import dev.icerock.moko.mvvm.dispatcher.createExecutorOnMainLooper
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import me.dravomex.coupon.CouponAnalytics
import me.dravomex.extensions.singleSubscribeComputation
import me.dravomex.network.model.BrideNorCreateOptionsResponse
import me.dravomex.network.model.CreateBrideNorRequest
import me.dravomex.network.model.CreateBrideNorResponse
import me.dravomex.network.model.ManualPokemonReason
import me.dravomex.raid.CreateBrideNorCallback
import me.dravomex.raid.RaidAnalytics
import me.dravomex.raid.RaidManager
import me.dravomex.raid.create.RoomSettingViewModel.DexSelection
import me.dravomex.utils.TextHelper
import oblelix.ObleLixViewModel
import recognition.capabilityName
import recognition.roomOption
import viewmodel.BaseViewModel

/**
 * The create-raid-room flow: location, then raid screenshot recognition, then room settings (what
 * the server lets the host set by hand), then guest settings, then the create request.
 */
class CreateBrideNorViewModel(
    private val analytics: RaidAnalytics,
    private val raidManager: RaidManager,
    private val captchaAnalytics: CaptchaAnalytics,
    private val crashlytics: ErrorReporter,
    private val metadataTextHelper: TextHelper,
    private val couponAnalytics: CouponAnalytics,
    logger: Logger2,
) : BaseViewModel(logger) {

    override val tag = "CreateBrideNorViewModel"

    /**
     * `state` starts at LOCATION_GETTER. The code here sets PROGRESS, ROOM_SETTINGS, EMPTY,
     * CREATING and GUEST_SETTINGS.
     */
    enum class State { LOCATION_GETTER, RAID_RECOGNISER, ROOM_SETTINGS, GUEST_SETTINGS, EMPTY, PROGRESS, CREATING }

    interface View2 {
        fun finish()
        fun showCaptcha(siteKey: String)
        fun openLocationSettings()
        fun showDialog(dialog: DialogDefinition)
        fun openShop()
        fun onBrideNorCreated(roomId: Int, areEarlyJoinsAllowed: Boolean)
    }

    /**
     * Events dispatched from the computation callbacks are run on the main looper by this
     * executor.
     */
    val events = EventsDispatcher<View2>(createExecutorOnMainLooper())

    val state = MutableObservableData(State.LOCATION_GETTER)

    /**
     * Each flag maps one State value, and the seven flags cover the seven states, so exactly one
     * flag is true at a time.
     */
    val displayLocationGetter: ObservableData<Boolean> = state.map { it == State.LOCATION_GETTER }
    val displayRaidRecogniser: ObservableData<Boolean> = state.map { it == State.RAID_RECOGNISER }
    val displayRoomSettings: ObservableData<Boolean> = state.map { it == State.ROOM_SETTINGS }
    val displayGuestSettings: ObservableData<Boolean> = state.map { it == State.GUEST_SETTINGS }
    val displayEmptyScreen: ObservableData<Boolean> = state.map { it == State.EMPTY }
    val displayCreatingBrideNor: ObservableData<Boolean> = state.map { it == State.CREATING }
    val displayProgress: ObservableData<Boolean> = state.map { it == State.PROGRESS }

    /** The binding's names for the same states. */
    val emptyData get() = displayEmptyScreen
    val progressData get() = displayProgress
    val creatingRoom get() = displayCreatingBrideNor
    val creatingMessage = MutableObservableData<StringDesc?>(null)

    /** The empty screen shown when a step fails, with its retry button. */
    val dialogs = ObleLixViewModel()
    val captchaHelper get() = dialogs

    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Must be assigned before `createBrideNor` runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recognisedRaid: RecognitionResult.Success
    var roomSettingsParams: RoomSettingViewModel.Params? = null
    var roomSettingResult: RoomSettingViewModel.Result? = null
    var guestSettingsParams: GuestSettingsViewModel.Params? = null
    var guestSettingsResult: GuestSettingsViewModel.Result? = null

    /**
     * Holds every running request so that `onCleared` can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Asks the server what the host may set by hand for the recognised raid, then shows the room
     * settings with those fields.
     */
    fun fetchUserCapabilitiesAndProceed(recognitionResult: RecognitionResult.Success) {
        // Without both coordinates the call returns silently and leaves the state unchanged.
        val lat = latitude ?: return
        val lon = longitude ?: return
        state.value = State.PROGRESS
        disposables.add(
            raidManager.repository.getBrideNorCreateOptions(recognitionResult.dex, recognitionResult.variantId, lat, lon)
                .singleSubscribeComputation()
                .observeOn(mainScheduler)
                .subscribe(
                    onSuccess = { response ->
                        if (response.isSuccess) {
                            // The params are stored before the state change, so the room-settings
                            // screen can read them as soon as it shows.
                            roomSettingsParams = toRoomSettingsParams(recognitionResult, response)
                            state.value = State.ROOM_SETTINGS
                        } else {
                            // The retry lambda captures the same recognition result, so a retry
                            // repeats the same request.
                            showStepError { fetchUserCapabilitiesAndProceed(recognitionResult) }
                        }
                    },
                    onError = { error ->
                        logger.error(tag, "Loading create options failed", error)
                        showStepError { fetchUserCapabilitiesAndProceed(recognitionResult) }
                    }
                )
        )
    }

    /**
     * Example: raid.dex null with variantId 3 gives DexUnset, the undetected-dex override option,
     * and variant 3. Raid.dex 150 with no variantId gives dex 150, the incorrect-dex override
     * option, and the server's defaultVariant, or DexUnset if that is also null.
     */
    private fun toRoomSettingsParams(raid: RecognitionResult.Success, options: BrideNorCreateOptionsResponse) =
        RoomSettingViewModel.Params(
            detectedDex = raid.dex?.let { DexSelection.DexIdSelection(it) } ?: DexSelection.DexUnset,
            overrideDexAllowed = capabilityName(if (raid.dex == null) options.manualPokemonUndetectedDex else options.manualPokemonIncorrectDex),
            detectedVariant = (raid.variantId ?: options.defaultVariant)?.let { DexSelection.DexIdSelection(it) } ?: DexSelection.DexUnset,
            overrideVariantAllowed = capabilityName(options.manualPokemonUndetectedVariant),
            gymTeamSettings = roomOption(options.manualGymTeam),
            currentWeatherSettings = roomOption(options.manualCurrentWeather),
            weatherBoostSettings = roomOption(options.weatherBoost),
        )

    /**
     * Used by both requests. Pressing the button runs `retry`, which sets the state again itself.
     */
    private fun showStepError(retry: () -> Unit) {
        state.value = State.EMPTY
        dialogs.show(warningMessage = StringIds.errorGeneric.desc(), mainButtonTitle = StringIds.retry.desc(), mainButtonClick = retry)
    }

    /**
     * Sends the room built from the recognised raid and both settings steps. The pokemon counts as
     * verified only when the host kept the recognised one.
     */
    fun createBrideNor(captchaToken: String?) {
        val raid = recognisedRaid
        // A missing settings result makes the call a no-op. Nothing is sent and the state is
        // unchanged.
        val room = roomSettingResult ?: return
        val guests = guestSettingsResult ?: return
        // requireNotNull throws IllegalArgumentException if either coordinate is still null.
        val request = CreateBrideNorRequest(
            gymName = raid.gymName,
            latitude = requireNotNull(latitude),
            longitude = requireNotNull(longitude),
            dex = room.dex,
            detectedDex = raid.dex,
            variantId = room.variant,
            remainingMinutes = raid.remainingMinutes,
            userLimit = guests.guestCount,
            weatherBoost = room.weatherBoosted,
            roomBoost = guests.expressRoomSelected,
            privateRoom = guests.privateRoomSelected,
            pokemonVerified = raid.dex != null && raid.dex == room.dex && raid.variantId == room.variant,
            manualPokemonReason = when {
                // Trace with raid.dex 150: room.dex 150 with no variant on either side gives
                // verified and a null reason. Room.dex 151 gives DEX_INCORRECT. Room.dex 150 with
                // raid variant null and room variant 3 gives VARIANT_NOT_DETECTED. Raid variant 2
                // with room variant 3 gives not verified and a null reason.
                raid.dex == null -> ManualPokemonReason.DEX_NOT_DETECTED
                raid.dex != room.dex -> ManualPokemonReason.DEX_INCORRECT
                raid.variantId == null && room.variant != null -> ManualPokemonReason.VARIANT_NOT_DETECTED
                else -> null
            },
            gymTeam = room.selectedGymTeam,
            currentWeather = room.selectedCurrentWeather,
            mostlyVerifiedGuests = guests.mostlyVerifiedGuestsSelected,
            onlyVerifiedGuests = guests.onlyVerifiedGuestsSelected,
            mostlyHighRatedGuests = guests.mostlyHighRatedGuestsSelected,
            onlyHighRatedGuests = guests.onlyHighRatedGuestsSelected,
            minGuestLevel = guests.selectedMinGuestLevel,
            captcha = captchaToken,
            coupons = guests.selectedCoupons.map { it.id },
            roomLimitAdWatched = guests.videoDiscountSelected,
            eventId = raid.eventId,
            tier = raid.tier,
        )
        // The retry after a failure reuses the same captcha token.
        state.value = State.CREATING
        disposables.add(
            raidManager.repository.createBrideNor(request)
                .singleSubscribeComputation()
                .observeOn(mainScheduler)
                .subscribe(
                    onSuccess = { onCreateResponse(it, guests) },
                    onError = { error ->
                        logger.error(tag, "Create raid room failed", error)
                        analytics.onBrideNorCreateFailedWithReason(RaidAnalytics.RoomCreateFailureReason.ServerError)
                        showStepError { createBrideNor(captchaToken) }
                    }
                )
        )
    }

    /**
     * Receives the guest result captured at send time, not a newer `guestSettingsResult`.
     */
    private fun onCreateResponse(response: CreateBrideNorResponse, guests: GuestSettingsViewModel.Result) {
        // The callback gets every response first, before the outcome is chosen and whether it
        // succeeded or not.
        CreateBrideNorCallback(raidManager).invoke(response)
        val roomId = response.brideNorId
        when {
            // Success also needs a room id. A successful response with a null `brideNorId` falls
            // to the generic failure branch.
            response.isSuccess && roomId != null -> {
                // Coupon usage is tracked only for a room that was actually created.
                guests.selectedCoupons.forEach { couponAnalytics.trackCouponUsed(it, CouponAnalytics.CouponUsageType.CreateBrideNor) }
                // `expressRoomSelected` is nullable, and null counts as not allowing early joins.
                events.dispatchEvent { onBrideNorCreated(roomId, guests.expressRoomSelected == true) }
            }
            // 2: the host lacks the coins for the chosen options.
            response.resultCode == 2 -> {
                // The user goes back to guest settings, where options can be changed. Pressing OK
                // in the dialog dispatches `openShop`.
                analytics.onBrideNorCreateFailedWithReason(RaidAnalytics.RoomCreateFailureReason.InsufficientCoins)
                state.value = State.GUEST_SETTINGS
                events.dispatchEvent {
                    showDialog(
                        DialogDefinition(
                            message = response.message?.desc() ?: StringIds.errorGeneric.desc(),
                            positiveButton = StringIds.ok.desc(),
                            onPositiveButtonClicked = { events.dispatchEvent { openShop() } },
                        )
                    )
                }
            }
            else -> {
                // The server's message is shown if it sent one, otherwise the generic error text.
                analytics.onBrideNorCreateFailedWithReason(RaidAnalytics.RoomCreateFailureReason.ServerErrorWithMessage)
                state.value = State.GUEST_SETTINGS
                events.dispatchEvent { showDialog(DialogDefinition(message = response.message?.desc() ?: StringIds.errorGeneric.desc())) }
            }
        }
    }

    /**
     * Logs the failure to both analytics and returns to guest settings without sending any
     * request.
     */
    fun onCaptchaVerificationFailed() {
        captchaAnalytics.onCaptchaFailed()
        analytics.onBrideNorCreateFailedWithReason(RaidAnalytics.RoomCreateFailureReason.ClientCaptchaFailed)
        state.value = State.GUEST_SETTINGS
    }

    override fun onCleared() {
        // Disposed before super, so that late responses cannot change `state` or dispatch events
        // after clearing.
        disposables.dispose()
        super.onCleared()
    }
}
