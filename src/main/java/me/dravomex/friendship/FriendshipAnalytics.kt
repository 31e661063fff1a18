/*
 * Turns friendship, promotion and friendship-tracker outcomes into named analytics events with
 * string parameters. Each failure kind has an enum, or for screenshots a sealed class, whose value
 * string becomes the "reason" parameter. A typed method such as logFriendshipRemoveFailure unwraps
 * that value and hands it to a string-taking method, which is the one that sends the event. Which
 * sink receives an event depends on the method: analytics, secondaryAnalytics, or both
 * firebaseAnalytics and secondaryAnalytics for promote failures. Apart from the three loggers the
 * class holds no state, so its methods can be called in any order.
 */
package me.dravomex.friendship

import analytics.core.AnalyticsService
import analytics2.FlurryAnalytics as SecondaryAnalytics
import firebase.analytics.FirebaseAnalyticsLogger

/**
 * Sends promotion-attempt, promotion-remove, friendship-request and tracker-creation events to
 * analytics. Promote failures go to firebaseAnalytics and secondaryAnalytics, and the other
 * tracker events go to secondaryAnalytics only.
 */
class FriendshipAnalytics(val firebaseAnalytics: FirebaseAnalyticsLogger, val secondaryAnalytics: SecondaryAnalytics, val analytics: AnalyticsService) {
  /**
   * Reaches the sinks only through logPromoteFailure, which passes value as the reason to both
   * firebaseAnalytics and secondaryAnalytics. Only value is sent, never the constant name, so
   * InsufficientCoins is reported as "insufficient_coin".
   */
  enum class PromoteFailureReason(public val value: String) {
    ServerError("server_error"),
    InsufficientCoins("insufficient_coin"),
    ProfileNotVerified("profile_not_verified"),
    CouponNotFound("coupon_not_found"),
    CouponExpired("coupon_expired"),
    CouponAlreadyUsed("coupon_already_used"),
    InvalidCouponType("invalid_coupon_type")
  }

  /**
   * Sent to analytics by logPromotionAttemptFailure as the reason of
   * pt_user_promotion_attempt_failed.
   */
  enum class PromoteAttemptFailureReason(public val value: String) {
    AuthenticationRequired("authentication_required"),
    PendingProfileVerification("pending_profile_verification"),
    ProfileNotVerified("profile_not_verified")
  }

  enum class PromotionRemoveFailureReason(public val value: String) {
    ServerError("server_error")
  }

  /**
   * ServerErrorWithMessage sends only its fixed value, so no message text reaches the event.
   */
  enum class FriendshipRequestSendFailureReason(public val value: String) {
    ServerError("server_error"),
    ValidationError("validation_error"),
    UserNotExists("user_not_exists"),
    AlreadyFriends("already_friends"),
    DeniedBefore("denied_before"),
    BlockedByUser("blocked_by_user"),
    BlockedUser("blocked_user"),
    ServerErrorWithMessage("server_error_with_message"),
    RequestAlreadyExists("request_already_exists")
  }

  enum class FriendshipRemoveFailureReason(public val value: String) {
    ServerError("server_error"),
    ValidationError("validation_error"),
    FriendshipNotExists("friendship_not_exists"),
    InvalidFriendship("invalid_friendship"),
    UserNotExists("user_not_exists"),
    ServerErrorWithMessage("server_error_with_message")
  }

  /**
   * Withdraw, accept and deny share the same five reason values, so only the event name tells
   * these failures apart.
   */
  enum class FriendshipWithdrawFailureReason(public val value: String) {
    ServerError("server_error"),
    ValidationError("validation_error"),
    FriendshipRequestNotExists("friendship_request_not_exists"),
    InvalidAction("invalid_action"),
    ServerErrorWithMessage("server_error_with_message")
  }

  enum class FriendshipAcceptFailureReason(public val value: String) {
    ServerError("server_error"),
    ValidationError("validation_error"),
    FriendshipRequestNotExists("friendship_request_not_exists"),
    InvalidAction("invalid_action"),
    ServerErrorWithMessage("server_error_with_message")
  }

  enum class FriendshipDenyFailureReason(public val value: String) {
    ServerError("server_error"),
    ValidationError("validation_error"),
    FriendshipRequestNotExists("friendship_request_not_exists"),
    InvalidAction("invalid_action"),
    ServerErrorWithMessage("server_error_with_message")
  }

  /**
   * Sent as the "type" parameter, and Coin also decides the numeric "value" parameter in
   * logPromoteFailed.
   */
  enum class PromotionType(public val value: String) {
    Coin("coin"),
    Reward("reward"),
    Subscription("subscription")
  }

  /**
   * Collaborative is sent as "collab", not as its constant name.
   */
  enum class FriendshipTrackerAnalyticsPlanType(public val value: String) {
    Personal("personal"),
    Collaborative("collab")
  }

  enum class FriendshipTrackerAnalyticsFriendshipType(public val value: String) {
    Great("great"),
    Ultra("ultra"),
    Best("best"),
    Lucky("lucky")
  }

  /**
   * Several values differ from their constant names, so any filter on the event must match the
   * value: InvalidPlan is sent as "plan_id_not_valid".
   */
  enum class CreateTrackerFailureReason(public val value: String) {
    ServerError("server_error"),
    InvalidType("invalid_type"),
    PersonalNoOtherUsername("personal_plan_without_other_username"),
    CollaborativeNoUserId("collaborative_plan_no_user_id"),
    CollaborativeNotFriends("collaborative_plan_users_arent_friend"),
    InvalidPlan("plan_id_not_valid"),
    NegativeInteractDay("negative_interact_day"),
    InsufficientCoin("insufficient_coin"),
    AlreadyExists("already_exists"),
    InvalidPlanDay("invalid_plan_day"),
    OtherError("other_error"),
    ServerErrorWithMessage("server_error_with_message")
  }

  enum class TrackerInteractionFailureReason(public val value: String) {
    ServerError("server_error"),
    InvalidId("invalid_id"),
    InvalidDay("invalid_day"),
    AlreadyInteracted("already_interacted"),
    PassiveTracker("passive_tracker"),
    ServerErrorWithMessage("server_error_with_message")
  }

  /**
   * Sealed rather than an enum so that ServerErrorWithCode can carry a status code inside its
   * value, while every other case is a single shared object.
   */
  sealed class ScreenshotFailureReason(public val value: String) {
    public object AlreadyBetterFriends : ScreenshotFailureReason("already_better_friends")

    public object CurrentFriendshipLevelDetected : ScreenshotFailureReason("current_friendship_level_detected")

    public object RecognitionException : ScreenshotFailureReason("recognition_exception")

    public object FriendshipLevelNotDetected : ScreenshotFailureReason("friendship_level_not_detected")

    public object TrainerNotMatched : ScreenshotFailureReason("trainer_not_matched")

    public object UserNotInApp : ScreenshotFailureReason("user_not_in_app")

    public object UserNotInSystem : ScreenshotFailureReason("user_not_in_system")

    /**
     * The code is put into the string by a template. Status 500 gives "server_error_500", and a
     * null code gives "server_error_null".
     */
    public class ServerErrorWithCode(statusCode: Int?) : ScreenshotFailureReason("server_error_${statusCode}")

    public object InvalidScreenshot : ScreenshotFailureReason("invalid_screenshot")
  }

  /**
   * Has no parameters; only the event name is recorded.
   */
  public fun logPromotionAttempt() {
    analytics.logEventWithParams("pt_user_promotion_attempt")
  }

  public fun logPromotionAttemptFailure(reason: PromoteAttemptFailureReason) {
    analytics.logEventWithParams("pt_user_promotion_attempt_failed", "reason" to reason.value)
  }

  /**
   * Unwraps the enum and reuses the string-taking logPromoteFailed, so both sinks get the same
   * reason.
   */
  public fun logPromoteFailure(promotionType: PromotionType, reason: PromoteFailureReason) {
    logPromoteFailed(promotionType, reason.value)
  }

  /**
   * Takes a raw string, so callers can pass either free text or an enum value.
   */
  public fun logPromotionRemoveFailed(reason: String) {
    analytics.logEventWithParams("pt_user_promotion_remove_failed", "reason" to reason)
  }

  public fun logFriendshipRequestSendFailed(reason: String) {
    analytics.logEventWithParams("pt_friendship_request_send_failed", "reason" to reason)
  }

  /**
   * Each typed wrapper from here on only reads value, so the typed and string methods produce the
   * same event.
   */
  public fun logFriendshipRequestSendFailure(reason: FriendshipRequestSendFailureReason) {
    logFriendshipRequestSendFailed(reason.value)
  }

  public fun logFriendshipRemoveFailed(reason: String) {
    analytics.logEventWithParams("pt_friendship_remove_failed", "reason" to reason)
  }

  public fun logFriendshipRemoveFailure(reason: FriendshipRemoveFailureReason) {
    logFriendshipRemoveFailed(reason.value)
  }

  public fun logFriendshipWithdrawFailed(reason: String) {
    analytics.logEventWithParams("pt_friendship_request_withdraw_failed", "reason" to reason)
  }

  public fun logFriendshipWithdrawFailure(reason: FriendshipWithdrawFailureReason) {
    logFriendshipWithdrawFailed(reason.value)
  }

  public fun logFriendshipAcceptFailed(reason: String) {
    analytics.logEventWithParams("pt_friendship_request_accept_failed", "reason" to reason)
  }

  public fun logFriendshipAcceptFailure(reason: FriendshipAcceptFailureReason) {
    logFriendshipAcceptFailed(reason.value)
  }

  public fun logFriendshipDenyFailed(reason: String) {
    analytics.logEventWithParams("pt_friendship_request_deny_failed", "reason" to reason)
  }

  public fun logFriendshipDenyFailure(reason: FriendshipDenyFailureReason) {
    logFriendshipDenyFailed(reason.value)
  }

  /**
   * Sends to two sinks with different parameters. Only firebaseAnalytics gets "value", which is 1
   * for Coin and 0 otherwise. Reward with "server_error" gives firebase reason=server_error,
   * value=0, type=reward, and secondary gets only the reason and the type.
   */
  public fun logPromoteFailed(type: PromotionType, reason: String) {
    firebaseAnalytics.logEventWithParams("pt_user_promote_failed", "reason" to reason, "value" to if (type == PromotionType.Coin) 1 else 0, "type" to type.value)
    secondaryAnalytics.logEventWithParams("pt_user_promote_failed", "reason" to reason, "type" to type.value)
  }

  /**
   * This and the tracker interaction, screenshot and finish events below go to secondaryAnalytics
   * only.
   */
  public fun logFriendshipInteracted(planType: FriendshipTrackerAnalyticsPlanType, friendshipType: FriendshipTrackerAnalyticsFriendshipType) {
    secondaryAnalytics.logEventWithParams("pt_ft_interacted", "plan_type" to planType.value, "friendship_type" to friendshipType.value)
  }

  public fun logInteractionUpdated(planType: FriendshipTrackerAnalyticsPlanType, friendshipType: FriendshipTrackerAnalyticsFriendshipType) {
    secondaryAnalytics.logEventWithParams("pt_ft_interaction_updated", "plan_type" to planType.value, "friendship_type" to friendshipType.value)
  }

  /**
   * Reached through logInteractionFailure with an enum value, or directly with any string.
   */
  public fun logInteractionError(
    planType: FriendshipTrackerAnalyticsPlanType,
    friendshipType: FriendshipTrackerAnalyticsFriendshipType,
    reason: String
  ) {
    secondaryAnalytics.logEventWithParams("pt_ft_interact_error", "plan_type" to planType.value, "friendship_type" to friendshipType.value, "reason" to reason)
  }

  public fun logScreenshotPickFailed(
    planType: FriendshipTrackerAnalyticsPlanType,
    friendshipType: FriendshipTrackerAnalyticsFriendshipType,
    reason: String
  ) {
    secondaryAnalytics.logEventWithParams("pt_ft_screenshot_pick_failed", "plan_type" to planType.value, "friendship_type" to friendshipType.value, "reason" to reason)
  }

  /**
   * Sends pt_ft_finished, and the friendshipTrackerType parameter is reported under the key
   * "friendship_type".
   */
  public fun logPromotionFinished(planType: FriendshipTrackerAnalyticsPlanType, friendshipTrackerType: FriendshipTrackerAnalyticsFriendshipType) {
    secondaryAnalytics.logEventWithParams("pt_ft_finished", "plan_type" to planType.value, "friendship_type" to friendshipTrackerType.value)
  }

  /**
   * Unlike the other tracker events, this one goes to analytics, not to secondaryAnalytics.
   */
  public fun logCreateFriendshipTrackerFailed(
    type: FriendshipTrackerAnalyticsPlanType,
    friendshipType: FriendshipTrackerAnalyticsFriendshipType,
    reason: String
  ) {
    analytics.logEventWithParams("pt_create_friendship_tracker_failed", "plan_type" to type.value, "friendship_type" to friendshipType.value, "reason" to reason)
  }

  /**
   * Converts the typed reason to its value and delegates, so the result is the same as calling
   * logCreateFriendshipTrackerFailed with that string.
   */
  public fun logCreateTrackerFailure(
    planType: FriendshipTrackerAnalyticsPlanType,
    friendshipType: FriendshipTrackerAnalyticsFriendshipType,
    reason: CreateTrackerFailureReason
  ) {
    logCreateFriendshipTrackerFailed(planType, friendshipType, reason.value)
  }

  public fun logInteractionFailure(
    planType: FriendshipTrackerAnalyticsPlanType,
    friendshipType: FriendshipTrackerAnalyticsFriendshipType,
    reason: TrackerInteractionFailureReason
  ) {
    logInteractionError(planType, friendshipType, reason.value)
  }

  /**
   * For ServerErrorWithCode the reason includes the status code, for example "server_error_404".
   */
  public fun logScreenshotPickFailure(
    planType: FriendshipTrackerAnalyticsPlanType,
    friendshipType: FriendshipTrackerAnalyticsFriendshipType,
    reason: ScreenshotFailureReason
  ) {
    logScreenshotPickFailed(planType, friendshipType, reason.value)
  }

  /**
   * A tracker interaction sent from the friends list: an update of an already marked day counts as
   * an interaction update, anything else as an interaction. A plan without a type sends none.
   */
  public fun trackFriendshipTrackerInteraction(
    trackerId: String,
    planType: FriendshipTrackerAnalyticsPlanType,
    friendshipType: FriendshipTrackerAnalyticsFriendshipType?,
    interaction: Int,
    isUpdate: Boolean
  ) {
    // After the return, friendshipType is smart-cast to non-null, which the log methods require.
    if (friendshipType == null) return
    // True sends pt_ft_interaction_updated and false sends pt_ft_interacted, both with the same
    // plan and friendship parameters.
    if (isUpdate) logInteractionUpdated(planType, friendshipType) else logFriendshipInteracted(planType, friendshipType)
  }

  /** A tracker interaction request from the friends list that failed before any answer. */
  public fun trackFriendshipTrackerInteractionError(
    planType: FriendshipTrackerAnalyticsPlanType,
    friendshipType: FriendshipTrackerAnalyticsFriendshipType?
  ) {
    // The same early return is needed here, since logInteractionFailure does not accept a null
    // friendship type.
    if (friendshipType == null) return
    // Always reports "server_error" as pt_ft_interact_error on secondaryAnalytics, going through
    // logInteractionFailure and then logInteractionError.
    logInteractionFailure(planType, friendshipType, TrackerInteractionFailureReason.ServerError)
  }
}
