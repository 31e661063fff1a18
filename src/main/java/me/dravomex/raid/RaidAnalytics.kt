/*
 * Turns raid-related user actions and failures into named analytics events, each sent by one call
 * to AnalyticsService.logEventWithParams with an event name and key/value pairs. Failures are
 * logged in layers. A base method takes a free-text reason and does the logging. Wrapper methods
 * first turn a Throwable (through errorCategory) or a typed reason into that string. The nested
 * enums (read with getValue) and sealed classes (read through reason) hold the fixed strings sent
 * as parameter values. The class holds no state beyond the service it is given.
 */
package me.dravomex.raid

import analytics.core.AnalyticsService
import app.util.errorCategory

/**
 * Every method sends straight to analytics, so calls can come in any order. Nothing is batched,
 * queued or deduplicated here.
 */
class RaidAnalytics(
    val analytics: AnalyticsService,
) {
    /**
     * Only the event name is sent; no parameters are attached.
     */
    fun onWelsaLixCopied() {
        analytics.logEventWithParams(
            "pt_friendship_code_copied",
        )
    }

    /**
     * Base for guest failures. Status and reason are sent exactly as given, so callers must pass
     * the same state strings used by onGuestStateChanged. Unlike the host side, guests have no
     * typed-reason or exception wrapper.
     */
    fun onGuestStateChangeFailed(
        status: String,
        reason: String,
    ) {
        analytics.logEventWithParams(
            "pt_guest_state_change_failed",
            "state" to status,
            "reason" to reason,
        )
    }

    /**
     * Success counterpart of onGuestStateChangeFailed: same state key, no reason.
     */
    fun onGuestStateChanged(
        status: String,
    ) {
        analytics.logEventWithParams(
            "pt_guest_state_changed",
            "state" to status,
        )
    }

    /**
     * Base for host failures. Both wrappers below funnel into it, so changing the event name or
     * keys here changes all three paths.
     */
    fun onHostStateChangeFailed(
        status: String,
        reason: String,
    ) {
        analytics.logEventWithParams(
            "pt_host_state_change_failed",
            "state" to status,
            "reason" to reason,
        )
    }

    fun onHostStateChangeFailedWithException(
        status: String,
        error: Throwable,
    ) {
        // errorCategory turns the exception into the reason string. The exception itself is not
        // sent.
        onHostStateChangeFailed(status, errorCategory(error))
    }

    fun onHostStateChangeFailedWithReason(
        status: String,
        reason: HostStateChangeFailureReason,
    ) {
        // HostStateChangeFailureReason has only ServerError, so this path sends reason
        // server_error.
        onHostStateChangeFailed(status, reason.reason)
    }

    /**
     * Host success event with only the state, mirroring onGuestStateChanged.
     */
    fun onHostStateChanged(
        status: String,
    ) {
        analytics.logEventWithParams(
            "pt_host_state_changed",
            "state" to status,
        )
    }

    /**
     * Like onWelsaLixCopied, only the event name is sent.
     */
    fun onPokemonGoLaunched() {
        analytics.logEventWithParams(
            "pt_pokemon_go_launched",
        )
    }

    /**
     * Logs two events per boost: the app's own event and a spend_virtual_currency event. With
     * source BrideNor and a cost of 50, the second one carries item_name "Room Boost raid_room"
     * and value 50.
     */
    fun onBrideNorBoosted(
        brideNorBoostSource: BrideNorBoostSource,
        boostCost: Int,
    ) {
        // The same getValue string is sent here as source and below as the suffix of item_name, so
        // both events name one source.
        analytics.logEventWithParams(
            "pt_raid_room_boosted",
            "source" to brideNorBoostSource.getValue(),
        )
        // boostCost is passed through unchanged as value, and the currency name is fixed to Coins.
        analytics.logEventWithParams(
            "spend_virtual_currency",
            "item_name" to "Room Boost ${brideNorBoostSource.getValue()}",
            "virtual_currency_name" to "Coins",
            "value" to boostCost,
        )
    }

    /**
     * Source is fixed to the BrideNor entry, raid_room, because this method takes no source
     * argument. A failed boost from RaidSettings or Reminder is therefore logged with source
     * raid_room.
     */
    fun onBrideNorBoostFailed(
        reason: String,
    ) {
        analytics.logEventWithParams(
            "pt_raid_room_boost_failed",
            "source" to BrideNorBoostSource.BrideNor.getValue(),
            "reason" to reason,
        )
    }

    fun onBrideNorBoostFailedWithReason(
        reason: BrideNorBoostFailureReason,
    ) {
        // Turns the enum into its string with getValue and reuses the base event. For example,
        // InsufficientCoins sends reason insufficient_coins.
        onBrideNorBoostFailed(reason.getValue())
    }

    /**
     * Event keys differ from parameter names: form is sent as variant and shiny as level. Nullable
     * values are handed to logEventWithParams as they are, so what a null becomes is decided
     * there.
     */
    fun onBrideNorGuestNudged(
        dex: Int?,
        form: Int?,
        shiny: Int?,
        isVerified: Boolean,
        source: RaidCoordinatorNudgeSource,
    ) {
        analytics.logEventWithParams(
            "pt_raid_room_guest_nudged",
            "dex" to dex,
            "variant" to form,
            "level" to shiny,
            "verified" to isVerified,
            "source" to source.getValue(),
        )
    }

    fun onBrideNorGuestNudgeFailed(
        failureReason: RaidCoordinatorNudgeFailureReason,
        dex: Int?,
        form: Int?,
        shiny: Int?,
        isVerified: Boolean,
        source: RaidCoordinatorNudgeSource,
    ) {
        // Same keys as onBrideNorGuestNudged plus reason, so success and failure events for one
        // guest line up key by key.
        analytics.logEventWithParams(
            "pt_raid_room_guest_nudge_failed",
            "reason" to failureReason.getValue(),
            "dex" to dex,
            "variant" to form,
            "level" to shiny,
            "verified" to isVerified,
            "source" to source.getValue(),
        )
    }

    /**
     * The nudge failure as the dashboard reports it: the raid boss by id and level and the trainer's
     * level, under the same event.
     */
    fun onBrideNorGuestNudgeFailed(
        failureReason: RaidCoordinatorNudgeFailureReason,
        pokemonId: Int?,
        raidLevel: Int?,
        trainerLevel: Double?,
        isVerified: Boolean,
        source: RaidCoordinatorNudgeSource,
    ) {
        // This overload differs from the one above only in the type of the fourth parameter
        // (Double? here, Int? there). The static type of that argument decides which overload
        // runs. It sends raid_level and trainer_level instead of variant and level, under the same
        // event name.
        analytics.logEventWithParams(
            "pt_raid_room_guest_nudge_failed",
            "reason" to failureReason.getValue(),
            "dex" to pokemonId,
            "raid_level" to raidLevel,
            "trainer_level" to trainerLevel,
            "verified" to isVerified,
            "source" to source.getValue(),
        )
    }

    /**
     * Base for room-creation failures. onBrideNorCreateFailedWithReason feeds it the string from
     * RoomCreateFailureReason.
     */
    fun onBrideNorCreateFailed(
        reason: String,
    ) {
        analytics.logEventWithParams(
            "pt_raid_room_create_failed",
            "reason" to reason,
        )
    }

    /**
     * For example, RoomCreateLimit reaches the base method as room_create_limit.
     */
    fun onBrideNorCreateFailedWithReason(
        reason: RoomCreateFailureReason,
    ) {
        onBrideNorCreateFailed(reason.reason)
    }

    /**
     * Base for join failures, fed by onBrideNorJoinFailedWithReason or by callers holding a raw
     * string.
     */
    fun onBrideNorJoinFailed(
        reason: String,
    ) {
        analytics.logEventWithParams(
            "pt_raid_room_join_failed",
            "reason" to reason,
        )
    }

    fun onBrideNorJoinFailedWithReason(
        reason: BrideNorJoinFailureReason,
    ) {
        onBrideNorJoinFailed(reason.reason)
    }

    /**
     * Takes no arguments, so every call reports the same change: visibility from private to
     * public. This class has no event for the reverse change.
     */
    fun onBrideNorSettingsChanged() {
        analytics.logEventWithParams(
            "pt_raid_room_settings_changed",
            "setting" to Setting.Visibility.getValue(),
            "old_value" to SettingValue.Private.getValue(),
            "new_value" to SettingValue.Public.getValue(),
        )
    }

    fun onBrideNorSettingsChangeFailed(
        reason: MakeBrideNorPublicFailureReason,
    ) {
        // Same fixed setting and values as the success event, plus the reason. For example,
        // BrideNorAlreadyPublic adds reason raid_room_already_public.
        analytics.logEventWithParams(
            "pt_raid_room_settings_change_failed",
            "setting" to Setting.Visibility.getValue(),
            "old_value" to SettingValue.Private.getValue(),
            "new_value" to SettingValue.Public.getValue(),
            "reason" to reason.getValue(),
        )
    }

    fun onRaidScreenshotPickFailed(
        reason: ScreenshotPickFailureReason,
    ) {
        // The reason string comes from the sealed class's reason property; there is no free-text
        // or exception overload for picking screenshots.
        analytics.logEventWithParams(
            "pt_raid_screenshot_pick_failed",
            "reason" to reason.reason,
        )
    }

    fun onRaidRecognitionFailed(
        reason: RaidRecognitionFailureReason,
    ) {
        // method is always on_device; this class sends no other method value.
        analytics.logEventWithParams(
            "pt_raid_recognition_failed",
            "method" to "on_device",
            "reason" to reason.reason,
        )
    }

    fun onRaidShared() {
        // Sent with no parameters.
        analytics.logEventWithParams(
            "pt_raid_shared",
        )
    }

    /**
     * Vote-kick failures share this one event, whether they come from an exception or a typed
     * reason. Both wrappers reduce their input to a string first.
     */
    fun onVoteKickFailed(
        reason: String,
    ) {
        analytics.logEventWithParams(
            "pt_vote_kick_failed",
            "reason" to reason,
        )
    }

    fun onVoteKickFailedWithException(
        error: Throwable,
    ) {
        onVoteKickFailed(errorCategory(error))
    }

    fun onVoteKickFailedWithReason(
        reason: VoteKickFailureReason,
    ) {
        onVoteKickFailed(reason.reason)
    }

    /**
     * Carries no parameters, so the kicked user is not part of the event.
     */
    fun onVoteKickSucceeded() {
        analytics.logEventWithParams(
            "pt_vote_kick_success",
        )
    }

    /**
     * The enums are read with getValue(), while the sealed classes further down expose reason.
     * Both return only the string fixed at declaration. ServerError and ServerErrorWithMessage
     * send different strings and stay separate in reports.
     */
    enum class MakeBrideNorPublicFailureReason(
        private val value: String,
    ) {
        NetworkError("network_error"),
        NoSuchBrideNor("no_such_raid_room"),
        OtherError("other_error"),
        BrideNorAlreadyPublic("raid_room_already_public"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message");

        fun getValue(): String = value
    }

    /**
     * Visibility is the only setting; both settings events use it.
     */
    enum class Setting(
        private val value: String,
    ) {
        Visibility("visibility");

        fun getValue(): String {
            return value
        }
    }

    /**
     * Used as old and new value in the settings events, always Private then Public.
     */
    enum class SettingValue(
        private val value: String,
    ) {
        Public("public"),
        Private("private");

        fun getValue(): String {
            return value
        }
    }

    /**
     * getValue is sent as source and appended to the spend_virtual_currency item name. For
     * example, Reminder gives item_name Room Boost reminder.
     */
    enum class BrideNorBoostSource(
        private val value: String,
    ) {
        RaidSettings("room_settings"),
        BrideNor("raid_room"),
        Reminder("reminder");

        fun getValue(): String {
            return value
        }
    }

    /**
     * Read only through onBrideNorBoostFailedWithReason; each entry's string becomes the reason.
     */
    enum class BrideNorBoostFailureReason(
        private val value: String,
    ) {
        NetworkError("network_error"),
        InsufficientCoins("insufficient_coins"),
        NoSuchBrideNor("no_such_raid_room"),
        ParameterError("invalid_request_parameter"),
        NoSuchUser("no_such_user"),
        RaidAlreadyStarted("raid_already_started"),
        RaidExpired("raid_expired"),
        ServerErrorWithMessage("server_error_with_message"),
        ServerError("server_error");

        fun getValue(): String {
            return value
        }
    }

    /**
     * Sent as source by the nudge event and both nudge-failure overloads.
     */
    enum class RaidCoordinatorNudgeSource(
        private val value: String,
    ) {
        RaidCoordinator("raid_coordinator"),
        RaidCoordinatorDashboard("raid_coordinator_dashboard");

        fun getValue(): String {
            return value
        }
    }

    /**
     * Reasons shared by both onBrideNorGuestNudgeFailed overloads.
     */
    enum class RaidCoordinatorNudgeFailureReason(
        private val value: String,
    ) {
        NetworkError("network_error"),
        InvalidParameters("invalid_parameters"),
        NotValidUser("not_valid_user"),
        RoomUnavailable("room_unavailable"),
        AlreadyNudged("already_nudged"),
        GenericError("generic_error"),
        ServerErrorWithMessage("server_error_with_message"),
        ServerError("server_error");

        fun getValue(): String {
            return value
        }
    }

    /**
     * Each subtype is an object, so every reason is a singleton, and a when over the sealed class
     * can be exhaustive without an else branch.
     */
    sealed class HostStateChangeFailureReason(
        val reason: String,
    ) {
        object ServerError : HostStateChangeFailureReason("server_error")
    }

    sealed class RoomCreateFailureReason(
        val reason: String,
    ) {
        object ClientCaptchaFailed : RoomCreateFailureReason("client_captcha_failed")
        object CouponAlreadyUsed : RoomCreateFailureReason("coupon_already_used")
        object CouponExpired : RoomCreateFailureReason("coupon_expired")
        object CouponNotFound : RoomCreateFailureReason("coupon_not_found")
        object InsufficientCoins : RoomCreateFailureReason("insufficient_coins")
        object InvalidCouponType : RoomCreateFailureReason("invalid_coupon_type")
        object InvalidRegion : RoomCreateFailureReason("invalid_region")
        object InvalidRule : RoomCreateFailureReason("invalid_rule")
        object LocationRequired : RoomCreateFailureReason("location_required")
        object NotEnoughRating : RoomCreateFailureReason("not_enough_rating")
        object RoomCreateLimit : RoomCreateFailureReason("room_create_limit")
        object ServerErrorCaptchaFailed : RoomCreateFailureReason("server_error_captcha_failed")
        object ServerError : RoomCreateFailureReason("server_error")
        object ServerErrorWithMessage : RoomCreateFailureReason("server_error_with_message")
        object UnhatchedRaid : RoomCreateFailureReason("unhatched_raid")
    }

    /**
     * Join reasons are sent through onBrideNorJoinFailedWithReason; adding an object here needs no
     * change to the logging methods.
     */
    sealed class BrideNorJoinFailureReason(
        val reason: String,
    ) {
        object AuthenticationRequired : BrideNorJoinFailureReason("authentication_required")
        object AutoJoinActive : BrideNorJoinFailureReason("auto_join_active")
        object InvalidRegion : BrideNorJoinFailureReason("invalid_region")
        object LocationRequired : BrideNorJoinFailureReason("location_required")
        object MinGuestLevelNotVerified : BrideNorJoinFailureReason("min_guest_level_not_verified")
        object MinGuestLevelPendingLowLevel : BrideNorJoinFailureReason("min_guest_level_pending_low_level")
        object MostlyHighRated : BrideNorJoinFailureReason("mostly_high_rated")
        object MostlyVerifiedPending : BrideNorJoinFailureReason("mostly_verified_pending")
        object MostlyVerifiedUnverified : BrideNorJoinFailureReason("mostly_verified_unverified")
        object NotEnoughPower : BrideNorJoinFailureReason("not_enough_power")
        object OnlyHighRated : BrideNorJoinFailureReason("only_high_rated")
        object OnlyVerifiedPending : BrideNorJoinFailureReason("only_verified_pending")
        object OnlyVerifiedUnverified : BrideNorJoinFailureReason("only_verified_unverified")
        object PendingVerification : BrideNorJoinFailureReason("pending_verification")
        object RaidAlreadyStarted : BrideNorJoinFailureReason("raid_already_started")
        object RaidCompleted : BrideNorJoinFailureReason("raid_completed")
        object ReservationActive : BrideNorJoinFailureReason("reservation_active")
        object RoomFull : BrideNorJoinFailureReason("room_full")
        object ServerError : BrideNorJoinFailureReason("server_error")
        object ServerErrorWithMessage : BrideNorJoinFailureReason("server_error_with_message")
        object UserKicked : BrideNorJoinFailureReason("user_kicked")
        object VerificationRequired : BrideNorJoinFailureReason("verification_required")
    }

    /**
     * Passed to onRaidRecognitionFailed, always alongside method on_device.
     */
    sealed class RaidRecognitionFailureReason(
        val reason: String,
    ) {
        object CannotRecognise : RaidRecognitionFailureReason("cannot_recognise")
        object ExpiredScreenshot : RaidRecognitionFailureReason("expired_screenshot")
        object MlKitError : RaidRecognitionFailureReason("ml_kit_error")
        object UnexpectedError : RaidRecognitionFailureReason("unexpected_error")
    }

    sealed class ScreenshotPickFailureReason(
        val reason: String,
    ) {
        /**
         * Inside ScreenshotPickFailureReason, the name Exception means this object, not
         * kotlin.Exception.
         */
        object Exception : ScreenshotPickFailureReason("exception")
        object InvalidScreenshot : ScreenshotPickFailureReason("invalid_screenshot")
    }

    /**
     * Each string reaches the base event through onVoteKickFailedWithReason.
     */
    sealed class VoteKickFailureReason(
        val reason: String,
    ) {
        object AlreadySent : VoteKickFailureReason("already_sent")
        object CanNotKickHost : VoteKickFailureReason("can_not_kick_host")
        object NetworkError : VoteKickFailureReason("network_error")
        object ReportedNotInRoom : VoteKickFailureReason("reported_not_in_room")
        object ReporterNotInRoom : VoteKickFailureReason("reporter_not_in_room")
        object ServerError : VoteKickFailureReason("server_error")
        object ServerErrorWithMessage : VoteKickFailureReason("server_error_with_message")
    }
}
